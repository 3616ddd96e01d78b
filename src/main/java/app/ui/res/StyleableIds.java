/*
 * Holds fixed lookup tables: 133 int arrays named attrIds1 to attrIds133, plus 283 int constants
 * that each name one position in one of those arrays. All members are static and are set exactly
 * once, in the static block, when the class is first initialized; the class has no methods, so
 * other code reads the data by writing attrIdsN[attrIdsN_M] to get the id at position M. The value
 * of each constant equals the number after its underscore. A constant only has meaning against its
 * own array, because the same id often sits at different positions in different arrays.
 */
package app.ui.res;

/**
 * Styleable attribute tables. Each {@code attrIdsN} array lists attribute resource ids,
 * and each {@code attrIdsN_M} constant is the position M of an attribute in {@code attrIdsN}.
 */
public final class StyleableIds {
    /**
     * These constants are static finals with no initializer that get their value in the static
     * block, so Java does not treat them as constant variables. Other classes read them at run
     * time instead of inlining the number, they cannot be used as switch case labels, and the
     * first read of any one of them initializes the whole class, which builds all 133 arrays.
     * Worked example: attrIds26_12 is 12, and attrIds26[12] is 2130968755.
     */
    public static final int attrIds26_12;
    public static final int attrIds69_11;
    public static final int attrIds111_6;
    /**
     * attrIds122 holds a single id, so 0 is its only valid index. attrIds122[attrIds122_0] is
     * 2130969699; any larger index throws ArrayIndexOutOfBoundsException.
     */
    public static final int attrIds122_0;
    /**
     * attrIds123 holds 65 ids, so its valid positions run from 0 to 64. It carries more constants
     * than any other array here: 63 of them, every position except 55 and 56.
     * attrIds123[attrIds123_50] is 2130969454.
     */
    public static final int attrIds123_50;
    public static final int attrIds26_13;
    public static final int attrIds69_12;
    /**
     * attrIds81 has three ids and a constant for each of its positions 0 to 2. Inserting or
     * removing an id near the front of that array shifts every later id by one, and the constants
     * would then name different ids.
     */
    public static final int attrIds81_0;
    public static final int attrIds111_7;
    public static final int attrIds123_51;
    public static final int attrIds26_14;
    public static final int attrIds69_13;
    /**
     * Tracing attrIds81_1 gives attrIds81[1], which is 2130969603, the middle of the three
     * entries.
     */
    public static final int attrIds81_1;
    public static final int attrIds123_0;
    public static final int attrIds123_52;
    public static final int attrIds26_15;
    public static final int attrIds69_14;
    public static final int attrIds81_2;
    public static final int attrIds123_1;
    public static final int attrIds123_53;
    /**
     * attrIds19 has 12 ids, and its constants cover positions 0 through 11 with no gap. The last
     * one, attrIds19_11, points at 2130969786.
     */
    public static final int attrIds19_0;
    public static final int attrIds26_16;
    public static final int attrIds69_15;
    public static final int attrIds123_2;
    public static final int attrIds123_54;
    public static final int attrIds19_1;
    public static final int attrIds26_17;
    public static final int attrIds69_16;
    public static final int attrIds123_3;
    /**
     * Positions 55 and 56 of attrIds123 hold 2130969539 and 2130969542 and have no constant of
     * their own, so the numbering jumps from attrIds123_54 straight to this field. Code that wants
     * those two ids gets no named index from this class. attrIds123[attrIds123_57] is 2130969580.
     */
    public static final int attrIds123_57;
    public static final int attrIds19_2;
    public static final int attrIds26_18;
    /**
     * attrIds69 has no constants for positions 17 and 18, where 2130969539 and 2130969542 sit, so
     * its numbering goes from attrIds69_16 to attrIds69_19. Position 19 holds 2130969594, and
     * position 20, the last of the array's 21 entries, holds 2130969595.
     */
    public static final int attrIds69_19;
    public static final int attrIds123_4;
    public static final int attrIds123_58;
    public static final int attrIds19_3;
    public static final int attrIds26_19;
    public static final int attrIds69_20;
    public static final int attrIds123_5;
    public static final int attrIds123_59;
    public static final int attrIds19_4;
    public static final int attrIds26_20;
    /**
     * attrIds45 and attrIds47 both start with 2130968676, so attrIds45_0 and attrIds47_0 lead to
     * the same id. attrIds45 also has 2130968677 at attrIds45_1. Index 1 would be out of bounds in
     * attrIds47, which has only one entry.
     */
    public static final int attrIds45_0;
    public static final int attrIds123_6;
    public static final int attrIds123_60;
    public static final int attrIds19_5;
    public static final int attrIds26_21;
    public static final int attrIds45_1;
    public static final int attrIds70_0;
    public static final int attrIds123_7;
    public static final int attrIds123_61;
    public static final int attrIds19_6;
    public static final int attrIds26_22;
    /**
     * The id 2130969536 is at attrIds70_1 in attrIds70 but at attrIds27_4 in attrIds27. This is
     * why a constant is tied to its own array: attrIds27[attrIds70_1] returns 2130968765, not
     * 2130969536.
     */
    public static final int attrIds70_1;
    public static final int attrIds123_8;
    public static final int attrIds123_62;
    public static final int attrIds19_7;
    public static final int attrIds26_23;
    public static final int attrIds70_2;
    /**
     * attrIds120 holds 26 ids, and its constants name every position from attrIds120_0 to
     * attrIds120_25 in steps of one, with no position left unnamed.
     */
    public static final int attrIds120_0;
    public static final int attrIds123_9;
    public static final int attrIds123_63;
    public static final int attrIds19_8;
    public static final int attrIds26_24;
    public static final int attrIds47_0;
    public static final int attrIds120_1;
    public static final int attrIds123_10;
    public static final int attrIds123_64;
    public static final int attrIds19_9;
    public static final int attrIds26_25;
    /**
     * attrIds71 has ten ids, but there is no constant for position 0 (16843277) or position 5
     * (2130969412). Its constants are therefore 1 to 4 and 6 to 9, and attrIds71[attrIds71_6] is
     * 2130969486.
     */
    public static final int attrIds71_1;
    public static final int attrIds120_2;
    public static final int attrIds123_11;
    public static final int attrIds19_10;
    public static final int attrIds26_26;
    /**
     * attrIds48 holds two ids, 2130969158 at attrIds48_0 and 2130969252 at attrIds48_1.
     */
    public static final int attrIds48_0;
    public static final int attrIds71_2;
    public static final int attrIds120_3;
    public static final int attrIds123_12;
    /**
     * attrIds124 starts with 16842804, which is also the first entry of attrIds16, attrIds17,
     * attrIds26 and attrIds79, so position 0 yields the same id in each of them. The other two
     * entries of attrIds124, 2130968969 and 2130968970, are at positions 1 and 2.
     */
    public static final int attrIds124_0;
    public static final int attrIds19_11;
    public static final int attrIds26_27;
    public static final int attrIds48_1;
    public static final int attrIds71_3;
    public static final int attrIds120_4;
    public static final int attrIds123_13;
    public static final int attrIds124_1;
    public static final int attrIds26_28;
    public static final int attrIds71_4;
    public static final int attrIds120_5;
    public static final int attrIds123_14;
    public static final int attrIds124_2;
    public static final int attrIds26_29;
    public static final int attrIds71_6;
    public static final int attrIds120_6;
    public static final int attrIds123_15;
    public static final int attrIds26_30;
    public static final int attrIds71_7;
    public static final int attrIds120_7;
    public static final int attrIds123_16;
    public static final int attrIds26_31;
    /**
     * attrIds51 has three ids, 16843017, 16843264 and 2130969079, named in that order by
     * attrIds51_0 to attrIds51_2.
     */
    public static final int attrIds51_0;
    public static final int attrIds71_8;
    public static final int attrIds120_8;
    public static final int attrIds123_17;
    /**
     * attrIds23 holds 19 ids at positions 0 to 18, but its constants stop at attrIds23_17, which
     * points to 2130969539. Position 18, which holds 2130969542, has no named index.
     */
    public static final int attrIds23_0;
    public static final int attrIds26_32;
    public static final int attrIds51_1;
    public static final int attrIds71_9;
    public static final int attrIds120_9;
    public static final int attrIds123_18;
    public static final int attrIds23_1;
    public static final int attrIds26_33;
    public static final int attrIds51_2;
    public static final int attrIds120_10;
    public static final int attrIds123_19;
    public static final int attrIds23_2;
    public static final int attrIds26_34;
    /**
     * attrIds72 begins with the four ids 16843191 to 16843194. attrIds69 holds the same four at
     * positions 1 to 4, so each id sits one position lower here: attrIds72_0 and attrIds69_1 both
     * lead to 16843191.
     */
    public static final int attrIds72_0;
    public static final int attrIds120_11;
    public static final int attrIds123_20;
    public static final int attrIds23_3;
    public static final int attrIds26_35;
    public static final int attrIds72_1;
    /**
     * attrIds100 holds only 2130969300. attrIds30 holds the same id at position 1, so attrIds100_0
     * and attrIds30_1 reach one id through two different arrays.
     */
    public static final int attrIds100_0;
    public static final int attrIds120_12;
    public static final int attrIds123_21;
    public static final int attrIds23_4;
    public static final int attrIds26_36;
    public static final int attrIds72_2;
    public static final int attrIds120_13;
    public static final int attrIds123_22;
    public static final int attrIds23_5;
    public static final int attrIds26_37;
    public static final int attrIds72_3;
    public static final int attrIds120_14;
    public static final int attrIds123_23;
    public static final int attrIds23_6;
    public static final int attrIds26_39;
    public static final int attrIds72_4;
    public static final int attrIds120_15;
    public static final int attrIds123_24;
    public static final int attrIds23_7;
    public static final int attrIds26_40;
    public static final int attrIds72_5;
    public static final int attrIds120_16;
    public static final int attrIds123_25;
    public static final int attrIds23_8;
    public static final int attrIds26_41;
    public static final int attrIds72_6;
    public static final int attrIds120_17;
    public static final int attrIds123_26;
    public static final int attrIds23_9;
    public static final int attrIds72_7;
    /**
     * This is the only position in the one-entry attrIds105, whose id is 2130968683.
     */
    public static final int attrIds105_0;
    public static final int attrIds120_18;
    public static final int attrIds123_27;
    public static final int attrIds23_10;
    /**
     * attrIds27 has seven ids and a constant for each of its positions 0 to 6.
     * attrIds27[attrIds27_6] is 2130969556, which attrIds70 holds at its last position,
     * attrIds70_2.
     */
    public static final int attrIds27_0;
    public static final int attrIds72_8;
    public static final int attrIds120_19;
    public static final int attrIds123_28;
    public static final int attrIds23_11;
    public static final int attrIds27_1;
    public static final int attrIds72_9;
    public static final int attrIds120_20;
    public static final int attrIds123_29;
    public static final int attrIds23_12;
    public static final int attrIds27_2;
    /**
     * attrIds107 holds ten ids running from 2130968877 to 2130968887 but without 2130968882, and
     * its constants cover positions 0 to 9. Because that value is not in the array, attrIds107_5
     * leads to 2130968883, not 2130968882.
     */
    public static final int attrIds107_0;
    public static final int attrIds120_21;
    public static final int attrIds123_30;
    public static final int attrIds23_13;
    public static final int attrIds27_3;
    public static final int attrIds107_1;
    public static final int attrIds120_22;
    public static final int attrIds123_31;
    public static final int attrIds23_14;
    public static final int attrIds27_4;
    /**
     * attrIds74 and attrIds76 contain the same two ids in the same order, 2130968720 then
     * 2130969783. They are nevertheless separate array objects, so positions agree between them
     * but a reference comparison of the two arrays is false.
     */
    public static final int attrIds74_0;
    public static final int attrIds107_2;
    public static final int attrIds120_23;
    public static final int attrIds123_32;
    public static final int attrIds23_15;
    public static final int attrIds27_5;
    public static final int attrIds74_1;
    public static final int attrIds107_3;
    public static final int attrIds120_24;
    public static final int attrIds123_33;
    public static final int attrIds23_16;
    public static final int attrIds27_6;
    public static final int attrIds107_4;
    public static final int attrIds120_25;
    public static final int attrIds123_34;
    /**
     * attrIds11 holds eight ids and its constants name positions 0 to 7. attrIds11_3 leads to
     * 2130968957, the same id that attrIds111_6 reaches in attrIds111, which shows once more that
     * an id's position depends on the array.
     */
    public static final int attrIds11_0;
    public static final int attrIds23_17;
    public static final int attrIds107_5;
    public static final int attrIds123_35;
    public static final int attrIds11_1;
    public static final int attrIds76_0;
    public static final int attrIds107_6;
    public static final int attrIds121_0;
    public static final int attrIds123_36;
    public static final int attrIds11_2;
    public static final int attrIds29_0;
    /**
     * attrIds68 holds only 16843296. attrIds106 holds the same id at position 2, so attrIds68_0
     * gives the right id only when used with attrIds68.
     */
    public static final int attrIds68_0;
    public static final int attrIds76_1;
    public static final int attrIds107_7;
    public static final int attrIds121_1;
    public static final int attrIds123_37;
    public static final int attrIds11_3;
    public static final int attrIds29_1;
    public static final int attrIds107_8;
    public static final int attrIds121_2;
    public static final int attrIds123_38;
    public static final int attrIds11_4;
    public static final int attrIds26_0;
    public static final int attrIds69_0;
    /**
     * attrIds77 holds just the pair 2130969539 and 2130969542, here at positions 0 and 1. The same
     * pair also sits side by side in attrIds23 (17, 18), attrIds26 (37, 38), attrIds69 (17, 18)
     * and attrIds123 (55, 56).
     */
    public static final int attrIds77_0;
    public static final int attrIds107_9;
    public static final int attrIds121_3;
    public static final int attrIds123_39;
    public static final int attrIds11_5;
    public static final int attrIds26_1;
    public static final int attrIds30_0;
    public static final int attrIds69_1;
    public static final int attrIds77_1;
    public static final int attrIds121_4;
    public static final int attrIds123_40;
    public static final int attrIds11_6;
    /**
     * attrIds26 has no constant for position 2, which holds 16842904, so its numbering goes
     * attrIds26_0, attrIds26_1, then attrIds26_3. It also has no attrIds26_38, even though the
     * array has 42 ids and its constants reach attrIds26_41.
     */
    public static final int attrIds26_3;
    public static final int attrIds30_1;
    public static final int attrIds69_2;
    public static final int attrIds121_5;
    public static final int attrIds123_41;
    public static final int attrIds11_7;
    public static final int attrIds26_4;
    public static final int attrIds30_2;
    public static final int attrIds69_3;
    /**
     * attrIds78 and attrIds79 differ only at position 0, where one holds 16843958 and the other
     * 16842804. Positions 1 and 2 hold 16844159 and 2130969251 in both, so attrIds78_1 and
     * attrIds79_1 yield the same id.
     */
    public static final int attrIds78_0;
    public static final int attrIds121_6;
    public static final int attrIds123_42;
    public static final int attrIds26_5;
    public static final int attrIds69_4;
    public static final int attrIds78_1;
    public static final int attrIds121_7;
    public static final int attrIds123_43;
    public static final int attrIds26_6;
    public static final int attrIds69_5;
    public static final int attrIds78_2;
    /**
     * attrIds111 has eight ids and a constant for each of its positions 0 to 7.
     * attrIds111[attrIds111_7] is 2130969310.
     */
    public static final int attrIds111_0;
    public static final int attrIds121_8;
    public static final int attrIds123_44;
    /**
     * attrIds13 holds the three consecutive ids 2130969244, 2130969245 and 2130969246, one for
     * each constant 0 to 2.
     */
    public static final int attrIds13_0;
    public static final int attrIds26_7;
    public static final int attrIds69_6;
    public static final int attrIds111_1;
    public static final int attrIds121_9;
    public static final int attrIds123_45;
    public static final int attrIds13_1;
    public static final int attrIds26_8;
    public static final int attrIds69_7;
    public static final int attrIds79_0;
    public static final int attrIds111_2;
    public static final int attrIds121_10;
    public static final int attrIds123_46;
    public static final int attrIds13_2;
    public static final int attrIds26_9;
    public static final int attrIds69_8;
    public static final int attrIds79_1;
    public static final int attrIds111_3;
    /**
     * attrIds121 has 16 ids. Its constants run from 0 to 10 and then skip to 12 and 14, so
     * positions 11, 13 and 15 have no name. attrIds121[attrIds121_12] is 2130969067, and
     * attrIds121[attrIds121_14] is 2130969649.
     */
    public static final int attrIds121_12;
    public static final int attrIds123_47;
    public static final int attrIds26_10;
    public static final int attrIds69_9;
    public static final int attrIds79_2;
    public static final int attrIds111_4;
    public static final int attrIds121_14;
    public static final int attrIds123_48;
    public static final int attrIds26_11;
    public static final int attrIds69_10;
    public static final int attrIds111_5;
    /**
     * This is the last of the 283 position constants. The order in which they are declared does
     * not affect their values, because no assignment in the static block reads another field.
     */
    public static final int attrIds123_49;
    /**
     * Each array field is final, but final fixes only the reference. The single instance created
     * in the static block is what every reader gets, so a store into one element is seen by all
     * code that uses the array. No constant in this class points into attrIds1.
     */
    public static final int[] attrIds1;
    public static final int[] attrIds2;
    public static final int[] attrIds3;
    /**
     * The static block sets attrIds4 to a zero-length array. Any index into it throws
     * ArrayIndexOutOfBoundsException, and no constant here points into it.
     */
    public static final int[] attrIds4;
    public static final int[] attrIds5;
    public static final int[] attrIds6;
    public static final int[] attrIds7;
    public static final int[] attrIds8;
    public static final int[] attrIds9;
    public static final int[] attrIds10;
    public static final int[] attrIds11;
    public static final int[] attrIds12;
    public static final int[] attrIds13;
    public static final int[] attrIds14;
    public static final int[] attrIds15;
    public static final int[] attrIds16;
    public static final int[] attrIds17;
    public static final int[] attrIds18;
    public static final int[] attrIds19;
    public static final int[] attrIds20;
    public static final int[] attrIds21;
    public static final int[] attrIds22;
    public static final int[] attrIds23;
    public static final int[] attrIds24;
    public static final int[] attrIds25;
    public static final int[] attrIds26;
    public static final int[] attrIds27;
    public static final int[] attrIds28;
    public static final int[] attrIds29;
    public static final int[] attrIds30;
    public static final int[] attrIds31;
    public static final int[] attrIds32;
    public static final int[] attrIds33;
    public static final int[] attrIds34;
    public static final int[] attrIds35;
    public static final int[] attrIds36;
    public static final int[] attrIds37;
    public static final int[] attrIds38;
    public static final int[] attrIds39;
    public static final int[] attrIds40;
    public static final int[] attrIds41;
    public static final int[] attrIds42;
    public static final int[] attrIds43;
    public static final int[] attrIds44;
    public static final int[] attrIds45;
    public static final int[] attrIds46;
    public static final int[] attrIds47;
    public static final int[] attrIds48;
    public static final int[] attrIds49;
    public static final int[] attrIds50;
    public static final int[] attrIds51;
    public static final int[] attrIds52;
    public static final int[] attrIds53;
    public static final int[] attrIds54;
    public static final int[] attrIds55;
    public static final int[] attrIds56;
    public static final int[] attrIds57;
    public static final int[] attrIds58;
    public static final int[] attrIds59;
    public static final int[] attrIds60;
    public static final int[] attrIds61;
    public static final int[] attrIds62;
    public static final int[] attrIds63;
    public static final int[] attrIds64;
    public static final int[] attrIds65;
    public static final int[] attrIds66;
    public static final int[] attrIds67;
    public static final int[] attrIds68;
    public static final int[] attrIds69;
    public static final int[] attrIds70;
    public static final int[] attrIds71;
    public static final int[] attrIds72;
    public static final int[] attrIds73;
    public static final int[] attrIds74;
    public static final int[] attrIds75;
    public static final int[] attrIds76;
    public static final int[] attrIds77;
    public static final int[] attrIds78;
    public static final int[] attrIds79;
    public static final int[] attrIds80;
    public static final int[] attrIds81;
    public static final int[] attrIds82;
    public static final int[] attrIds83;
    public static final int[] attrIds84;
    public static final int[] attrIds85;
    public static final int[] attrIds86;
    public static final int[] attrIds87;
    public static final int[] attrIds88;
    public static final int[] attrIds89;
    public static final int[] attrIds90;
    public static final int[] attrIds91;
    public static final int[] attrIds92;
    public static final int[] attrIds93;
    public static final int[] attrIds94;
    public static final int[] attrIds95;
    public static final int[] attrIds96;
    public static final int[] attrIds97;
    public static final int[] attrIds98;
    public static final int[] attrIds99;
    public static final int[] attrIds100;
    public static final int[] attrIds101;
    public static final int[] attrIds102;
    public static final int[] attrIds103;
    public static final int[] attrIds104;
    public static final int[] attrIds105;
    public static final int[] attrIds106;
    public static final int[] attrIds107;
    public static final int[] attrIds108;
    public static final int[] attrIds109;
    public static final int[] attrIds110;
    public static final int[] attrIds111;
    public static final int[] attrIds112;
    public static final int[] attrIds113;
    public static final int[] attrIds114;
    public static final int[] attrIds115;
    public static final int[] attrIds116;
    public static final int[] attrIds117;
    public static final int[] attrIds118;
    public static final int[] attrIds119;
    public static final int[] attrIds120;
    public static final int[] attrIds121;
    public static final int[] attrIds122;
    /**
     * attrIds123 is the longest array that has constants, with 65 entries. Its first and last ids
     * are 16842766 and 2130969609.
     */
    public static final int[] attrIds123;
    public static final int[] attrIds124;
    public static final int[] attrIds125;
    public static final int[] attrIds126;
    public static final int[] attrIds127;
    public static final int[] attrIds128;
    public static final int[] attrIds129;
    public static final int[] attrIds130;
    public static final int[] attrIds131;
    public static final int[] attrIds132;
    /**
     * The static block assigns the 133 arrays in numeric order after all the int constants. Java
     * requires each of these blank finals to be assigned exactly once in that block, so a new
     * field that is not assigned there, or one assigned twice, makes the class fail to compile.
     */
    public static final int[] attrIds133;

    static {
        // Each line stores the position named by the field's suffix. The block runs once, when the
        // class is initialized, and it is the only place these blank finals can be set.
        attrIds26_12 = 12;
        attrIds69_11 = 11;
        attrIds111_6 = 6;
        attrIds122_0 = 0;
        attrIds123_50 = 50;
        attrIds26_13 = 13;
        attrIds69_12 = 12;
        attrIds81_0 = 0;
        attrIds111_7 = 7;
        attrIds123_51 = 51;
        attrIds26_14 = 14;
        attrIds69_13 = 13;
        attrIds81_1 = 1;
        // attrIds123[attrIds123_0] is 16842766, the first of its 65 ids. attrIds46, attrIds82 and
        // attrIds109 also start with this id.
        attrIds123_0 = 0;
        attrIds123_52 = 52;
        attrIds26_15 = 15;
        attrIds69_14 = 14;
        attrIds81_2 = 2;
        attrIds123_1 = 1;
        attrIds123_53 = 53;
        // attrIds19[attrIds19_0] is 2130968655. The constants for attrIds19 depend on the order of
        // its array literal further down, which lists its ids in rising order.
        attrIds19_0 = 0;
        attrIds26_16 = 16;
        attrIds69_15 = 15;
        attrIds123_2 = 2;
        attrIds123_54 = 54;
        attrIds19_1 = 1;
        attrIds26_17 = 17;
        attrIds69_16 = 16;
        attrIds123_3 = 3;
        attrIds123_57 = 57;
        attrIds19_2 = 2;
        attrIds26_18 = 18;
        attrIds69_19 = 19;
        attrIds123_4 = 4;
        attrIds123_58 = 58;
        attrIds19_3 = 3;
        attrIds26_19 = 19;
        attrIds69_20 = 20;
        attrIds123_5 = 5;
        attrIds123_59 = 59;
        attrIds19_4 = 4;
        attrIds26_20 = 20;
        attrIds45_0 = 0;
        attrIds123_6 = 6;
        attrIds123_60 = 60;
        attrIds19_5 = 5;
        attrIds26_21 = 21;
        attrIds45_1 = 1;
        attrIds70_0 = 0;
        attrIds123_7 = 7;
        attrIds123_61 = 61;
        attrIds19_6 = 6;
        attrIds26_22 = 22;
        attrIds70_1 = 1;
        attrIds123_8 = 8;
        attrIds123_62 = 62;
        attrIds19_7 = 7;
        attrIds26_23 = 23;
        attrIds70_2 = 2;
        // attrIds120[attrIds120_0] is 2130969615. The constants then climb by one each, so
        // attrIds120_25 reaches 2130969643 at the end of the array.
        attrIds120_0 = 0;
        attrIds123_9 = 9;
        attrIds123_63 = 63;
        attrIds19_8 = 8;
        attrIds26_24 = 24;
        attrIds47_0 = 0;
        attrIds120_1 = 1;
        attrIds123_10 = 10;
        attrIds123_64 = 64;
        attrIds19_9 = 9;
        attrIds26_25 = 25;
        // Tracing attrIds71_1 gives attrIds71[1], which is 2130968909, the entry right after
        // 16843277, the one at position 0 that has no constant.
        attrIds71_1 = 1;
        attrIds120_2 = 2;
        attrIds123_11 = 11;
        attrIds19_10 = 10;
        attrIds26_26 = 26;
        attrIds48_0 = 0;
        attrIds71_2 = 2;
        attrIds120_3 = 3;
        attrIds123_12 = 12;
        // Tracing attrIds124_0 gives 16842804, the first of the three entries in attrIds124.
        attrIds124_0 = 0;
        attrIds19_11 = 11;
        attrIds26_27 = 27;
        attrIds48_1 = 1;
        attrIds71_3 = 3;
        attrIds120_4 = 4;
        attrIds123_13 = 13;
        attrIds124_1 = 1;
        attrIds26_28 = 28;
        attrIds71_4 = 4;
        attrIds120_5 = 5;
        attrIds123_14 = 14;
        attrIds124_2 = 2;
        attrIds26_29 = 29;
        attrIds71_6 = 6;
        attrIds120_6 = 6;
        attrIds123_15 = 15;
        attrIds26_30 = 30;
        attrIds71_7 = 7;
        attrIds120_7 = 7;
        attrIds123_16 = 16;
        attrIds26_31 = 31;
        attrIds51_0 = 0;
        attrIds71_8 = 8;
        attrIds120_8 = 8;
        attrIds123_17 = 17;
        // Tracing attrIds23_0 gives 16843039. attrIds111 holds the same id at position 0 and
        // attrIds26 holds it at position 4.
        attrIds23_0 = 0;
        attrIds26_32 = 32;
        attrIds51_1 = 1;
        attrIds71_9 = 9;
        attrIds120_9 = 9;
        attrIds123_18 = 18;
        attrIds23_1 = 1;
        attrIds26_33 = 33;
        attrIds51_2 = 2;
        attrIds120_10 = 10;
        attrIds123_19 = 19;
        attrIds23_2 = 2;
        attrIds26_34 = 34;
        attrIds72_0 = 0;
        attrIds120_11 = 11;
        attrIds123_20 = 20;
        attrIds23_3 = 3;
        attrIds26_35 = 35;
        attrIds72_1 = 1;
        attrIds100_0 = 0;
        attrIds120_12 = 12;
        attrIds123_21 = 21;
        attrIds23_4 = 4;
        attrIds26_36 = 36;
        attrIds72_2 = 2;
        attrIds120_13 = 13;
        attrIds123_22 = 22;
        attrIds23_5 = 5;
        attrIds26_37 = 37;
        attrIds72_3 = 3;
        attrIds120_14 = 14;
        attrIds123_23 = 23;
        attrIds23_6 = 6;
        attrIds26_39 = 39;
        attrIds72_4 = 4;
        attrIds120_15 = 15;
        attrIds123_24 = 24;
        attrIds23_7 = 7;
        attrIds26_40 = 40;
        attrIds72_5 = 5;
        attrIds120_16 = 16;
        attrIds123_25 = 25;
        attrIds23_8 = 8;
        attrIds26_41 = 41;
        attrIds72_6 = 6;
        attrIds120_17 = 17;
        attrIds123_26 = 26;
        attrIds23_9 = 9;
        attrIds72_7 = 7;
        attrIds105_0 = 0;
        attrIds120_18 = 18;
        attrIds123_27 = 27;
        attrIds23_10 = 10;
        attrIds27_0 = 0;
        attrIds72_8 = 8;
        attrIds120_19 = 19;
        attrIds123_28 = 28;
        attrIds23_11 = 11;
        attrIds27_1 = 1;
        attrIds72_9 = 9;
        attrIds120_20 = 20;
        attrIds123_29 = 29;
        attrIds23_12 = 12;
        attrIds27_2 = 2;
        attrIds107_0 = 0;
        attrIds120_21 = 21;
        attrIds123_30 = 30;
        attrIds23_13 = 13;
        attrIds27_3 = 3;
        attrIds107_1 = 1;
        attrIds120_22 = 22;
        attrIds123_31 = 31;
        attrIds23_14 = 14;
        attrIds27_4 = 4;
        attrIds74_0 = 0;
        attrIds107_2 = 2;
        attrIds120_23 = 23;
        attrIds123_32 = 32;
        attrIds23_15 = 15;
        attrIds27_5 = 5;
        attrIds74_1 = 1;
        attrIds107_3 = 3;
        attrIds120_24 = 24;
        attrIds123_33 = 33;
        attrIds23_16 = 16;
        attrIds27_6 = 6;
        attrIds107_4 = 4;
        attrIds120_25 = 25;
        attrIds123_34 = 34;
        // attrIds11[attrIds11_0] is 16842964, which is also the first entry of attrIds69 and
        // attrIds131.
        attrIds11_0 = 0;
        attrIds23_17 = 17;
        attrIds107_5 = 5;
        attrIds123_35 = 35;
        attrIds11_1 = 1;
        attrIds76_0 = 0;
        attrIds107_6 = 6;
        attrIds121_0 = 0;
        attrIds123_36 = 36;
        attrIds11_2 = 2;
        attrIds29_0 = 0;
        attrIds68_0 = 0;
        attrIds76_1 = 1;
        attrIds107_7 = 7;
        attrIds121_1 = 1;
        attrIds123_37 = 37;
        attrIds11_3 = 3;
        attrIds29_1 = 1;
        attrIds107_8 = 8;
        attrIds121_2 = 2;
        attrIds123_38 = 38;
        attrIds11_4 = 4;
        attrIds26_0 = 0;
        attrIds69_0 = 0;
        // attrIds77[attrIds77_0] is 2130969539. attrIds77_1 then gives 2130969542.
        attrIds77_0 = 0;
        attrIds107_9 = 9;
        attrIds121_3 = 3;
        attrIds123_39 = 39;
        attrIds11_5 = 5;
        attrIds26_1 = 1;
        attrIds30_0 = 0;
        attrIds69_1 = 1;
        attrIds77_1 = 1;
        attrIds121_4 = 4;
        attrIds123_40 = 40;
        attrIds11_6 = 6;
        attrIds26_3 = 3;
        attrIds30_1 = 1;
        attrIds69_2 = 2;
        attrIds121_5 = 5;
        attrIds123_41 = 41;
        attrIds11_7 = 7;
        attrIds26_4 = 4;
        attrIds30_2 = 2;
        attrIds69_3 = 3;
        attrIds78_0 = 0;
        attrIds121_6 = 6;
        attrIds123_42 = 42;
        attrIds26_5 = 5;
        attrIds69_4 = 4;
        attrIds78_1 = 1;
        attrIds121_7 = 7;
        attrIds123_43 = 43;
        attrIds26_6 = 6;
        attrIds69_5 = 5;
        attrIds78_2 = 2;
        // attrIds111[attrIds111_0] is 16843039, the same id that attrIds23_0 reaches in attrIds23.
        attrIds111_0 = 0;
        attrIds121_8 = 8;
        attrIds123_44 = 44;
        attrIds13_0 = 0;
        attrIds26_7 = 7;
        attrIds69_6 = 6;
        attrIds111_1 = 1;
        attrIds121_9 = 9;
        attrIds123_45 = 45;
        attrIds13_1 = 1;
        attrIds26_8 = 8;
        attrIds69_7 = 7;
        attrIds79_0 = 0;
        attrIds111_2 = 2;
        attrIds121_10 = 10;
        attrIds123_46 = 46;
        attrIds13_2 = 2;
        attrIds26_9 = 9;
        attrIds69_8 = 8;
        attrIds79_1 = 1;
        attrIds111_3 = 3;
        attrIds121_12 = 12;
        attrIds123_47 = 47;
        attrIds26_10 = 10;
        attrIds69_9 = 9;
        attrIds79_2 = 2;
        attrIds111_4 = 4;
        attrIds121_14 = 14;
        attrIds123_48 = 48;
        attrIds26_11 = 11;
        attrIds69_10 = 10;
        attrIds111_5 = 5;
        // attrIds123[attrIds123_49] is 2130969453. This is the last position constant the block
        // sets; the arrays are built after it.
        attrIds123_49 = 49;
        // attrIds1 holds 29 ids in rising order.
        attrIds1 = new int[]{2130968654, 2130968662, 2130968663, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864,
                2130968865, 2130968903, 2130968925, 2130968926, 2130968957, 2130969089, 2130969096, 2130969102,
                2130969103, 2130969107, 2130969125, 2130969147, 2130969269, 2130969407, 2130969465, 2130969477,
                2130969478, 2130969602, 2130969606, 2130969734, 2130969747};
        // attrIds2 and attrIds3 each wrap a single id. One-element arrays are still indexed from
        // 0, so 0 is their only valid index.
        attrIds2 = new int[]{16842931};
        attrIds3 = new int[]{16843071};
        // new int[0] gives an array of length 0 that is not null, so a loop over attrIds4 simply
        // does nothing.
        attrIds4 = new int[0];
        // attrIds5 begins with the same two ids as attrIds1, 2130968654 and 2130968662, and ends
        // with 2130969747, which is also the last entry of attrIds1.
        attrIds5 = new int[]{2130968654, 2130968662, 2130968795, 2130969089, 2130969606, 2130969747};
        attrIds6 = new int[]{2130968981, 2130969131};
        attrIds7 = new int[]{16842994, 2130968716, 2130968717, 2130969258, 2130969259, 2130969402, 2130969552, 2130969554};
        attrIds8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        attrIds9 = new int[]{16842960, 16843161};
        // 16843161 is the last entry of attrIds9, the first entry of attrIds10 and the only entry
        // of attrIds115.
        attrIds10 = new int[]{16843161, 16843849, 16843850, 16843851};
        // attrIds11 has eight entries, matching attrIds11_0 through attrIds11_7. Inserting an
        // entry before the last one would change the id that each later constant names.
        attrIds11 = new int[]{16842964, 16843919, 16844096, 2130968957, 2130968982, 2130969248, 2130969249, 2130969592};
        attrIds12 = new int[]{2130969586, 2130969587, 2130969589, 2130969590};
        attrIds13 = new int[]{2130969244, 2130969245, 2130969246};
        attrIds14 = new int[]{16843033, 2130969576, 2130969732, 2130969733};
        attrIds15 = new int[]{16843074, 2130969728, 2130969729, 2130969730};
        attrIds16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // attrIds17 ends with 2130969649 and 2130969704. attrIds121 also ends with these two ids,
        // at positions 14 and 15, and only position 14 has a constant there.
        attrIds17 = new int[]{16842804, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968938, 2130968939,
                2130968940, 2130968941, 2130968943, 2130968944, 2130968945, 2130968946, 2130968961, 2130969036,
                2130969067, 2130969076, 2130969173, 2130969251, 2130969649, 2130969704};
        // attrIds18 holds 127 ids, and no position constant points into it.
        attrIds18 = new int[]{16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
                2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594,
                2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
                2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
                2130968611, 2130968612, 2130968617, 2130968622, 2130968623, 2130968624, 2130968625, 2130968642,
                2130968691, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968718, 2130968719,
                2130968744, 2130968753, 2130968808, 2130968809, 2130968810, 2130968812, 2130968813, 2130968814,
                2130968815, 2130968832, 2130968834, 2130968844, 2130968875, 2130968921, 2130968922, 2130968923,
                2130968928, 2130968933, 2130968950, 2130968951, 2130968954, 2130968955, 2130968956, 2130969102,
                2130969118, 2130969254, 2130969255, 2130969256, 2130969257, 2130969260, 2130969261, 2130969262,
                2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969434, 2130969435,
                2130969436, 2130969464, 2130969466, 2130969485, 2130969487, 2130969488, 2130969489, 2130969529,
                2130969532, 2130969533, 2130969534, 2130969564, 2130969565, 2130969613, 2130969672, 2130969674,
                2130969675, 2130969676, 2130969678, 2130969679, 2130969680, 2130969681, 2130969692, 2130969693,
                2130969749, 2130969750, 2130969752, 2130969753, 2130969788, 2130969802, 2130969803, 2130969804,
                2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811};
        attrIds19 = new int[]{2130968655, 2130968666, 2130968667, 2130968669, 2130968670, 2130968671, 2130969104, 2130969105,
                2130969312, 2130969414, 2130969785, 2130969786};
        attrIds20 = new int[]{16843065, 2130969094, 2130969126, 2130969363, 2130969545, 2130969547, 2130969761, 2130969764,
                2130969766};
        attrIds21 = new int[]{2130968664, 2130968957, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969097,
                2130969406, 2130969427, 2130969429, 2130969430};
        attrIds22 = new int[]{16843072, 2130969141};
        attrIds23 = new int[]{16843039, 16843040, 16843840, 2130968664, 2130968678, 2130968679, 2130968680, 2130968681,
                2130968682, 2130968684, 2130968685, 2130968686, 2130969082, 2130969427, 2130969429, 2130969430,
                2130969433, 2130969539, 2130969542};
        attrIds24 = new int[]{2130968626};
        attrIds25 = new int[]{16843071, 16843072, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728,
                2130968866, 2130968867, 2130968869, 2130968870, 2130968872};
        // attrIds26 holds 42 entries, positions 0 to 41. Tracing attrIds26_7 lands on 2130968747,
        // the first entry after 16843237.
        attrIds26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968747, 2130968748,
                2130968751, 2130968752, 2130968754, 2130968755, 2130968756, 2130968758, 2130968759, 2130968760,
                2130968761, 2130968762, 2130968763, 2130968764, 2130968769, 2130968770, 2130968771, 2130968773,
                2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968971,
                2130969095, 2130969108, 2130969112, 2130969503, 2130969539, 2130969542, 2130969549, 2130969694,
                2130969709};
        attrIds27 = new int[]{2130968746, 2130968765, 2130968766, 2130968767, 2130969536, 2130969555, 2130969556};
        attrIds28 = new int[]{2130969127, 2130969129, 2130969130};
        attrIds29 = new int[]{2130968784, 2130968787};
        attrIds30 = new int[]{2130968785, 2130969300, 2130969537};
        attrIds31 = new int[]{2130968799, 2130968800, 2130968801, 2130968873, 2130968984, 2130968985, 2130968986, 2130968987,
                2130968988, 2130968989, 2130968990, 2130968991, 2130968998, 2130969078, 2130969315, 2130969524,
                2130969526, 2130969593, 2130969734, 2130969736, 2130969737, 2130969744, 2130969748};
        attrIds32 = new int[]{2130969182, 2130969183};
        attrIds33 = new int[]{16843173, 16843551, 16844359, 2130968627, 2130969169};
        attrIds34 = new int[]{16843015, 2130968714, 2130968720, 2130968721};
        attrIds35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968632,
                2130968673, 2130968674, 2130968675, 2130968740, 2130968855, 2130968856, 2130968937, 2130969047,
                2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055,
                2130969056, 2130969057, 2130969058, 2130969059, 2130969061, 2130969062, 2130969063, 2130969064,
                2130969065, 2130969085, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
                2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
                2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
                2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
                2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221,
                2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
                2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
                2130969239, 2130969242, 2130969247, 2130969396, 2130969397, 2130969442, 2130969449, 2130969457,
                2130969479, 2130969480, 2130969481, 2130969769, 2130969771, 2130969773, 2130969793};
        attrIds36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968673, 2130968674, 2130968675,
                2130968740, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968852, 2130968855,
                2130968856, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053,
                2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969061, 2130969062,
                2130969063, 2130969064, 2130969065, 2130969085, 2130969176, 2130969184, 2130969185, 2130969186,
                2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
                2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
                2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
                2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
                2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
                2130969227, 2130969228, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
                2130969236, 2130969237, 2130969238, 2130969239, 2130969242, 2130969243, 2130969247};
        attrIds37 = new int[]{2130968858, 2130969456};
        attrIds38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968631, 2130968632, 2130968673, 2130968674, 2130968675, 2130968740, 2130968851, 2130968855,
                2130968856, 2130968919, 2130968937, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051,
                2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059,
                2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969085, 2130969184, 2130969185,
                2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
                2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
                2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
                2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
                2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969226, 2130969227,
                2130969228, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236,
                2130969237, 2130969238, 2130969239, 2130969242, 2130969247, 2130969396, 2130969397, 2130969442,
                2130969449, 2130969457, 2130969481, 2130969771, 2130969773};
        attrIds39 = new int[]{2130969168, 2130969591};
        attrIds40 = new int[]{16842931, 2130969179, 2130969180, 2130969181, 2130969230, 2130969240, 2130969241};
        attrIds41 = new int[]{2130968640, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968904,
                2130968905, 2130968906, 2130969360};
        attrIds42 = new int[]{2130968638, 2130968639, 2130968672, 2130968807, 2130968942, 2130969081, 2130969563, 2130969716};
        attrIds43 = new int[]{2130968957};
        attrIds44 = new int[]{2130968798, 2130968957, 2130968992, 2130969095, 2130969549, 2130969553};
        attrIds45 = new int[]{2130968676, 2130968677};
        attrIds46 = new int[]{16842766, 2130968664, 2130968665, 2130968690, 2130968957, 2130968971, 2130969004, 2130969005,
                2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013,
                2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021,
                2130969022, 2130969023, 2130969024, 2130969025, 2130969095, 2130969106, 2130969314, 2130969472,
                2130969503, 2130969539, 2130969542, 2130969549, 2130969782};
        attrIds47 = new int[]{2130968676};
        attrIds48 = new int[]{2130969158, 2130969252};
        attrIds49 = new int[]{2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074};
        attrIds50 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969066, 2130969075, 2130969076, 2130969077,
                2130969779};
        attrIds51 = new int[]{16843017, 16843264, 2130969079};
        attrIds52 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        attrIds53 = new int[]{16843173, 16844052};
        attrIds54 = new int[]{2130968629, 2130968687, 2130968708, 2130968874, 2130968894, 2130969119, 2130969120, 2130969121,
                2130969122, 2130969424, 2130969505, 2130969511, 2130969522, 2130969795};
        attrIds55 = new int[]{2130969427, 2130969429, 2130969430, 2130969433};
        attrIds56 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968896, 2130969080, 2130969396, 2130969398, 2130969769, 2130969771,
                2130969773};
        attrIds57 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968896, 2130969080, 2130969396, 2130969398, 2130969771, 2130969773, 2130969797,
                2130969798, 2130969799, 2130969800, 2130969801};
        attrIds58 = new int[]{2130968896, 2130968937, 2130969080, 2130969166, 2130969398, 2130969442, 2130969444, 2130969445,
                2130969446, 2130969447, 2130969557, 2130969771};
        attrIds59 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968896, 2130969080, 2130969396, 2130969398, 2130969771, 2130969773, 2130969796,
                2130969797, 2130969798, 2130969799, 2130969800};
        attrIds60 = new int[]{2130969080, 2130969398, 2130969399, 2130969400, 2130969416, 2130969418, 2130969419, 2130969776,
                2130969777, 2130969778, 2130969790, 2130969791, 2130969792};
        attrIds61 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968673, 2130968674, 2130968675, 2130968740, 2130968855, 2130968856, 2130969085, 2130969184,
                2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
                2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
                2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208,
                2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216,
                2130969217, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
                2130969226, 2130969227, 2130969228, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234,
                2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969242, 2130969247, 2130969313,
                2130969317, 2130969362, 2130969366};
        attrIds62 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968926, 2130968931, 2130969318, 2130969548};
        attrIds63 = new int[]{16842931, 16842996, 16842997, 16843137};
        attrIds64 = new int[]{2130969124, 2130969128};
        attrIds65 = new int[]{16843436, 16843437};
        attrIds66 = new int[]{2130968657, 2130968658, 2130968659, 2130968660};
        attrIds67 = new int[]{2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277};
        attrIds68 = new int[]{16843296};
        // attrIds69 has 21 entries. attrIds69[attrIds69_11] is 2130969109, and position 8 holds
        // 2130968882, the value that attrIds107 does not contain.
        attrIds69 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665, 2130968882,
                2130968957, 2130969107, 2130969109, 2130969110, 2130969111, 2130969113, 2130969114, 2130969503,
                2130969539, 2130969542, 2130969594, 2130969595};
        attrIds70 = new int[]{2130968745, 2130969536, 2130969556};
        attrIds71 = new int[]{16843277, 2130968909, 2130968910, 2130968911, 2130968912, 2130969412, 2130969486, 2130969812,
                2130969813, 2130969814};
        attrIds72 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969139, 2130969151, 2130969152, 2130969159,
                2130969160, 2130969164};
        attrIds73 = new int[]{16843237, 2130968725, 2130968747, 2130968749, 2130968750, 2130968751, 2130969503, 2130969539,
                2130969542, 2130969588, 2130969594, 2130969595};
        // attrIds74 and attrIds76 are built by two separate new expressions, so they are distinct
        // objects even though Arrays.equals reports them equal.
        attrIds74 = new int[]{2130968720, 2130969783};
        attrIds75 = new int[]{2130968927, 2130968929, 2130968930, 2130968932};
        attrIds76 = new int[]{2130968720, 2130969783};
        attrIds77 = new int[]{2130969539, 2130969542};
        attrIds78 = new int[]{16843958, 16844159, 2130969251};
        attrIds79 = new int[]{16842804, 16844159, 2130969251};
        attrIds80 = new int[]{2130968786, 2130969167};
        // attrIds81[attrIds81_2] is 2130969735, the last of its three entries.
        attrIds81 = new int[]{2130969406, 2130969603, 2130969735};
        attrIds82 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        attrIds83 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968628, 2130968859,
                2130969113, 2130969114, 2130969415, 2130969546, 2130969755};
        attrIds84 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969470, 2130969596};
        attrIds85 = new int[]{2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372};
        attrIds86 = new int[]{2130968631, 2130968632, 2130968937, 2130969395, 2130969397, 2130969442, 2130969479, 2130969480,
                2130969481, 2130969771};
        attrIds87 = new int[]{2130969417, 2130969420};
        attrIds88 = new int[]{2130968635, 2130968895, 2130969176, 2130969373, 2130969396, 2130969550};
        attrIds89 = new int[]{2130968913, 2130969177};
        attrIds90 = new int[]{2130969646, 2130969647, 2130969648};
        attrIds91 = new int[]{16843093, 16843097, 16843173, 2130969271, 2130969539};
        attrIds92 = new int[]{2130968664, 2130968957, 2130969137, 2130969138, 2130969143, 2130969144, 2130969148, 2130969149,
                2130969150, 2130969162, 2130969163, 2130969164, 2130969172, 2130969319};
        attrIds93 = new int[]{2130969088, 2130969146, 2130969320};
        attrIds94 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968693, 2130968929, 2130968930, 2130968948,
                2130968957, 2130969088, 2130969138, 2130969140, 2130969142, 2130969143, 2130969144, 2130969145,
                2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969161,
                2130969164, 2130969165, 2130969319, 2130969539, 2130969542, 2130969597, 2130969598, 2130969599,
                2130969600, 2130969756};
        attrIds95 = new int[]{2130968783, 2130969644};
        attrIds96 = new int[]{2130968641, 2130968934, 2130968935, 2130968936, 2130969250, 2130969309, 2130969316, 2130969401,
                2130969410, 2130969422, 2130969504, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575,
                2130969757, 2130969758, 2130969759};
        attrIds97 = new int[]{16843126, 16843465, 2130969423};
        attrIds98 = new int[]{2130969585};
        attrIds99 = new int[]{16842972, 16843551, 2130969218, 2130969396, 2130969793};
        attrIds100 = new int[]{2130969300};
        attrIds101 = new int[]{2130969364, 2130969784};
        attrIds102 = new int[]{2130969426, 2130969432};
        attrIds103 = new int[]{16842948, 16842987, 16842993, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033,
                2130969178, 2130969502, 2130969562, 2130969577};
        attrIds104 = new int[]{2130969132};
        attrIds105 = new int[]{2130968683};
        attrIds106 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968788, 2130968850, 2130968915, 2130969083,
                2130969115, 2130969175, 2130969482, 2130969483, 2130969527, 2130969528, 2130969601, 2130969610,
                2130969794};
        // attrIds107 has ten entries, so attrIds107[attrIds107_9] is 2130968887, the last one.
        attrIds107 = new int[]{2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968883, 2130968884, 2130968885,
                2130968886, 2130968887};
        attrIds108 = new int[]{2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130969539,
                2130969542, 2130969594, 2130969595};
        attrIds109 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969086, 2130969087, 2130969170, 2130969171,
                2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969725, 2130969726, 2130969727,
                2130969731, 2130969761, 2130969762, 2130969763, 2130969765};
        attrIds110 = new int[]{2130969559, 2130969560, 2130969561};
        attrIds111 = new int[]{16843039, 2130968614, 2130968633, 2130968661, 2130968664, 2130968665, 2130968957, 2130969310};
        attrIds112 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969465};
        attrIds113 = new int[]{16842960, 2130968857};
        // attrIds114 holds the same six ids in the same order as attrIds8, but as a separate
        // array. No constants point into either.
        attrIds114 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        attrIds115 = new int[]{16843161};
        attrIds116 = new int[]{2130968916};
        attrIds117 = new int[]{16843044, 16843045, 16843074, 2130969551, 2130969570, 2130969611, 2130969612, 2130969614,
                2130969722, 2130969723, 2130969724, 2130969760, 2130969767, 2130969768};
        // attrIds118 holds only 2130969783, which is the second entry of both attrIds74 and
        // attrIds76.
        attrIds118 = new int[]{2130969783};
        attrIds119 = new int[]{16842754, 16842994, 16843087};
        attrIds120 = new int[]{2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622,
                2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969629, 2130969630, 2130969631,
                2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969639, 2130969641,
                2130969642, 2130969643};
        attrIds121 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969067, 2130969076, 2130969649, 2130969704};
        attrIds122 = new int[]{2130969699};
        // attrIds123 has a first row of nine ids followed by seven rows of eight, so 9 + 56 = 65
        // entries. Index 64 is therefore the last, and attrIds123[attrIds123_64] is 2130969609.
        attrIds123 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968697, 2130968698, 2130968699, 2130968700,
                2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968888,
                2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968963, 2130968964, 2130968965,
                2130968966, 2130968967, 2130968968, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977,
                2130968978, 2130968979, 2130968983, 2130969090, 2130969091, 2130969092, 2130969093, 2130969098,
                2130969099, 2130969100, 2130969101, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441,
                2130969453, 2130969454, 2130969455, 2130969467, 2130969468, 2130969469, 2130969539, 2130969542,
                2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969607, 2130969608, 2130969609};
        attrIds124 = new int[]{16842804, 2130968969, 2130968970};
        attrIds125 = new int[]{16842927, 16843072, 2130968715, 2130968796, 2130968797, 2130968860, 2130968861, 2130968862,
                2130968863, 2130968864, 2130968865, 2130969269, 2130969270, 2130969311, 2130969319, 2130969404,
                2130969405, 2130969465, 2130969602, 2130969604, 2130969605, 2130969734, 2130969738, 2130969739,
                2130969740, 2130969741, 2130969742, 2130969743, 2130969745, 2130969746};
        attrIds126 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664};
        attrIds127 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969769};
        attrIds128 = new int[]{16842960, 2130968648, 2130968853, 2130968854, 2130968952, 2130969177, 2130969393, 2130969442,
                2130969578, 2130969770, 2130969772};
        attrIds129 = new int[]{2130968857, 2130969495, 2130969496, 2130969497, 2130969498};
        attrIds130 = new int[]{16842752, 16842970, 2130969428, 2130969431, 2130969714};
        attrIds131 = new int[]{16842964, 2130968664, 2130968665};
        attrIds132 = new int[]{16842948};
        // This is the final assignment in the block. Once it completes, class initialization is
        // done, and under Java's class initialization rules every thread that then reads these
        // fields sees all 133 arrays and 283 constants fully set.
        attrIds133 = new int[]{16842960, 16842994, 16842995};
    }
}
