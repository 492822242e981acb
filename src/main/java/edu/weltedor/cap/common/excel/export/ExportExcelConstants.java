package edu.weltedor.cap.common.excel.export;

/**
 * ExportExcel常量类
 *
 */
public class ExportExcelConstants {
	/**
	 * 默认序列号
	 */
	public final static String DEFAULT_FIELD_NAME = "serialVersionUID";
}
