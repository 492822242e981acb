/*
 * Stand-in for the platform framework that hosts this module (the maker's, not available here):
 * only the members this module calls.
 */
package edu.weltedor.common.lang;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	/**
	 * The current time as yyyyMMddHHmmss.
	 */
	public static String now() {
		return formatDate(new Date(), "yyyyMMddHHmmss");
	}

	/**
	 * True when value parses strictly with pattern.
	 */
	public static boolean inFormat(String value, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		try {
			format.parse(value);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public static long getNumberOfSecondsBetween(long fromMillis, long toMillis) {
		return (toMillis - fromMillis) / 1000;
	}
}
