/*
 * Three fixed integer identifiers kept as public constants for use elsewhere.
 */
package app.res;

// 资源ID
public final class ResourceIds {
    public static final int firstId = 2131820644;
    public static final int secondId = 2131820645;
    public static final int thirdId = 2131820646;
}
