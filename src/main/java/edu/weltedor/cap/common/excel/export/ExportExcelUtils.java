/*
 * Builds an ExcelSheetConfig for one sheet from a list of objects and their class.
 * createResultSheet reads the class's annotation beans, validates the inputs, and adds one
 * Property per bean in list order. It then calls createExportDataSource. That method reads the
 * annotations again and turns each object into a map of column name to string value, using
 * ExportExcelParameterBase.getClassInfo.
 */
package edu.weltedor.cap.common.excel.export;

import edu.weltedor.cap.common.excel.ExcelSheetConfig;
import edu.weltedor.cap.common.excel.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 结果数据和配置数据的操作工具类
 *
 */
public class ExportExcelUtils {

	/**
	 * 将要导出的一个数据封装到导出系统中
	 * 
	 * @param objectList  结果数据的集合
	 * @param clazz       数据源
	 * @param sheetName   --sheet标签的名字
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static ExcelSheetConfig createResultSheet(List<?> objectList, Class<?> clazz, String sheetName) throws Exception{
		List<ExportExcelAnnotationsBean> annotationList = ExportExcelBeanUtil.getAnnotationList(clazz);
		// Fails on a null list, a null annotation list or a blank sheet name. An empty object list
		// passes and gives a config with properties but no rows.
		boolean flag = dataValidate(objectList, annotationList, sheetName);
		if (!flag) {
			throw new RuntimeException("参数错误！");
		}
		ExcelSheetConfig config = new ExcelSheetConfig();
		config.setSheetName(sheetName);
		for(ExportExcelAnnotationsBean annotationsBean : annotationList){
			config.addProp(new Property(annotationsBean.getIndex(), annotationsBean.getName(),annotationsBean.getDesc(),
					annotationsBean.getType()));
			}
		config.setExportDataSource(createExportDataSource(objectList, clazz));
		return config;
	}
	
	/**
	 * 创建导出的结果数据
	 * 
	 * @param objectList  结果数据的集合
	 * @param clazz       数据源
	 * @return
	 * @throws Exception 
	 */
	private static List<?> createExportDataSource(List<?> objectList, Class<?> clazz) throws Exception {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		List<ExportExcelAnnotationsBean> annotationList = ExportExcelBeanUtil.getAnnotationList(clazz);
		for (Object o : objectList) {
			Map<String, Object> temp = new HashMap<String, Object>();
			Map<String, String> classInfoMap = ExportExcelParameterBase.getClassInfo(o);
			for (ExportExcelAnnotationsBean annotationsBean : annotationList) {
				// Every annotated name is matched against every entry, so a name missing from
				// classInfoMap is simply absent from that row's map rather than mapped to null.
				for (Map.Entry<String, String> entry : classInfoMap.entrySet()){
					if (entry.getKey().equals(annotationsBean.getName())) {
						String name = annotationsBean.getName();
						String value = entry.getValue();
						temp.put(name, value);
					}
				}
			}
			// One map per input object, kept in the same order as objectList.
			result.add(temp);
		}
		return result;
	}
	
	/**
	 * 检查传入参数的正确性
	 *
	 * @param objectList --数据源
	 * @param annotationList --注解集合
	 * @param sheetName --sheet标签的名字
	 * @return
	 */
	private static boolean dataValidate(List<?> objectList,List<ExportExcelAnnotationsBean> annotationList,String sheetName){
		if(null == objectList || null == annotationList || StringUtils.isBlank(sheetName)){
			return false;
		}
		return true;
	}
}
