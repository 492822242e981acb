/*
 * Marks a field as one export column; RUNTIME retention lets ExcelHandleFactory read its index,
 * title, source field name, dataType and date pattern.
 */
package edu.weltedor.cap.common.util.excel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface ExportExcelExtAnnotation {

	int index();

	String tittle();

	String name();

	DataTypeEnum dataType();

	String desc() default "";

	String dateFormt() default "";
}
