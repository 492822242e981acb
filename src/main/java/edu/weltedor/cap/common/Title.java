/*
 * Ranks money amounts into 21 titles. Each constant holds its number, the money at which it
 * starts, the gap to the next threshold (-1 for the last) and a display name. getTitle scans the
 * thresholds in declaration order. TITLES indexes the constants by number so that getHigherLevel
 * and getLowerLevel can step between them, and main checks the gaps.
 */
package edu.weltedor.cap.common;

import java.util.HashMap;
import java.util.Map;

public enum Title {

	LV1(1, 0,5000,"初窥门径"),LV2(2, 5000,15000,"初出茅庐"),
	LV3(3, 20000,30000,"粗懂皮毛"),LV4(4, 50000,60000,"登堂入室"),
	LV5(5, 110000,100000,"驾轻就熟"),LV6(6, 210000,150000,"人品流"), 
	LV7(7, 360000,210000,"技术流"),LV8(8, 570000,280000,"多多益善"),
	LV9(9, 850000,360000,"炉火纯青"),LV10(10, 1210000,450000,"出类拔萃"),
	LV11(11, 1660000,550000,"地方土豪"),LV12(12, 2210000,660000,"铸币机器"),
	LV13(13, 2870000,780000,"登峰造极"),LV14(14, 3650000,910000,"神乎其技"),
	LV15(15, 4560000,1050000,"富甲一方"),LV16(16, 5610000,1200000, "富二代"),
	LV17(17, 6810000,1360000,"富甲天下"),LV18(18, 8170000,1530000,"世界富豪"),
	LV19(19, 9700000,1710000, "雷神"),LV20(20, 11410000,1900000, "波塞冬"),
	LV21(21, 13310000,-1,"天神宙斯");

	private int value;
	private int money;
	private String name;
	private int gap;
	/**
	 * Enum constants are created before this static field, so values() is complete when getTitles
	 * fills the map.
	 */
	public final static Map<Integer, Title> TITLES = getTitles();

	Title(int value, int money, int gap, String name) {
		this.value = value;
		this.money = money;
		this.gap = gap;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getMoney() {
		return money;
	}

	public int getGap() {
		return gap;
	}

	public int getValue() {
		return value;
	}
	
	private static Map<Integer, Title> getTitles() {
		Map<Integer, Title> titles = new HashMap<>();
		for (Title t : values()) {
			titles.put(t.getValue(), t);
		}
		return titles;
	}

	/**
	 * Uses the same scan as Level.getLevel: 30000 falls in 20000 <= 30000 < 50000 and gives LV3,
	 * and 13310000 or more gives LV21.
	 */
	public static Title getTitle(long money) {
		if (money == 0) {
			return LV1;
		}
		Title ret = null;
		Title lastLevel = LV1;
		for (Title l : Title.values()) {
			if (money >= lastLevel.getMoney() && money < l.getMoney()) {
				ret = lastLevel;
				break;
			}
			lastLevel = l;
		}
		if (ret == null) {
			ret = LV21;
		}
		return ret;
	}

	/**
	 * Stops at the top title: LV5 up 3 is LV8, and LV19 up 5 is LV21.
	 */
	public Title getHigherLevel(int num) {
        int v = value + num;
        if (v >= LV21.getValue()) {
            return LV21;
        }
        return Title.TITLES.get(v);
    }
	
	/**
	 * Stops at the bottom title: LV3 down 5 gives LV1.
	 */
	public Title getLowerLevel(int num) {
	    int v = value - num;
	    if (v <= 0) {
	        return LV1;
	    }
	    return Title.TITLES.get(v);
	}

	public static void main(String[] args) {
		Title lastLevel = null;
		for (Title cur : values()) {
			if (lastLevel != null && (cur.getMoney() - lastLevel.getMoney() != lastLevel.getGap())) {
				System.out.println("level gap incorrect" + cur + ", last" + lastLevel);
			}
			lastLevel = cur;
		}
	}

}
