/*
 * Has only one constant, so STRING is the sole column type.
 */
package edu.weltedor.cap.common.excel;

/**
 * 参数类型
 */
public enum Type {
	STRING
}
