package edu.weltedor.cap.common.util;

import java.math.BigDecimal;

public class MathUtil {
	/**
	 * 清除精度，只精确三位
	 */
	public static float convertPrecision(float value, int precision) {
		BigDecimal bd = new BigDecimal(value);
		// Scale is fixed at three places, half-up: 1.23456f becomes 1.235.
		bd = bd.setScale(3, BigDecimal.ROUND_HALF_UP);
		float d = bd.floatValue();
		bd = null;
		return d;
	}
}
