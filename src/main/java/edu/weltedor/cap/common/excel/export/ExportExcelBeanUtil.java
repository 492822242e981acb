/*
 * Reads ExportExcelComponents annotations from a class's declared fields and turns each accepted
 * one into an ExportExcelAnnotationsBean that describes one export column.
 */
package edu.weltedor.cap.common.excel.export;

import edu.weltedor.cap.common.excel.Type;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ExportExcelBeanUtil {
	/**
	 * 将注解信息封装进注解Bean的方法
	 * @param c 数据源
	 * @throws IllegalArgumentException 参数不合法异常
	 * @return 注解bean的集合
	 */
	@SuppressWarnings("deprecation")
	public static List<ExportExcelAnnotationsBean> getAnnotationList(Class<?> c) throws IllegalArgumentException{
		int index  = 0;
		String name = null;
		String desc = null;
		Type type = null;
		List<ExportExcelAnnotationsBean> annotationList = new ArrayList<ExportExcelAnnotationsBean>();
		ExportExcelComponents comp = null;
		// getDeclaredFields skips inherited fields and returns fields in no particular order, so
		// the list order follows that array, not the annotation index.
		Field[] fields = c.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			comp = fields[i].getAnnotation(ExportExcelComponents.class);
			if (comp != null) {
				index = comp.index();
				name = comp.name();
				desc = comp.desc();
				type = comp.type();
				String varName = fields[i].getName();
				// A field is kept only when the annotation's name equals the field name, so an
				// annotation left at the default empty name is skipped.
				if (varName.equals(name)) {
					ExportExcelAnnotationsBean annotationsBean = 
							new ExportExcelAnnotationsBean.Builder()
						.index(index).name(name).desc(desc).type(type)
						.builder();
					boolean accessFlag = fields[i].isAccessible();
					fields[i].setAccessible(true);
					annotationList.add(annotationsBean);
					fields[i].setAccessible(accessFlag);
				}
			}
		}
		return annotationList;
	}
}
