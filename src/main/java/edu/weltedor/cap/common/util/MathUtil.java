package edu.weltedor.cap.common.util;

import java.math.BigDecimal;

public class MathUtil {
	/**
	 * 清除精度，精确到precision位
	 */
	public static float convertPrecision(float value, int precision) {
		BigDecimal bd = new BigDecimal(value);
		// Rounds half-up to precision places: 1.23456f at 3 becomes 1.235.
		bd = bd.setScale(precision, BigDecimal.ROUND_HALF_UP);
		return bd.floatValue();
	}
}
