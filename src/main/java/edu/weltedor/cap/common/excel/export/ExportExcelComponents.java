package edu.weltedor.cap.common.excel.export;

import edu.weltedor.cap.common.excel.Type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Without RUNTIME retention, getAnnotation would return null and no column would ever be exported.
 */
@Retention(RetentionPolicy.RUNTIME) // 设置注解的作用域，这里是在运行时，可以通过反射获取注解的信息
public @interface ExportExcelComponents {
	/**
	 * 序列号
	 * @return 序列号
	 */
	int index() default 0;
	/**
	 * 信息参数名称
	 * @return 信息参数名称
	 */
	String name() default ""; 
	/**
	 * excel sheet的名称
	 * @return
	 */
	String desc() default "sheet";
	/**
	 * 参数类型
	 * @return
	 */
	Type type() default Type.STRING;
	
}
