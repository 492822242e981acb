package edu.weltedor.cap.common.util.excel;

/**
 * The cell type an exported value is written as.
 */
public enum DataTypeEnum {
	STRING, SHORT, INTEGER, LONG, FLOAT, DOUBLE
}
