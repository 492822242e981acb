package edu.weltedor.cap.common.excel.export;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 读取结果数据的字段值
 */
public class ExportExcelParameterBase {
	/**
	 * Each declared field's name to its value as a String (null stays null), leaving out
	 * ExportExcelConstants.DEFAULT_FIELD_NAME.
	 */
	public static Map<String, String> getClassInfo(Object o) throws IllegalAccessException {
		Map<String, String> map = new HashMap<String, String>();
		for (Field field : o.getClass().getDeclaredFields()) {
			if (ExportExcelConstants.DEFAULT_FIELD_NAME.equals(field.getName())) {
				continue;
			}
			field.setAccessible(true);
			Object value = field.get(o);
			map.put(field.getName(), value == null ? null : value.toString());
		}
		return map;
	}
}
