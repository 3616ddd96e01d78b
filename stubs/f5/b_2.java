// Stand-in for an image pipeline's internals under shortened names, which no registry serves (a renderer is not rebuilt).
package f5;

public interface b_2 {
}
