/*
 * Quotes a string as 'text' and doubles each inner quote, so it's becomes 'it''s'. Null stays
 * null.
 */
package edu.weltedor.cap.common;

import org.apache.commons.lang.StringUtils;

public class StringUtil {
	public static String escapeSingleQuotes(String str) {
		if (str == null) {
			return null;
		}
		String string = StringUtils.replace(str, "'", "''");
		return "'" + string + "'";
	}
}
