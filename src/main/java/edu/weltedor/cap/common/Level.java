/*
 * Maps cumulative experience to one of 51 levels. Each constant holds its starting experience, its
 * number, the experience gap to the next level (-1 for the last) and a display name. getLevel
 * scans the constants in declaration order, so they must stay sorted by exp. main checks that
 * every gap equals the next constant's exp minus this one's.
 */
package edu.weltedor.cap.common;

public enum Level {

	LV1(0, 1,80,"LV1"),LV2(80, 2,100,"LV2"),LV3(180, 3,130,"LV3"),LV4(310, 4,160,"LV4"),
	LV5(470,5,200,"LV5" ),LV6(670,6,240,"LV6"), LV7(910,7, 290,"LV7"),LV8(1200,8,340,"LV8"),
	LV9(1540,9,400,"LV9"),LV10(1940,10,460,"LV10"),LV11(2400,11,530,"LV11"),LV12(2930,12,600,"LV12"),
	LV13(3530,13,680,"LV13"),LV14(4210,14,760,"LV14"),LV15(4970,15,850,"LV15"),LV16(5820,16, 940,"LV16"),
	LV17(6760,17,1040,"LV17"),LV18(7800,18,1140,"LV18"),LV19(8940,19, 1250,"LV19"),LV20(10190,20, 1360,"LV20"),
	LV21(11550,21,1480,"LV21"),LV22(13030,22, 1600,"LV22"),LV23(14630,23, 1730,"LV23"),LV24(16360,24, 1860,"LV24"),
	LV25(18220,25,2000,"LV25"),LV26(20220,26, 2140,"LV26"),LV27(22360,27, 2290,"LV27"),LV28(24650,28, 2440,"LV28"),
	LV29(27090,29, 2600,"LV29"),LV30(29690,30, 2760,"LV30"),LV31(32450,31, 2930,"LV31"),LV32(35380,32, 3100,"LV32"),
	LV33(38480,33, 3280,"LV33"),LV34(41760,34, 3460,"LV34"),LV35(45220,35, 3650,"LV35"),LV36(48870,36, 3840,"LV36"),
	LV37(52710,37, 4040,"LV37"),LV38(56750,38, 4240,"LV38"),LV39(60990,39, 4450,"LV39"),LV40(65440,40, 4660,"LV40"),
	LV41(70100,41, 4880,"LV41"),LV42(74980,42, 5100,"LV42"),LV43(80080,43, 5330,"LV43"),LV44(85410,44, 5560,"LV44"),
	LV45(90970,45, 5800,"LV45"),LV46(96770,46, 6040,"LV46"),LV47(102810,47, 6290,"LV47"),LV48(109100,48, 6540,"LV48"),
	LV49(115640,49, 6800,"LV49"),LV50(122440,50, 7060,"LV50"),LV51(129500,51,-1,"LV51");

	private int exp;
	private int value;
	private String name;
	private int gap;

	Level(int exp, int value,int gap, String name) {
		this.exp = exp;
		this.value = value;
		this.gap = gap;
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
	public int getValue() {
		return value;
	}

	public int getExp() {
		return exp;
	}
	
	public int getGap() {
		return gap;
	}

	/**
	 * Returns the last level whose exp is at most the given value. For 150, the checks against the
	 * LV1 and LV2 bounds fail, then 80 <= 150 < 180 picks LV2. Values of 129500 or more, and
	 * negative values, match no pair and fall through to LV51. The zero shortcut gives LV1, as the
	 * loop would.
	 */
	public static Level getLevel(long exp) {
		if (exp == 0) {
			return LV1;
		}
		Level ret = null;
		Level lastLevel = LV1;
		for (Level l : Level.values()) {
			if (exp >= lastLevel.getExp() && exp < l.getExp()) {
				ret = lastLevel;
				break;
			}
			lastLevel = l;
		}
		if (ret == null) {
			ret = LV51;
		}
		return ret;
	}

	public static void main(String[] args) {
		System.out.println("exp: 0 - " + Level.getLevel(0).getName());
		Level lastLevel = null;
		for (Level cur : values()) {
			if (lastLevel != null && (cur.getExp() - lastLevel.getExp() != lastLevel.getGap())) {
				System.out.println("level gap incorrect" + cur + ", last" + lastLevel);
			}
			lastLevel = cur;
		}
	}

}
