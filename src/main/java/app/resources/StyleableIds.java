/*
 * Holds fixed tables of integer ids as public static int arrays named ATTRS_n, plus int constants
 * named ATTRS_n_INDEX_k that each equal k and mark a position inside array ATTRS_n. A caller reads
 * one id by pairing an array with a constant that carries the same number. For example,
 * ATTRS_24[ATTRS_24_INDEX_12] yields 2130968713. Only the name ties a constant to its array, so
 * using the number with another array reads an unrelated value. The class declares no methods and
 * no instance state: all data is static and set during class initialization, and because the class
 * is abstract it cannot be instantiated with new.
 */
package app.resources;

// Styled attribute id sets; each ATTRS_n_INDEX_k is the position k of an attribute within ATTRS_n.
public abstract class StyleableIds {

    /**
     * Each INDEX constant is a static final int initialized from a literal, which makes it a
     * compile-time constant that the Java compiler copies into every class using it. After
     * changing a value here, those classes must be recompiled or they keep the old number. The
     * constants are interleaved across many arrays rather than grouped, so find one by its name,
     * not by its place in this list.
     */
    public static final int ATTRS_24_INDEX_12 = 12;
    /**
     * ATTRS_30_INDEX_35 reads ATTRS_30[35], which is 2130969347. ATTRS_30 holds 42 values, so its
     * valid positions run from 0 to 41.
     */
    public static final int ATTRS_30_INDEX_35 = 35;
    /**
     * ATTRS_77[7] is 2130969831. ATTRS_77 has 11 entries, at positions 0 through 10.
     */
    public static final int ATTRS_77_INDEX_7 = 7;
    /**
     * ATTRS_116 holds the values 2130969014 through 2130969024 except 2130969019. Up to position 4
     * the value is 2130969014 plus the index, which gives 2130969016 here. From position 5 on it
     * is one more than that, so ATTRS_116_INDEX_5 reads 2130969020.
     */
    public static final int ATTRS_116_INDEX_2 = 2;
    /**
     * ATTRS_130[6] is 2130970027, which falls inside the consecutive run that starts at
     * ATTRS_130[0].
     */
    public static final int ATTRS_130_INDEX_6 = 6;
    /**
     * ATTRS_133 holds the consecutive values 2130968725 to 2130968735 at positions 7 to 17, so
     * ATTRS_133_INDEX_14 reads 2130968732.
     */
    public static final int ATTRS_133_INDEX_14 = 14;
    /**
     * ATTRS_133_INDEX_68 reads 2130969977. ATTRS_133, with 74 values, is the longest array that
     * has INDEX constants here, so its positions run from 0 to 73.
     */
    public static final int ATTRS_133_INDEX_68 = 68;
    public static final int ATTRS_24_INDEX_13 = 13;
    /**
     * ATTRS_30[36] is 2130969856. The next two positions hold 2130969903 and 2130969911. The same
     * pair sits at ATTRS_24[21] and [22], ATTRS_84[0] and [1], and ATTRS_133[62] and [63], so
     * arrays that share a value do not share its position.
     */
    public static final int ATTRS_30_INDEX_36 = 36;
    public static final int ATTRS_77_INDEX_8 = 8;
    public static final int ATTRS_116_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_7 = 7;
    public static final int ATTRS_133_INDEX_15 = 15;
    public static final int ATTRS_133_INDEX_69 = 69;
    public static final int ATTRS_24_INDEX_14 = 14;
    public static final int ATTRS_30_INDEX_37 = 37;
    /**
     * ATTRS_77_INDEX_9 reads 2130970244, the middle value of the three ten-digit values that end
     * ATTRS_77.
     */
    public static final int ATTRS_77_INDEX_9 = 9;
    public static final int ATTRS_116_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_8 = 8;
    public static final int ATTRS_133_INDEX_16 = 16;
    public static final int ATTRS_133_INDEX_70 = 70;
    public static final int ATTRS_24_INDEX_15 = 15;
    /**
     * ATTRS_30_INDEX_39 reads 2130969921. This is two positions after the shared pair 2130969903
     * and 2130969911 at 37 and 38.
     */
    public static final int ATTRS_30_INDEX_39 = 39;
    /**
     * ATTRS_77_INDEX_10 names the last slot of ATTRS_77, which holds 2130970245. Any index of 11
     * or more throws ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_77_INDEX_10 = 10;
    public static final int ATTRS_116_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_9 = 9;
    public static final int ATTRS_133_INDEX_17 = 17;
    public static final int ATTRS_133_INDEX_71 = 71;
    /**
     * ATTRS_24[14] to ATTRS_24[16] hold 2130969551 to 2130969553, so this constant reads
     * 2130969553. The same three values open ATTRS_61 at positions 0 to 2.
     */
    public static final int ATTRS_24_INDEX_16 = 16;
    public static final int ATTRS_30_INDEX_40 = 40;
    public static final int ATTRS_116_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_10 = 10;
    public static final int ATTRS_133_INDEX_18 = 18;
    public static final int ATTRS_133_INDEX_72 = 72;
    public static final int ATTRS_24_INDEX_17 = 17;
    /**
     * ATTRS_30_INDEX_41 names the last slot of ATTRS_30, which holds 2130970115.
     */
    public static final int ATTRS_30_INDEX_41 = 41;
    /**
     * ATTRS_78[0] is 16843191. The first four values of ATTRS_78 equal ATTRS_75[1] to ATTRS_75[4],
     * so the same id is ATTRS_78_INDEX_0 in one table and ATTRS_75_INDEX_1 in the other.
     */
    public static final int ATTRS_78_INDEX_0 = 0;
    public static final int ATTRS_116_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_11 = 11;
    public static final int ATTRS_133_INDEX_19 = 19;
    /**
     * ATTRS_133_INDEX_73 names the last slot of ATTRS_133, which reads 2130970007.
     */
    public static final int ATTRS_133_INDEX_73 = 73;
    /**
     * ATTRS_20 has 27 entries, at positions 0 to 26. Position 0 holds 2130968655, and
     * ATTRS_20_INDEX_26 marks the last entry, 2130970217.
     */
    public static final int ATTRS_20_INDEX_0 = 0;
    public static final int ATTRS_24_INDEX_18 = 18;
    public static final int ATTRS_78_INDEX_1 = 1;
    public static final int ATTRS_116_INDEX_8 = 8;
    public static final int ATTRS_130_INDEX_12 = 12;
    public static final int ATTRS_133_INDEX_20 = 20;
    public static final int ATTRS_20_INDEX_1 = 1;
    public static final int ATTRS_24_INDEX_19 = 19;
    /**
     * ATTRS_31 has 7 entries, and its position 0 holds 2130968841. Positions 4 to 6 hold
     * 2130969900, 2130969945 and 2130969947. Two of these, 2130969900 and 2130969947, also sit at
     * positions 2 and 3 of ATTRS_76.
     */
    public static final int ATTRS_31_INDEX_0 = 0;
    public static final int ATTRS_78_INDEX_2 = 2;
    public static final int ATTRS_116_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_13 = 13;
    public static final int ATTRS_133_INDEX_21 = 21;
    /**
     * ATTRS_134_INDEX_0 reads 16842804. The same value is at position 0 of ATTRS_17, ATTRS_18,
     * ATTRS_30, ATTRS_87, ATTRS_114, ATTRS_115 and ATTRS_136.
     */
    public static final int ATTRS_134_INDEX_0 = 0;
    public static final int ATTRS_20_INDEX_2 = 2;
    public static final int ATTRS_24_INDEX_20 = 20;
    public static final int ATTRS_31_INDEX_1 = 1;
    public static final int ATTRS_78_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_14 = 14;
    public static final int ATTRS_133_INDEX_22 = 22;
    public static final int ATTRS_134_INDEX_1 = 1;
    public static final int ATTRS_20_INDEX_3 = 3;
    public static final int ATTRS_24_INDEX_21 = 21;
    public static final int ATTRS_31_INDEX_2 = 2;
    public static final int ATTRS_78_INDEX_4 = 4;
    /**
     * ATTRS_99 has five values. Position 0 is 16843093, and ATTRS_99_INDEX_4 reads its last value,
     * 2130969903.
     */
    public static final int ATTRS_99_INDEX_0 = 0;
    /**
     * ATTRS_117 starts with seven consecutive values, 2130969001 to 2130969007. For k from 0 to 6,
     * ATTRS_117[k] is therefore 2130969001 plus k. At position 7 the pattern stops and the value
     * jumps to 2130969903.
     */
    public static final int ATTRS_117_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_15 = 15;
    /**
     * Positions 18 to 23 of ATTRS_133 hold the consecutive values 2130969025 to 2130969030, so
     * ATTRS_133_INDEX_23 reads 2130969030. Position 24 skips ahead to 2130969033.
     */
    public static final int ATTRS_133_INDEX_23 = 23;
    public static final int ATTRS_134_INDEX_2 = 2;
    public static final int ATTRS_20_INDEX_4 = 4;
    public static final int ATTRS_24_INDEX_23 = 23;
    public static final int ATTRS_31_INDEX_3 = 3;
    /**
     * ATTRS_48_INDEX_0 reads 2130968897. ATTRS_48 has 7 entries, and its position 1 holds
     * 2130969125, which also appears in ATTRS_47 and in many other arrays at different positions.
     */
    public static final int ATTRS_48_INDEX_0 = 0;
    public static final int ATTRS_78_INDEX_5 = 5;
    public static final int ATTRS_99_INDEX_1 = 1;
    public static final int ATTRS_117_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_16 = 16;
    public static final int ATTRS_133_INDEX_24 = 24;
    public static final int ATTRS_20_INDEX_5 = 5;
    public static final int ATTRS_31_INDEX_4 = 4;
    /**
     * ATTRS_48_INDEX_2 reads 2130969172, and position 3 holds the next value, 2130969173.
     */
    public static final int ATTRS_48_INDEX_2 = 2;
    public static final int ATTRS_78_INDEX_6 = 6;
    public static final int ATTRS_99_INDEX_2 = 2;
    public static final int ATTRS_117_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_17 = 17;
    public static final int ATTRS_133_INDEX_25 = 25;
    public static final int ATTRS_20_INDEX_6 = 6;
    public static final int ATTRS_31_INDEX_5 = 5;
    public static final int ATTRS_48_INDEX_3 = 3;
    public static final int ATTRS_78_INDEX_7 = 7;
    public static final int ATTRS_99_INDEX_3 = 3;
    public static final int ATTRS_117_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_18 = 18;
    public static final int ATTRS_133_INDEX_26 = 26;
    public static final int ATTRS_20_INDEX_7 = 7;
    public static final int ATTRS_31_INDEX_6 = 6;
    public static final int ATTRS_48_INDEX_4 = 4;
    /**
     * ATTRS_74 has 7 values, and ATTRS_74_INDEX_0 reads 16843296. Positions 3 to 6 hold the run
     * 2130969940 to 2130969943.
     */
    public static final int ATTRS_74_INDEX_0 = 0;
    public static final int ATTRS_78_INDEX_8 = 8;
    public static final int ATTRS_99_INDEX_4 = 4;
    public static final int ATTRS_117_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_19 = 19;
    public static final int ATTRS_133_INDEX_27 = 27;
    public static final int ATTRS_20_INDEX_8 = 8;
    public static final int ATTRS_48_INDEX_5 = 5;
    public static final int ATTRS_74_INDEX_1 = 1;
    public static final int ATTRS_78_INDEX_9 = 9;
    public static final int ATTRS_117_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_20 = 20;
    public static final int ATTRS_133_INDEX_28 = 28;
    public static final int ATTRS_20_INDEX_9 = 9;
    /**
     * ATTRS_28 holds 11 consecutive values, 2130968777 to 2130968787, so ATTRS_28[k] is 2130968777
     * plus k. ATTRS_28_INDEX_0 reads the first of them.
     */
    public static final int ATTRS_28_INDEX_0 = 0;
    public static final int ATTRS_48_INDEX_6 = 6;
    public static final int ATTRS_74_INDEX_2 = 2;
    /**
     * ATTRS_100 has 16 entries, and ATTRS_100_INDEX_0 reads 2130968616. ATTRS_100_INDEX_13 reads
     * 2130969412, which is also the last value of ATTRS_78, at position 9 there.
     */
    public static final int ATTRS_100_INDEX_0 = 0;
    public static final int ATTRS_117_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_21 = 21;
    public static final int ATTRS_133_INDEX_29 = 29;
    public static final int ATTRS_20_INDEX_10 = 10;
    /**
     * ATTRS_33 holds two values. ATTRS_33_INDEX_0 reads 2130968882 and ATTRS_33_INDEX_1 reads
     * 2130968885.
     */
    public static final int ATTRS_33_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_3 = 3;
    public static final int ATTRS_100_INDEX_1 = 1;
    public static final int ATTRS_117_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_22 = 22;
    public static final int ATTRS_133_INDEX_30 = 30;
    public static final int ATTRS_20_INDEX_11 = 11;
    public static final int ATTRS_33_INDEX_1 = 1;
    /**
     * ATTRS_51 holds only the first value of ATTRS_49, so ATTRS_49_INDEX_0 and ATTRS_51_INDEX_0
     * both read 2130968702.
     */
    public static final int ATTRS_49_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_4 = 4;
    /**
     * ATTRS_80_INDEX_0 reads 16843015, which is also position 0 of ATTRS_38. ATTRS_80[1] and
     * ATTRS_38[1] both hold 2130968754 as well.
     */
    public static final int ATTRS_80_INDEX_0 = 0;
    public static final int ATTRS_100_INDEX_2 = 2;
    public static final int ATTRS_117_INDEX_10 = 10;
    public static final int ATTRS_130_INDEX_23 = 23;
    public static final int ATTRS_133_INDEX_31 = 31;
    public static final int ATTRS_20_INDEX_12 = 12;
    /**
     * ATTRS_30 begins with seven eight-digit values, with position 0 holding 16842804.
     * ATTRS_30_INDEX_0 through ATTRS_30_INDEX_6 read those values, and the ten-digit values start
     * at position 7.
     */
    public static final int ATTRS_30_INDEX_0 = 0;
    public static final int ATTRS_49_INDEX_1 = 1;
    public static final int ATTRS_74_INDEX_5 = 5;
    public static final int ATTRS_80_INDEX_1 = 1;
    public static final int ATTRS_100_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_24 = 24;
    public static final int ATTRS_133_INDEX_32 = 32;
    public static final int ATTRS_20_INDEX_13 = 13;
    public static final int ATTRS_30_INDEX_1 = 1;
    /**
     * ATTRS_34_INDEX_0 reads 2130968883. Position 1 of ATTRS_34 holds 2130969582, the only value
     * of ATTRS_108.
     */
    public static final int ATTRS_34_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_6 = 6;
    public static final int ATTRS_80_INDEX_2 = 2;
    public static final int ATTRS_100_INDEX_4 = 4;
    /**
     * ATTRS_118_INDEX_2 reads 16843840. ATTRS_118 and ATTRS_24 agree at positions 0 to 4 and
     * differ at position 5, where ATTRS_118 holds 2130969013 and ATTRS_24 holds 2130968705.
     */
    public static final int ATTRS_118_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_25 = 25;
    public static final int ATTRS_133_INDEX_33 = 33;
    public static final int ATTRS_20_INDEX_14 = 14;
    public static final int ATTRS_30_INDEX_3 = 3;
    public static final int ATTRS_34_INDEX_1 = 1;
    /**
     * ATTRS_50 has 17 entries. ATTRS_50_INDEX_0 reads 16842766, and ATTRS_50_INDEX_16 names the
     * last entry, 2130970207.
     */
    public static final int ATTRS_50_INDEX_0 = 0;
    public static final int ATTRS_80_INDEX_3 = 3;
    public static final int ATTRS_100_INDEX_5 = 5;
    public static final int ATTRS_118_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_26 = 26;
    public static final int ATTRS_133_INDEX_34 = 34;
    public static final int ATTRS_20_INDEX_15 = 15;
    public static final int ATTRS_30_INDEX_4 = 4;
    public static final int ATTRS_34_INDEX_2 = 2;
    public static final int ATTRS_50_INDEX_1 = 1;
    /**
     * ATTRS_75 holds 22 values. ATTRS_75_INDEX_0 reads 16842964, and ATTRS_75_INDEX_21 reads the
     * last, 2130970167.
     */
    public static final int ATTRS_75_INDEX_0 = 0;
    public static final int ATTRS_80_INDEX_4 = 4;
    public static final int ATTRS_100_INDEX_6 = 6;
    public static final int ATTRS_118_INDEX_4 = 4;
    public static final int ATTRS_133_INDEX_35 = 35;
    public static final int ATTRS_20_INDEX_16 = 16;
    public static final int ATTRS_30_INDEX_5 = 5;
    public static final int ATTRS_50_INDEX_2 = 2;
    public static final int ATTRS_75_INDEX_1 = 1;
    public static final int ATTRS_80_INDEX_6 = 6;
    public static final int ATTRS_100_INDEX_7 = 7;
    public static final int ATTRS_118_INDEX_5 = 5;
    /**
     * ATTRS_131 has 16 values, and ATTRS_131_INDEX_0 reads 16842901. ATTRS_131_INDEX_14 reads
     * 2130970055, and only position 15 lies beyond it.
     */
    public static final int ATTRS_131_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_36 = 36;
    public static final int ATTRS_20_INDEX_17 = 17;
    public static final int ATTRS_30_INDEX_6 = 6;
    /**
     * ATTRS_35 holds 24 values, and ATTRS_35_INDEX_0 reads 2130968898. Positions 4 to 11 hold the
     * consecutive values 2130969164 to 2130969171.
     */
    public static final int ATTRS_35_INDEX_0 = 0;
    public static final int ATTRS_50_INDEX_3 = 3;
    public static final int ATTRS_75_INDEX_2 = 2;
    public static final int ATTRS_80_INDEX_7 = 7;
    public static final int ATTRS_100_INDEX_8 = 8;
    public static final int ATTRS_118_INDEX_6 = 6;
    public static final int ATTRS_131_INDEX_1 = 1;
    public static final int ATTRS_133_INDEX_37 = 37;
    public static final int ATTRS_20_INDEX_18 = 18;
    public static final int ATTRS_30_INDEX_7 = 7;
    public static final int ATTRS_35_INDEX_1 = 1;
    public static final int ATTRS_50_INDEX_4 = 4;
    public static final int ATTRS_75_INDEX_3 = 3;
    public static final int ATTRS_80_INDEX_8 = 8;
    public static final int ATTRS_100_INDEX_9 = 9;
    public static final int ATTRS_131_INDEX_2 = 2;
    public static final int ATTRS_133_INDEX_38 = 38;
    public static final int ATTRS_20_INDEX_19 = 19;
    public static final int ATTRS_30_INDEX_8 = 8;
    public static final int ATTRS_35_INDEX_2 = 2;
    public static final int ATTRS_50_INDEX_5 = 5;
    public static final int ATTRS_75_INDEX_4 = 4;
    public static final int ATTRS_80_INDEX_9 = 9;
    public static final int ATTRS_100_INDEX_10 = 10;
    public static final int ATTRS_131_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_39 = 39;
    public static final int ATTRS_20_INDEX_20 = 20;
    public static final int ATTRS_30_INDEX_9 = 9;
    public static final int ATTRS_35_INDEX_3 = 3;
    public static final int ATTRS_50_INDEX_6 = 6;
    public static final int ATTRS_75_INDEX_5 = 5;
    public static final int ATTRS_80_INDEX_10 = 10;
    public static final int ATTRS_100_INDEX_11 = 11;
    public static final int ATTRS_131_INDEX_4 = 4;
    public static final int ATTRS_133_INDEX_40 = 40;
    public static final int ATTRS_20_INDEX_21 = 21;
    public static final int ATTRS_30_INDEX_10 = 10;
    public static final int ATTRS_35_INDEX_4 = 4;
    public static final int ATTRS_50_INDEX_7 = 7;
    public static final int ATTRS_75_INDEX_6 = 6;
    public static final int ATTRS_100_INDEX_12 = 12;
    /**
     * ATTRS_121 has 10 entries. ATTRS_121_INDEX_0 reads 16843039, and ATTRS_121_INDEX_9 reads the
     * last, 2130969911.
     */
    public static final int ATTRS_121_INDEX_0 = 0;
    public static final int ATTRS_131_INDEX_5 = 5;
    public static final int ATTRS_133_INDEX_41 = 41;
    public static final int ATTRS_20_INDEX_22 = 22;
    public static final int ATTRS_30_INDEX_11 = 11;
    public static final int ATTRS_35_INDEX_5 = 5;
    public static final int ATTRS_50_INDEX_8 = 8;
    public static final int ATTRS_75_INDEX_7 = 7;
    public static final int ATTRS_100_INDEX_13 = 13;
    public static final int ATTRS_121_INDEX_1 = 1;
    public static final int ATTRS_131_INDEX_6 = 6;
    public static final int ATTRS_133_INDEX_42 = 42;
    public static final int ATTRS_20_INDEX_23 = 23;
    public static final int ATTRS_30_INDEX_12 = 12;
    public static final int ATTRS_35_INDEX_6 = 6;
    public static final int ATTRS_50_INDEX_9 = 9;
    public static final int ATTRS_75_INDEX_8 = 8;
    public static final int ATTRS_100_INDEX_14 = 14;
    public static final int ATTRS_121_INDEX_2 = 2;
    public static final int ATTRS_131_INDEX_7 = 7;
    public static final int ATTRS_133_INDEX_43 = 43;
    public static final int ATTRS_20_INDEX_24 = 24;
    public static final int ATTRS_30_INDEX_13 = 13;
    public static final int ATTRS_35_INDEX_7 = 7;
    public static final int ATTRS_50_INDEX_10 = 10;
    public static final int ATTRS_75_INDEX_9 = 9;
    /**
     * Each of the two values in ATTRS_83 also appears in ATTRS_80. ATTRS_83_INDEX_0 reads
     * 2130968764, which is ATTRS_80[5]. ATTRS_83_INDEX_1 reads 2130970210, which is ATTRS_80[10]
     * and the only value of ATTRS_128.
     */
    public static final int ATTRS_83_INDEX_0 = 0;
    public static final int ATTRS_100_INDEX_15 = 15;
    public static final int ATTRS_121_INDEX_3 = 3;
    public static final int ATTRS_131_INDEX_8 = 8;
    public static final int ATTRS_133_INDEX_44 = 44;
    public static final int ATTRS_20_INDEX_25 = 25;
    public static final int ATTRS_30_INDEX_14 = 14;
    public static final int ATTRS_35_INDEX_8 = 8;
    public static final int ATTRS_50_INDEX_11 = 11;
    public static final int ATTRS_75_INDEX_10 = 10;
    public static final int ATTRS_83_INDEX_1 = 1;
    public static final int ATTRS_121_INDEX_4 = 4;
    public static final int ATTRS_131_INDEX_9 = 9;
    public static final int ATTRS_133_INDEX_45 = 45;
    public static final int ATTRS_20_INDEX_26 = 26;
    public static final int ATTRS_30_INDEX_15 = 15;
    public static final int ATTRS_35_INDEX_9 = 9;
    public static final int ATTRS_50_INDEX_12 = 12;
    public static final int ATTRS_75_INDEX_11 = 11;
    public static final int ATTRS_121_INDEX_5 = 5;
    public static final int ATTRS_131_INDEX_10 = 10;
    public static final int ATTRS_133_INDEX_46 = 46;
    public static final int ATTRS_30_INDEX_16 = 16;
    public static final int ATTRS_35_INDEX_10 = 10;
    public static final int ATTRS_50_INDEX_15 = 15;
    public static final int ATTRS_75_INDEX_12 = 12;
    /**
     * ATTRS_84 holds exactly 2130969903 and 2130969911, which INDEX_0 and INDEX_1 read in that
     * order.
     */
    public static final int ATTRS_84_INDEX_0 = 0;
    public static final int ATTRS_121_INDEX_6 = 6;
    public static final int ATTRS_131_INDEX_12 = 12;
    public static final int ATTRS_133_INDEX_47 = 47;
    public static final int ATTRS_30_INDEX_17 = 17;
    public static final int ATTRS_35_INDEX_11 = 11;
    public static final int ATTRS_50_INDEX_16 = 16;
    public static final int ATTRS_75_INDEX_13 = 13;
    public static final int ATTRS_84_INDEX_1 = 1;
    public static final int ATTRS_121_INDEX_7 = 7;
    public static final int ATTRS_131_INDEX_14 = 14;
    public static final int ATTRS_133_INDEX_48 = 48;
    public static final int ATTRS_30_INDEX_18 = 18;
    public static final int ATTRS_35_INDEX_12 = 12;
    public static final int ATTRS_75_INDEX_14 = 14;
    public static final int ATTRS_121_INDEX_8 = 8;
    public static final int ATTRS_133_INDEX_49 = 49;
    /**
     * ATTRS_23 has five values. ATTRS_23_INDEX_0 to ATTRS_23_INDEX_2 read 16843072, 2130968985 and
     * 2130969388.
     */
    public static final int ATTRS_23_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_19 = 19;
    public static final int ATTRS_35_INDEX_13 = 13;
    public static final int ATTRS_51_INDEX_0 = 0;
    public static final int ATTRS_75_INDEX_15 = 15;
    public static final int ATTRS_121_INDEX_9 = 9;
    /**
     * ATTRS_132 holds the single value 2130970105, so ATTRS_132_INDEX_0 is its only valid
     * position.
     */
    public static final int ATTRS_132_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_50 = 50;
    /**
     * ATTRS_11 has 9 values. ATTRS_11_INDEX_0 reads 16842964, and ATTRS_11_INDEX_8 reads the last,
     * 2130969990.
     */
    public static final int ATTRS_11_INDEX_0 = 0;
    public static final int ATTRS_23_INDEX_1 = 1;
    public static final int ATTRS_30_INDEX_20 = 20;
    public static final int ATTRS_35_INDEX_14 = 14;
    public static final int ATTRS_75_INDEX_16 = 16;
    /**
     * ATTRS_86 and ATTRS_87 differ only at position 0, which holds 16843958 in ATTRS_86 and
     * 16842804 in ATTRS_87. Positions 1 and 2 of either array read 16844159 and 2130969509.
     */
    public static final int ATTRS_86_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_51 = 51;
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_23_INDEX_2 = 2;
    public static final int ATTRS_30_INDEX_21 = 21;
    public static final int ATTRS_35_INDEX_15 = 15;
    /**
     * ATTRS_52 holds 2130969405 at position 0 and 2130969510 at position 1.
     */
    public static final int ATTRS_52_INDEX_0 = 0;
    public static final int ATTRS_75_INDEX_19 = 19;
    public static final int ATTRS_86_INDEX_1 = 1;
    /**
     * ATTRS_133_INDEX_0 reads 16842766. That value is also at position 0 of ATTRS_50, ATTRS_76,
     * ATTRS_90 and ATTRS_119.
     */
    public static final int ATTRS_133_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_52 = 52;
    public static final int ATTRS_11_INDEX_2 = 2;
    public static final int ATTRS_30_INDEX_22 = 22;
    public static final int ATTRS_35_INDEX_16 = 16;
    public static final int ATTRS_52_INDEX_1 = 1;
    public static final int ATTRS_75_INDEX_20 = 20;
    public static final int ATTRS_86_INDEX_2 = 2;
    /**
     * ATTRS_108 has one entry, so ATTRS_108_INDEX_0 reads 2130969582, the same value as
     * ATTRS_34[1].
     */
    public static final int ATTRS_108_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_1 = 1;
    public static final int ATTRS_133_INDEX_53 = 53;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_24_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_23 = 23;
    public static final int ATTRS_35_INDEX_17 = 17;
    public static final int ATTRS_75_INDEX_21 = 21;
    public static final int ATTRS_133_INDEX_2 = 2;
    public static final int ATTRS_133_INDEX_54 = 54;
    public static final int ATTRS_11_INDEX_4 = 4;
    public static final int ATTRS_24_INDEX_1 = 1;
    public static final int ATTRS_30_INDEX_24 = 24;
    public static final int ATTRS_35_INDEX_18 = 18;
    /**
     * ATTRS_87_INDEX_0 reads 16842804, the only position where ATTRS_87 differs from ATTRS_86.
     */
    public static final int ATTRS_87_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_55 = 55;
    public static final int ATTRS_11_INDEX_5 = 5;
    public static final int ATTRS_24_INDEX_2 = 2;
    public static final int ATTRS_30_INDEX_25 = 25;
    public static final int ATTRS_35_INDEX_19 = 19;
    /**
     * ATTRS_76 has four values. ATTRS_76_INDEX_0 reads 16842766, and ATTRS_76_INDEX_3 reads
     * 2130969947.
     */
    public static final int ATTRS_76_INDEX_0 = 0;
    public static final int ATTRS_87_INDEX_1 = 1;
    public static final int ATTRS_133_INDEX_4 = 4;
    public static final int ATTRS_133_INDEX_56 = 56;
    public static final int ATTRS_11_INDEX_6 = 6;
    public static final int ATTRS_24_INDEX_3 = 3;
    public static final int ATTRS_30_INDEX_26 = 26;
    public static final int ATTRS_35_INDEX_20 = 20;
    /**
     * ATTRS_55 holds 16843017, 16843264 and 2130969253, at positions 0 to 2.
     */
    public static final int ATTRS_55_INDEX_0 = 0;
    public static final int ATTRS_76_INDEX_1 = 1;
    public static final int ATTRS_87_INDEX_2 = 2;
    /**
     * ATTRS_111 has 12 values. ATTRS_111_INDEX_0 reads 16842948, which is also position 0 of
     * ATTRS_39, ATTRS_40, ATTRS_67 and ATTRS_142.
     */
    public static final int ATTRS_111_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_5 = 5;
    public static final int ATTRS_133_INDEX_57 = 57;
    public static final int ATTRS_11_INDEX_7 = 7;
    public static final int ATTRS_24_INDEX_4 = 4;
    public static final int ATTRS_30_INDEX_27 = 27;
    public static final int ATTRS_35_INDEX_21 = 21;
    public static final int ATTRS_55_INDEX_1 = 1;
    public static final int ATTRS_76_INDEX_2 = 2;
    public static final int ATTRS_133_INDEX_6 = 6;
    public static final int ATTRS_133_INDEX_58 = 58;
    public static final int ATTRS_11_INDEX_8 = 8;
    public static final int ATTRS_24_INDEX_5 = 5;
    public static final int ATTRS_30_INDEX_28 = 28;
    public static final int ATTRS_35_INDEX_22 = 22;
    public static final int ATTRS_55_INDEX_2 = 2;
    public static final int ATTRS_76_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_7 = 7;
    public static final int ATTRS_133_INDEX_59 = 59;
    public static final int ATTRS_24_INDEX_6 = 6;
    public static final int ATTRS_30_INDEX_29 = 29;
    public static final int ATTRS_35_INDEX_23 = 23;
    /**
     * ATTRS_89 has five values. ATTRS_89_INDEX_0 reads 2130969528, and ATTRS_89_INDEX_4 reads
     * 2130970153.
     */
    public static final int ATTRS_89_INDEX_0 = 0;
    /**
     * ATTRS_113 holds the single value 2130968709, so index 0 is its only valid position.
     */
    public static final int ATTRS_113_INDEX_0 = 0;
    /**
     * ATTRS_130 starts with 22 consecutive values, 2130970021 to 2130970042, so ATTRS_130[k] is
     * 2130970021 plus k for k up to 21. After that the step breaks, and positions 22 to 26 hold
     * 2130970044, 2130970045, 2130970047, 2130970048 and 2130970049.
     */
    public static final int ATTRS_130_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_8 = 8;
    public static final int ATTRS_133_INDEX_60 = 60;
    public static final int ATTRS_24_INDEX_7 = 7;
    public static final int ATTRS_30_INDEX_30 = 30;
    public static final int ATTRS_77_INDEX_1 = 1;
    public static final int ATTRS_89_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_1 = 1;
    public static final int ATTRS_133_INDEX_9 = 9;
    public static final int ATTRS_133_INDEX_61 = 61;
    /**
     * ATTRS_13 holds three consecutive values, 2130969497 to 2130969499, so ATTRS_13[k] is
     * 2130969497 plus k.
     */
    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_24_INDEX_8 = 8;
    public static final int ATTRS_30_INDEX_31 = 31;
    /**
     * ATTRS_36 holds 2130969435 and 2130969436 at positions 0 and 1.
     */
    public static final int ATTRS_36_INDEX_0 = 0;
    public static final int ATTRS_77_INDEX_2 = 2;
    public static final int ATTRS_89_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_2 = 2;
    public static final int ATTRS_133_INDEX_10 = 10;
    /**
     * ATTRS_133_INDEX_64 reads 2130969973. That value starts the run 2130969973 to 2130969979 at
     * positions 64 to 70.
     */
    public static final int ATTRS_133_INDEX_64 = 64;
    public static final int ATTRS_13_INDEX_1 = 1;
    public static final int ATTRS_24_INDEX_9 = 9;
    public static final int ATTRS_30_INDEX_32 = 32;
    public static final int ATTRS_36_INDEX_1 = 1;
    public static final int ATTRS_77_INDEX_3 = 3;
    public static final int ATTRS_89_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_11 = 11;
    public static final int ATTRS_133_INDEX_65 = 65;
    public static final int ATTRS_13_INDEX_2 = 2;
    public static final int ATTRS_24_INDEX_10 = 10;
    public static final int ATTRS_30_INDEX_33 = 33;
    public static final int ATTRS_77_INDEX_4 = 4;
    public static final int ATTRS_89_INDEX_4 = 4;
    /**
     * ATTRS_116_INDEX_0 reads 2130969014, the start of the run that ends at position 4.
     */
    public static final int ATTRS_116_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_4 = 4;
    public static final int ATTRS_133_INDEX_12 = 12;
    public static final int ATTRS_133_INDEX_66 = 66;
    public static final int ATTRS_24_INDEX_11 = 11;
    public static final int ATTRS_30_INDEX_34 = 34;
    public static final int ATTRS_77_INDEX_5 = 5;
    public static final int ATTRS_116_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_5 = 5;
    public static final int ATTRS_133_INDEX_13 = 13;
    /**
     * ATTRS_133_INDEX_67 reads 2130969976, which is inside the run that starts at position 64.
     */
    public static final int ATTRS_133_INDEX_67 = 67;

    /**
     * Each array field is static final, which fixes only the reference, so all readers share the
     * one array instance. The values in each array here rise strictly from first to last, and the
     * eight-digit values come before the ten-digit ones. Inserting or removing a value shifts
     * every later position, so any INDEX constant that points past the change must be renumbered
     * with it. ATTRS_1 has 29 entries, and its position 12 holds 2130969125.
     */
    public static final int[] ATTRS_1={
            2130968667, 2130968674, 2130968675, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999,
            2130969000, 2130969042, 2130969087, 2130969088, 2130969125, 2130969318, 2130969326, 2130969335,
            2130969336, 2130969341, 2130969367, 2130969394, 2130969527, 2130969697, 2130969804, 2130969822,
            2130969823, 2130970000, 2130970004, 2130970152, 2130970166
    };
    /**
     * ATTRS_2 holds only 16842931, which is also position 0 of ATTRS_44, ATTRS_69 and ATTRS_102.
     */
    public static final int[] ATTRS_2={
            16842931
    };
    /**
     * ATTRS_3 holds only 16843071, which also opens ATTRS_27.
     */
    public static final int[] ATTRS_3={
            16843071
    };
    /**
     * ATTRS_4 has length 0, so any index, even 0, throws ArrayIndexOutOfBoundsException, and a
     * loop over it runs zero times. ATTRS_14 is likewise empty.
     */
    public static final int[] ATTRS_4={};
    /**
     * ATTRS_5 holds six values, and its first two, 2130968667 and 2130968674, equal ATTRS_1[0] and
     * ATTRS_1[1].
     */
    public static final int[] ATTRS_5={
            2130968667, 2130968674, 2130968893, 2130969318, 2130970004, 2130970166
    };
    public static final int[] ATTRS_6={
            2130969161, 2130969375
    };
    public static final int[] ATTRS_7={
            16842994, 2130968757, 2130968760, 2130969516, 2130969517, 2130969692, 2130969925, 2130969944
    };
    /**
     * ATTRS_8 lists the same six values, in the same order, as ATTRS_124. Each array initializer
     * creates its own instance, so the two are different objects, == between them is false, and
     * writing an element of one leaves the other unchanged.
     */
    public static final int[] ATTRS_8={
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static final int[] ATTRS_9={
            16842960, 16843161
    };
    /**
     * ATTRS_10 starts with 16843161, which is the only value of ATTRS_125 and the last value of
     * ATTRS_9.
     */
    public static final int[] ATTRS_10={
            16843161, 16843849, 16843850, 16843851
    };
    public static final int[] ATTRS_11={
            16842964, 16843919, 16844096, 2130969125, 2130969162, 2130969505, 2130969506, 2130969507,
            2130969990
    };
    public static final int[] ATTRS_12={
            2130969981, 2130969982, 2130969986, 2130969987
    };
    public static final int[] ATTRS_13={
            2130969497, 2130969498, 2130969499
    };
    public static final int[] ATTRS_14={};
    public static final int[] ATTRS_15={
            16843033, 2130969969, 2130970149, 2130970150
    };
    public static final int[] ATTRS_16={
            16843074, 2130970141, 2130970142, 2130970143
    };
    public static final int[] ATTRS_17={
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    public static final int[] ATTRS_18={
            16842804, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130969103, 2130969104,
            2130969105, 2130969106, 2130969108, 2130969109, 2130969110, 2130969111, 2130969131, 2130969200,
            2130969240, 2130969249, 2130969425, 2130969509, 2130970055, 2130970110
    };
    public static final int[] ATTRS_19={
            16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968618, 2130968627, 2130968628, 2130968629, 2130968630, 2130968657,
            2130968718, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968762, 2130968763,
            2130968839, 2130968850, 2130968907, 2130968908, 2130968909, 2130968911, 2130968912, 2130968913,
            2130968914, 2130968939, 2130968941, 2130968963, 2130969010, 2130969078, 2130969083, 2130969084,
            2130969090, 2130969095, 2130969116, 2130969117, 2130969121, 2130969122, 2130969124, 2130969335,
            2130969355, 2130969512, 2130969513, 2130969514, 2130969515, 2130969518, 2130969519, 2130969520,
            2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969742, 2130969743,
            2130969744, 2130969803, 2130969805, 2130969830, 2130969832, 2130969833, 2130969834, 2130969888,
            2130969894, 2130969896, 2130969897, 2130969957, 2130969958, 2130970017, 2130970078, 2130970080,
            2130970081, 2130970082, 2130970084, 2130970085, 2130970086, 2130970087, 2130970098, 2130970099,
            2130970169, 2130970170, 2130970172, 2130970173, 2130970218, 2130970233, 2130970234, 2130970235,
            2130970236, 2130970237, 2130970238, 2130970239, 2130970240, 2130970241, 2130970242
    };
    /**
     * ATTRS_20 ends with 2130970216 and 2130970217, at positions 25 and 26.
     */
    public static final int[] ATTRS_20={
            2130968655, 2130968668, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968684,
            2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692,
            2130968693, 2130968694, 2130969338, 2130969339, 2130969424, 2130969604, 2130969608, 2130969705,
            2130969709, 2130970216, 2130970217
    };
    public static final int[] ATTRS_21={
            16843065, 2130969323, 2130969368, 2130969636, 2130969917, 2130969919, 2130970182, 2130970185,
            2130970190
    };
    public static final int[] ATTRS_22={
            2130968625, 2130968676, 2130969125, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
            2130969188, 2130969189, 2130969327, 2130969630, 2130969696, 2130969734, 2130969736, 2130969737,
            2130969844
    };
    public static final int[] ATTRS_23={
            16843072, 2130968985, 2130969388, 2130969903, 2130969911
    };
    public static final int[] ATTRS_24={
            16843039, 16843040, 16843840, 2130968676, 2130968704, 2130968705, 2130968706, 2130968707,
            2130968708, 2130968710, 2130968711, 2130968712, 2130968713, 2130969257, 2130969551, 2130969552,
            2130969553, 2130969734, 2130969736, 2130969737, 2130969741, 2130969903, 2130969911, 2130969916
    };
    public static final int[] ATTRS_25={
            2130968634
    };
    public static final int[] ATTRS_26={
            2130969829, 2130969914
    };
    public static final int[] ATTRS_27={
            16843071, 16843072, 2130968767, 2130968768, 2130968769, 2130968772, 2130968773, 2130968775,
            2130969001, 2130969002, 2130969004, 2130969005, 2130969007
    };
    public static final int[] ATTRS_28={
            2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784,
            2130968785, 2130968786, 2130968787
    };
    public static final int[] ATTRS_29={
            16843016, 2130968836, 2130968837, 2130968838
    };
    /**
     * Within the ten-digit part of ATTRS_30, positions 37 and 38 hold 2130969903 and 2130969911,
     * and the array closes at position 41 with 2130970115.
     */
    public static final int[] ATTRS_30={
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968842, 2130968843,
            2130968847, 2130968848, 2130968851, 2130968852, 2130968853, 2130968855, 2130968856, 2130968857,
            2130968858, 2130968859, 2130968860, 2130968861, 2130968866, 2130968867, 2130968868, 2130968870,
            2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130969145,
            2130969324, 2130969342, 2130969347, 2130969856, 2130969903, 2130969911, 2130969921, 2130970100,
            2130970115
    };
    public static final int[] ATTRS_31={
            2130968841, 2130968862, 2130968863, 2130968864, 2130969900, 2130969945, 2130969947
    };
    public static final int[] ATTRS_32={
            2130969369, 2130969371, 2130969372
    };
    public static final int[] ATTRS_33={
            2130968882, 2130968885
    };
    public static final int[] ATTRS_34={
            2130968883, 2130969582, 2130969901
    };
    public static final int[] ATTRS_35={
            2130968898, 2130968899, 2130968900, 2130969008, 2130969164, 2130969165, 2130969166, 2130969167,
            2130969168, 2130969169, 2130969170, 2130969171, 2130969181, 2130969251, 2130969607, 2130969872,
            2130969874, 2130969991, 2130970152, 2130970154, 2130970155, 2130970162, 2130970165, 2130970168
    };
    public static final int[] ATTRS_36={
            2130969435, 2130969436
    };
    public static final int[] ATTRS_37={
            16843173, 16843551, 16844359, 2130968635, 2130969420
    };
    /**
     * ATTRS_38 holds four values. The first two, 16843015 and 2130968754, match the first two of
     * ATTRS_80.
     */
    public static final int[] ATTRS_38={
            16843015, 2130968754, 2130968764, 2130968765
    };
    public static final int[] ATTRS_39={
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968639, 2130968642,
            2130968698, 2130968699, 2130968700, 2130968834, 2130968990, 2130968991, 2130969102, 2130969216,
            2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
            2130969225, 2130969226, 2130969227, 2130969228, 2130969230, 2130969231, 2130969232, 2130969233,
            2130969234, 2130969312, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442,
            2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450,
            2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458,
            2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466,
            2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474,
            2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482,
            2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491,
            2130969492, 2130969495, 2130969501, 2130969686, 2130969687, 2130969750, 2130969764, 2130969796,
            2130969824, 2130969825, 2130969826, 2130970193, 2130970195, 2130970197, 2130970223
    };
    public static final int[] ATTRS_40={
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968698, 2130968699, 2130968700,
            2130968834, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968987, 2130968990,
            2130968991, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
            2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969230, 2130969231,
            2130969232, 2130969233, 2130969234, 2130969312, 2130969429, 2130969437, 2130969438, 2130969439,
            2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447,
            2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455,
            2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463,
            2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471,
            2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479,
            2130969480, 2130969481, 2130969482, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488,
            2130969489, 2130969490, 2130969491, 2130969492, 2130969495, 2130969496, 2130969501
    };
    public static final int[] ATTRS_41={
            2130968993, 2130969769
    };
    public static final int[] ATTRS_42={
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968639, 2130968642, 2130968698, 2130968699, 2130968700, 2130968834, 2130968986, 2130968990,
            2130968991, 2130969072, 2130969102, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
            2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
            2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969312, 2130969437, 2130969438,
            2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446,
            2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454,
            2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463,
            2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471,
            2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969479, 2130969480,
            2130969481, 2130969482, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489,
            2130969490, 2130969491, 2130969492, 2130969495, 2130969501, 2130969686, 2130969687, 2130969750,
            2130969764, 2130969796, 2130969826, 2130970195, 2130970197
    };
    public static final int[] ATTRS_43={
            2130969419, 2130969989
    };
    public static final int[] ATTRS_44={
            16842931, 2130969432, 2130969433, 2130969434, 2130969483, 2130969493, 2130969494
    };
    public static final int[] ATTRS_45={
            2130968654, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969043,
            2130969044, 2130969045, 2130969632
    };
    public static final int[] ATTRS_46={
            2130968651, 2130968653, 2130968695, 2130968906, 2130969107, 2130969256, 2130969956, 2130970121
    };
    /**
     * ATTRS_47 holds only 2130969125. The same value sits at ATTRS_1[12], ATTRS_11[3],
     * ATTRS_22[2], ATTRS_48[1], ATTRS_50[4], ATTRS_75[9], ATTRS_100[2] and ATTRS_121[6].
     */
    public static final int[] ATTRS_47={
            2130969125
    };
    public static final int[] ATTRS_48={
            2130968897, 2130969125, 2130969172, 2130969173, 2130969324, 2130969921, 2130969935
    };
    public static final int[] ATTRS_49={
            2130968702, 2130968703
    };
    public static final int[] ATTRS_50={
            16842766, 2130968676, 2130968677, 2130968717, 2130969125, 2130969145, 2130969190, 2130969191,
            2130969324, 2130969340, 2130969606, 2130969820, 2130969856, 2130969903, 2130969911, 2130969921,
            2130970207
    };
    /**
     * ATTRS_51 holds only 2130968702, the first value of ATTRS_49.
     */
    public static final int[] ATTRS_51={
            2130968702
    };
    public static final int[] ATTRS_52={
            2130969405, 2130969510
    };
    public static final int[] ATTRS_53={
            2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247
    };
    public static final int[] ATTRS_54={
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969239, 2130969248, 2130969249, 2130969250,
            2130970202
    };
    public static final int[] ATTRS_55={
            16843017, 16843264, 2130969253
    };
    /**
     * ATTRS_57 is ATTRS_56 without the middle value 16842960. As a result, 16842961 is at position
     * 2 in ATTRS_56 and at position 1 in ATTRS_57.
     */
    public static final int[] ATTRS_56={
            16842755, 16842960, 16842961
    };
    public static final int[] ATTRS_57={
            16842755, 16842961
    };
    public static final int[] ATTRS_58={
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };
    public static final int[] ATTRS_59={
            16843173, 16844052
    };
    public static final int[] ATTRS_60={
            2130968637, 2130968714, 2130968736, 2130969009, 2130969031, 2130969362, 2130969363, 2130969364,
            2130969365, 2130969729, 2130969858, 2130969859, 2130969869, 2130970225
    };
    public static final int[] ATTRS_61={
            2130969551, 2130969552, 2130969553, 2130969734, 2130969736, 2130969737, 2130969739, 2130969741
    };
    public static final int[] ATTRS_62={
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969035, 2130969255, 2130969686, 2130969688, 2130970193, 2130970195,
            2130970197
    };
    public static final int[] ATTRS_63={
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969035, 2130969255, 2130969686, 2130969688, 2130970195, 2130970197, 2130970227,
            2130970228, 2130970229, 2130970230, 2130970231
    };
    public static final int[] ATTRS_64={
            2130969035, 2130969102, 2130969255, 2130969417, 2130969688, 2130969750, 2130969753, 2130969754,
            2130969755, 2130969756, 2130969948, 2130970195
    };
    public static final int[] ATTRS_65={
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969035, 2130969255, 2130969686, 2130969688, 2130970195, 2130970197, 2130970226,
            2130970227, 2130970228, 2130970229, 2130970230
    };
    public static final int[] ATTRS_66={
            2130969255, 2130969688, 2130969689, 2130969690, 2130969710, 2130969712, 2130969713, 2130970199,
            2130970200, 2130970201, 2130970220, 2130970221, 2130970222
    };
    public static final int[] ATTRS_67={
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968698, 2130968699, 2130968700, 2130968834, 2130968990, 2130968991, 2130969312, 2130969437,
            2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445,
            2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453,
            2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461,
            2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469,
            2130969470, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478,
            2130969479, 2130969480, 2130969481, 2130969482, 2130969484, 2130969485, 2130969486, 2130969487,
            2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969495, 2130969501, 2130969605,
            2130969610, 2130969635, 2130969639
    };
    public static final int[] ATTRS_68={
            16842927, 16842948, 16843046, 16843047, 16843048, 2130969088, 2130969093, 2130969611, 2130969920
    };
    public static final int[] ATTRS_69={
            16842931, 16842996, 16842997, 16843137
    };
    public static final int[] ATTRS_70={
            2130969366, 2130969370
    };
    public static final int[] ATTRS_71={
            16843436, 16843437
    };
    public static final int[] ATTRS_72={
            2130968669, 2130968670, 2130968671, 2130968672, 2130968676
    };
    public static final int[] ATTRS_73={
            2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559
    };
    public static final int[] ATTRS_74={
            16843296, 16843916, 2130969115, 2130969940, 2130969941, 2130969942, 2130969943
    };
    public static final int[] ATTRS_75={
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968676, 2130968677, 2130969019,
            2130969125, 2130969341, 2130969343, 2130969344, 2130969345, 2130969348, 2130969349, 2130969856,
            2130969903, 2130969911, 2130969992, 2130969993, 2130970167
    };
    public static final int[] ATTRS_76={
            16842766, 2130968840, 2130969900, 2130969947
    };
    public static final int[] ATTRS_77={
            16843277, 2130968676, 2130969050, 2130969051, 2130969052, 2130969053, 2130969703, 2130969831,
            2130970243, 2130970244, 2130970245
    };
    /**
     * ATTRS_78 has 10 entries. Its first four values equal positions 1 to 4 of ATTRS_75, and its
     * last value, 2130969412, also appears at ATTRS_100[13].
     */
    public static final int[] ATTRS_78={
            16843191, 16843192, 16843193, 16843194, 2130969386, 2130969398, 2130969399, 2130969406,
            2130969407, 2130969412
    };
    public static final int[] ATTRS_79={
            16843237, 2130968771, 2130968842, 2130968844, 2130968845, 2130968846, 2130968847, 2130969856,
            2130969903, 2130969911, 2130969983, 2130969992, 2130969993
    };
    public static final int[] ATTRS_80={
            16843015, 2130968754, 2130968756, 2130968758, 2130968759, 2130968764, 2130968833, 2130968849,
            2130969149, 2130969157, 2130970210
    };
    public static final int[] ATTRS_81={
            2130969984, 2130969985
    };
    public static final int[] ATTRS_82={
            2130969089, 2130969091, 2130969092, 2130969094, 2130969426
    };
    /**
     * ATTRS_83 holds 2130968764 and 2130970210, both of which also appear in ATTRS_80, at
     * positions 5 and 10.
     */
    public static final int[] ATTRS_83={
            2130968764, 2130970210
    };
    public static final int[] ATTRS_84={
            2130969903, 2130969911
    };
    public static final int[] ATTRS_85={
            2130970124, 2130970125, 2130970126, 2130970127, 2130970186, 2130970187, 2130970188
    };
    public static final int[] ATTRS_86={
            16843958, 16844159, 2130969509
    };
    public static final int[] ATTRS_87={
            16842804, 16844159, 2130969509
    };
    public static final int[] ATTRS_88={
            2130968676, 2130968884, 2130969418
    };
    public static final int[] ATTRS_89={
            2130969528, 2130969530, 2130969696, 2130970001, 2130970153
    };
    public static final int[] ATTRS_90={
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    public static final int[] ATTRS_91={
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968636, 2130968994,
            2130969348, 2130969349, 2130969708, 2130969918, 2130970175
    };
    public static final int[] ATTRS_92={
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969819, 2130969994
    };
    public static final int[] ATTRS_93={
            2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645
    };
    public static final int[] ATTRS_94={
            2130968639, 2130968642, 2130969102, 2130969685, 2130969687, 2130969750, 2130969824, 2130969825,
            2130969826, 2130970195
    };
    public static final int[] ATTRS_95={
            2130969711, 2130969714
    };
    public static final int[] ATTRS_96={
            2130968646, 2130969032, 2130969429, 2130969646, 2130969686, 2130969922
    };
    public static final int[] ATTRS_97={
            2130969056, 2130969430
    };
    public static final int[] ATTRS_98={
            2130970052, 2130970053, 2130970054
    };
    public static final int[] ATTRS_99={
            16843093, 16843097, 16843173, 2130969550, 2130969903
    };
    /**
     * ATTRS_100 holds the consecutive values 2130969409 to 2130969412 at positions 10 to 13.
     */
    public static final int[] ATTRS_100={
            2130968616, 2130968676, 2130969125, 2130969384, 2130969385, 2130969390, 2130969391, 2130969395,
            2130969396, 2130969397, 2130969409, 2130969410, 2130969411, 2130969412, 2130969423, 2130969629
    };
    public static final int[] ATTRS_101={
            2130969315, 2130969393, 2130969631, 2130969734, 2130969739, 2130969741, 2130969903, 2130969911
    };
    public static final int[] ATTRS_102={
            16842931, 16842964, 16842973, 16843039, 2130968720, 2130969091, 2130969092, 2130969113,
            2130969125, 2130969315, 2130969385, 2130969387, 2130969389, 2130969390, 2130969391, 2130969392,
            2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404,
            2130969408, 2130969410, 2130969412, 2130969413, 2130969629, 2130969903, 2130969911, 2130969995,
            2130969996, 2130969997, 2130969998, 2130970176
    };
    public static final int[] ATTRS_103={
            2130968881, 2130970050
    };
    public static final int[] ATTRS_104={
            2130968656, 2130969099, 2130969100, 2130969101, 2130969508, 2130969601, 2130969609, 2130969691,
            2130969701, 2130969716, 2130969857, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968,
            2130970177, 2130970178, 2130970179
    };
    public static final int[] ATTRS_105={
            16843126, 16843465, 2130969728
    };
    public static final int[] ATTRS_106={
            2130969980
    };
    public static final int[] ATTRS_107={
            16842972, 16843551, 2130969471, 2130969686, 2130970223
    };
    public static final int[] ATTRS_108={
            2130969582
    };
    public static final int[] ATTRS_109={
            2130969637, 2130970214
    };
    public static final int[] ATTRS_110={
            2130969733, 2130969740
    };
    public static final int[] ATTRS_111={
            16842948, 16842987, 16842993, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
            2130969431, 2130969854, 2130969955, 2130969970
    };
    public static final int[] ATTRS_112={
            2130969377
    };
    public static final int[] ATTRS_113={
            2130968709
    };
    public static final int[] ATTRS_114={
            16842804, 16843087, 16843088, 2130968676, 2130969057, 2130969060, 2130969125, 2130969252,
            2130969325, 2130969696, 2130969992, 2130969993, 2130970151
    };
    public static final int[] ATTRS_115={
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968640, 2130968641,
            2130968658, 2130968666, 2130968676, 2130968886, 2130968984, 2130969059, 2130969258, 2130969315,
            2130969325, 2130969350, 2130969428, 2130969827, 2130969828, 2130969880, 2130969881, 2130969887,
            2130969999, 2130970008, 2130970209, 2130970224
    };
    /**
     * ATTRS_116 holds ten values with a single gap in the sequence, between positions 4 and 5.
     */
    public static final int[] ATTRS_116={
            2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969020, 2130969021, 2130969022,
            2130969023, 2130969024
    };
    /**
     * ATTRS_117 holds eleven values: seven consecutive ones, followed by 2130969903, 2130969911,
     * 2130969992 and 2130969993.
     */
    public static final int[] ATTRS_117={
            2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969903,
            2130969911, 2130969992, 2130969993
    };
    public static final int[] ATTRS_118={
            16843039, 16843040, 16843840, 2130968676, 2130968704, 2130969013, 2130969903, 2130969911
    };
    public static final int[] ATTRS_119={
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969313, 2130969314, 2130969421, 2130969422,
            2130969638, 2130970122, 2130970123, 2130970128, 2130970129, 2130970130, 2130970138, 2130970139,
            2130970140, 2130970144, 2130970145, 2130970146, 2130970182, 2130970183, 2130970184, 2130970189
    };
    public static final int[] ATTRS_120={
            2130969952, 2130969953, 2130969954
    };
    public static final int[] ATTRS_121={
            16843039, 2130968613, 2130968643, 2130968673, 2130968676, 2130968677, 2130969125, 2130969602,
            2130969903, 2130969911
    };
    public static final int[] ATTRS_122={
            16842930, 16843126, 16843131, 16843362, 2130969804
    };
    public static final int[] ATTRS_123={
            16842960, 2130968992
    };
    /**
     * ATTRS_124 matches ATTRS_8 entry for entry but is a separate array object.
     */
    public static final int[] ATTRS_124={
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * ATTRS_125 holds only 16843161, which also sits at ATTRS_9[1] and ATTRS_10[0].
     */
    public static final int[] ATTRS_125={
            16843161
    };
    public static final int[] ATTRS_126={
            2130969066
    };
    public static final int[] ATTRS_127={
            16843044, 16843045, 16843074, 2130969924, 2130969963, 2130970013, 2130970014, 2130970018,
            2130970131, 2130970132, 2130970133, 2130970181, 2130970191, 2130970192
    };
    /**
     * ATTRS_128 holds only 2130970210, the value that ATTRS_83_INDEX_1 also reads from ATTRS_83.
     */
    public static final int[] ATTRS_128={
            2130970210
    };
    public static final int[] ATTRS_129={
            16842754, 16842994, 16843087
    };
    /**
     * ATTRS_130 has 27 entries, so ATTRS_130_INDEX_26, which reads 2130970049, is its last valid
     * position.
     */
    public static final int[] ATTRS_130={
            2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026, 2130970027, 2130970028,
            2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036,
            2130970037, 2130970038, 2130970039, 2130970040, 2130970041, 2130970042, 2130970044, 2130970045,
            2130970047, 2130970048, 2130970049
    };
    public static final int[] ATTRS_131={
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969240, 2130969249, 2130970055, 2130970110
    };
    public static final int[] ATTRS_132={
            2130970105
    };
    /**
     * ATTRS_133 holds seven eight-digit values at positions 0 to 6, followed by ten-digit values
     * from position 7 to position 73.
     */
    public static final int[] ATTRS_133={
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968725, 2130968726,
            2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734,
            2130968735, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969033,
            2130969034, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141,
            2130969142, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969158,
            2130969159, 2130969163, 2130969319, 2130969320, 2130969321, 2130969322, 2130969331, 2130969332,
            2130969333, 2130969334, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969766,
            2130969767, 2130969768, 2130969816, 2130969817, 2130969818, 2130969903, 2130969911, 2130969973,
            2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130970005, 2130970006,
            2130970007
    };
    /**
     * ATTRS_134 holds 16842804, 2130969143 and 2130969144. The INDEX constants 0 to 2 cover the
     * whole array.
     */
    public static final int[] ATTRS_134={
            16842804, 2130969143, 2130969144
    };
    public static final int[] ATTRS_135={
            16842927, 16843072, 2130968755, 2130968895, 2130968896, 2130968995, 2130968996, 2130968997,
            2130968998, 2130968999, 2130969000, 2130969527, 2130969529, 2130969603, 2130969629, 2130969694,
            2130969695, 2130969804, 2130970000, 2130970002, 2130970003, 2130970152, 2130970156, 2130970157,
            2130970158, 2130970159, 2130970160, 2130970161, 2130970163, 2130970164
    };
    public static final int[] ATTRS_136={
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968676
    };
    public static final int[] ATTRS_137={
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970193
    };
    public static final int[] ATTRS_138={
            16842960, 2130968664, 2130968988, 2130968989, 2130969119, 2130969430, 2130969683, 2130969750,
            2130969971, 2130970194, 2130970196
    };
    public static final int[] ATTRS_139={
            2130968992, 2130969840, 2130969841, 2130969842, 2130969843
    };
    public static final int[] ATTRS_140={
            16842752, 16842970, 2130969735, 2130969738, 2130970120
    };
    public static final int[] ATTRS_141={
            16842964, 2130968676, 2130968677
    };
    /**
     * ATTRS_142 holds only 16842948, the same value that ATTRS_111_INDEX_0 reads.
     */
    public static final int[] ATTRS_142={
            16842948
    };
    /**
     * ATTRS_143 holds three values. Its position 0, 16842960, is also position 0 of ATTRS_9,
     * ATTRS_123 and ATTRS_138.
     */
    public static final int[] ATTRS_143={
            16842960, 16842994, 16842995
    };
}
