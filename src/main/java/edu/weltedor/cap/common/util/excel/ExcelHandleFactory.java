/*
 * Streams a list of beans to an HTTP response as .xls (HSSF) data, or as a zip of several .xls
 * files when the list is longer than the configured row limit. exportToZipExcel stores a
 * timestamped download name for the calling thread, sets the headers, then hands the response
 * stream to toExcel. toExcel turns the ExportExcelExtAnnotation fields of the given class into
 * column descriptors, writes one workbook per block of rows into a fresh temp folder, copies the
 * result to the stream and removes the folder. getObjectValue fills each cell through the bean's
 * getter. The static block must load export.properties before any of this runs.
 */
package edu.weltedor.cap.common.util.excel;

import edu.weltedor.common.lang.DateUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcelHandleFactory{

	private static final Logger logger = LoggerFactory
			.getLogger(ExcelHandleFactory.class);

	/**
	 * Private, so instances come only from the holder below.
	 */
	private ExcelHandleFactory() {
		super();
	}
	/**
	 * Holder class: its instance is created when getInstance first touches it, and class
	 * initialization runs once, so every caller shares one instance.
	 */
	public static class SingletonClassInstance {
		private static final ExcelHandleFactory instance = new ExcelHandleFactory();
	}

	public static ExcelHandleFactory getInstance() {
		return SingletonClassInstance.instance;
	}
	
	/**
	 * The caller's fileName is only a base. The response header uses it plus a yyyyMMddHHmmss
	 * stamp, while toExcel names the temp files with the bare base. IOExceptions are logged and
	 * swallowed; any other exception from toExcel propagates once the stream is closed.
	 */
	public <T> void exportToZipExcel(HttpServletRequest request,
			HttpServletResponse response, List<T> list, Class<?> clz,
			String fileName) throws Exception, IOException {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		// Must come before setResponseHeader, which reads this per-thread value to build the
		// download name: the base, a dash and fourteen timestamp digits.
		this.fileName.set(fileName + "-" + format.format(date));

		// Headers are set before anything is written to the body. The row count picks .xls or .zip
		// here and has to agree with the same test in toExcel.
		setResponseHeader(response, list.size());
		OutputStream out = null;
		try {
			out = response.getOutputStream();
			// DEFAULT_EXCEL_ROW_NUM is also the block length, so a list at or under the limit
			// yields exactly one file.
			toExcel(list, clz, request, DEFAULT_EXCEL_ROW_NUM, fileName, out);
		} catch (IOException e) {
			logger.error("ExcelServlet.doGet IO Exception..", "");
			logger.error(e.getMessage(), e);
		} finally {
			try {

				// Flushing and closing here commits the response even when toExcel failed.
				out.flush();
				out.close();
			} catch (IOException e) {
				logger.error("ExcelServlet.doGet() finally Exception..", "");
				logger.error(e.getMessage(), e);
			}
		}
	
	}
	
	/**
	 * Set per call, for the calling thread, by exportToZipExcel and read by setResponseHeader.
	 */
	private final ThreadLocal<String> fileName = new ThreadLocal<String>();

	private static String tempDir; //导出excel缓存路径

	/**
	 * Also the block length toExcel receives, so one .xls holds at most this many data rows, and
	 * the list size above which a zip is sent.
	 */
	private static int DEFAULT_EXCEL_ROW_NUM = 50000;//默认excel导出行数
	
	   static{
	        // Runs once at class load. It picks tempDir by whether os.name contains Windows and
	        // replaces the row limit with default_number. A missing or non-numeric default_number
	        // makes parseInt throw, which fails class initialization. An IOException is only
	        // printed, leaving tempDir unset and the limit at 50000.
	        Properties props = System.getProperties();
	        String osName = props.getProperty("os.name");
	        InputStream stream = ExcelHandleFactory.class.getClassLoader().getResourceAsStream("export.properties");
	        Properties p = new Properties();
	        try {
				p.load(stream);
				if(osName.contains("Windows")){//windows下
					tempDir = p.getProperty("tempDir_windows");
				}else{//linux or Unix下
					tempDir = p.getProperty("tempDir_other");
				}
				DEFAULT_EXCEL_ROW_NUM = Integer.parseInt(p.getProperty("default_number"));
				ExcelFileUtils.isExist(tempDir);
			} catch (IOException e1) {
				e1.printStackTrace();
			}

	    }

	/**
	 * The GBK bytes of the name are reread as ISO8859-1, so the header carries them byte for byte.
	 * Any failure, a null file name included, is logged and swallowed, and the export goes on with
	 * whatever headers were already set.
	 */
	private void setResponseHeader(HttpServletResponse response, int size) {
		try {
			response.setContentType("application/octet-stream;charset=UTF-8");

			// Same threshold as toExcel: at the default limit, 50000 rows give .xls and 50001 give
			// .zip.
			if (size <= DEFAULT_EXCEL_ROW_NUM) {
				response.setHeader("Content-Disposition", "attachment;filename="
				          + new String((fileName.get()).getBytes("GBK"), "ISO8859-1") + ".xls");
			} else {
				response.setHeader("Content-Disposition", "attachment;filename="
				          + new String((fileName.get()).getBytes("GBK"), "ISO8859-1") + ".zip");
			}
			response.addHeader("Pargam", "no-cache");
			response.addHeader("Cache-Control", "no-cache");
		} catch (Exception ex) {
			logger.error("ExcelServlet.setResponseHeader Exception..", "");
			logger.error(ex.getMessage(), ex);
		}
	}

	/**
	 * Writes one .xls per length rows into a folder of this call's own under tempDir, sends the
	 * zip or the xls files to out, then removes that folder. A fill error removes it and is thrown.
	 */
	private <T> void toExcel(List<T> list, Class<?> clz, HttpServletRequest request,int length, String fileName,
			OutputStream out) throws Exception {

		// Columns come only from fields declared on clz itself; each descriptor's index decides
		// its cell.
		List<AnnotationProperty> propertyList = getAnnotationPropertys(clz);
		Map<Integer, AnnotationProperty> propertyMap = getAnnotationPropertyMap(propertyList);
		List<String> fileNames = new ArrayList<String>();
		// A new, uniquely named folder per call keeps concurrent exports with the same base name
		// apart. The zip goes in it too, so all output sits under one folder that is removed at
		// the end.
		String dir = Files.createTempDirectory(Paths.get(tempDir), "export").toString();
		File zip = new File(dir + File.separator +  fileName + ".zip");
		// One file per started block: 120000 rows at 50000 gives 3 files, and exactly 100000 gives
		// 2. An empty list gives one header-only file.
		int n = Math.max(1, (list.size() + length - 1) / length);
		for (int j = 0; j < n; j++) {
			// A fresh workbook per block, each with its own header row, so every file opens on its
			// own.
			Workbook book = new HSSFWorkbook();// 创建工做簿
			Sheet sheet = book.createSheet("app"); // 建立工做表
			String file = dir + File.separator + fileName + "-" + j + ".xls";
			fileNames.add(file);
			FileOutputStream o = null;
			Exception fillError = null;
			try {
				o = new FileOutputStream(file);
				Row row = sheet.createRow(0);
				for (AnnotationProperty property : propertyList) {
					row.createCell(property.getIndex()).setCellValue(
							property.getTittle());
				}
				int rowNum = 1;
				// min is one past the last data row of this block: the remaining count plus one,
				// capped at length plus one. For 120000 rows at 50000, block 2 gets min 20001, so
				// rows 1 to 20000 hold list items 100000 to 119999.
				int min = list.size() - (j * length) + 1 > length + 1 ? length + 1
						: list.size() - (j * length) + 1;
				for (int i = 1; i < min; i++) {
					// rowNum ends one past the last data row, which is where the empty closing row
					// is added after the loop.
					rowNum++;
					T t = list.get(length * j + i - 1);
					row = sheet.createRow(i);
					for (int k = 0; k < propertyList.size(); k++) {
						// Columns are looked up by position 0 to count-1. A position with no
						// descriptor gives null, which getObjectValue skips, so data lands only
						// for indexes in that range.
						getObjectValue(t, propertyMap.get(k), row, k);
					}
				}
				// 增加最后一行
				row = sheet.createRow(rowNum);
			} catch (Exception e) {
				logger.error("ExcelServlet.toExcel(), 写到临时文件报错", "");
				logger.error(e.getMessage(), e);
				fillError = e;
			}
				try {
					// Runs even after a fill error, so the temp file is written and closed before
					// the folder is removed and the error thrown.
					book.write(o);
				} catch (Exception ex) {
					logger.error("ExcelServlet.toExcel(), 导出到用户界面报错", "");
					logger.error(ex.getMessage(), ex);
				} finally {
					o.flush();
					o.close();
				}
				if (fillError != null) {
					ExcelFileUtils.delAllFile(dir);
					new File(dir).delete();
					throw fillError;
				}
		}

		// Keeps block order, so files are sent or zipped as block 0, 1, 2 and so on.
		File[] srcfile = new File[fileNames.size()];
		int n1 = fileNames.size();
		for (int i = 0; i < n1; i++) {
			srcfile[i] = new File(fileNames.get(i));
		}

		// Must match setResponseHeader's test so the bytes agree with the .zip or .xls name
		// already sent.
		if (list.size() > DEFAULT_EXCEL_ROW_NUM) {
			ExcelFileUtils.zipFiles(srcfile, zip);
			try (FileInputStream inStream = new FileInputStream(zip)) {
				byte[] buf = new byte[4096];
				int readLength;
				while ((readLength = inStream.read(buf)) != -1) {
					out.write(buf, 0, readLength);//输出到浏览器
				}
			}
		} else {
			byte[] buf = new byte[1024];
			// With length equal to the limit, as exportToZipExcel passes it, this branch has one
			// file, so the body is a single .xls.
			for (int i = 0; i < srcfile.length; i++) {
				try (FileInputStream in = new FileInputStream(srcfile[i])) {
					int len;
					while ((len = in.read(buf)) > 0) {
						out.write(buf, 0, len);
					}
				}
			}
		}
		// 删除临时文件
		ExcelFileUtils.delAllFile(dir);
		// A directory can only be removed once it is empty, so this must follow delAllFile.
		new File(dir).delete();
	}

	/**
	 * Finds the field of t's runtime class whose name equals the descriptor's name and calls its
	 * get-prefixed getter. The value is written by the field's declared type: String, Integer,
	 * Long, Double and Float as typed cells, Date as text, and anything else, primitives included,
	 * as toString text. A null bean, null value or unmatched name leaves the cell empty; a missing
	 * getter throws.
	 */
	private <T> void getObjectValue(T t,
			AnnotationProperty annotationProperty, Row row, int index)
			throws Exception {
		if (annotationProperty == null) {
			return;
		}
		Object result = null;
		if (t != null) {
			Class<?> clz = t.getClass();
			Field[] fields = clz.getDeclaredFields();
			for (Field field : fields) {
				String fieldName = field.getName();
				if (fieldName.equals(annotationProperty.getName())) {
					if (field.getGenericType().toString()
							.equals("class java.lang.String")) {
						Method m = t
								.getClass()
								.getMethod("get" + getMethodName(field.getName()));
						result = m.invoke(t);
						if (result != null) {
							row.createCell(index).setCellValue(
									(String) m.invoke(t));
						}
						break;
					}

					if (field.getGenericType().toString()
							.equals("class java.lang.Integer")) {
						Method m = t
								.getClass()
								.getMethod("get" + getMethodName(field.getName()));
						result = m.invoke(t);
						if (result != null) {
							row.createCell(index).setCellValue(
									(Integer) m.invoke(t));
						}
						break;
					}

					if (field.getGenericType().toString()
							.equals("class java.lang.Long")) {
						Method m = t
								.getClass()
								.getMethod("get" + getMethodName(field.getName()));
						result = m.invoke(t);
						if (result != null) {
							row.createCell(index).setCellValue(
									(Long) m.invoke(t));
						}
						break;
					}

					if (field.getGenericType().toString()
							.equals("class java.lang.Double")) {
						Method m = t
								.getClass()
								.getMethod("get" + getMethodName(field.getName()));
						result = m.invoke(t);
						if (result != null) {
							row.createCell(index).setCellValue(
									(Double) m.invoke(t));
						}
						break;
					}

					if (field.getGenericType().toString()
							.equals("class java.util.Date")) {
						Method m = t
								.getClass()
								.getMethod("get" + getMethodName(field.getName()));
						// result stays null for dates, so the dataType conversion below never
						// touches them.
						Object dateObj = m.invoke(t);
						
						if (dateObj != null) {
							// A dateFormt on the annotation takes precedence, and the date is
							// formatted with it by DateUtil.
							if(StringUtils.isNotBlank(annotationProperty.getDateformt())){
								row.createCell(index).setCellValue(
										DateUtil.formatDate((Date)dateObj,annotationProperty.getDateformt()));
								break;
							}
							// Without a pattern, Date.toString's fixed English layout (weekday,
							// month, day, time, zone, year) is split on spaces. This gives
							// year-month-day time, with the month as an unpadded number from
							// MonthShortEnum and the day kept as printed, such as 05.
							String objToStr = dateObj.toString();
							String[] dArgs = objToStr.split(" ");
							String dateStr = dArgs[5] +"-"+ MonthShortEnum.getMonthShortEnum(dArgs[1]).getMonth()
									+"-"+ dArgs[2] +" "+ dArgs[3];
							row.createCell(index).setCellValue(dateStr);
						}
						break;
					}

					if (field.getGenericType().toString()
							.equals("class java.lang.Float")) {
						Method m = t
								.getClass()
								.getMethod("get" + getMethodName(field.getName()));
						result = m.invoke(t);
						if (result != null) {
							row.createCell(index).setCellValue(
									(Float) m.invoke(t));
						}
						break;
					} else {
						// Reached for any type not matched above, such as an int field. The value
						// 5 is written as the text "5" and kept in result, so an INTEGER dataType
						// below rewrites it as the number 5.
						Method m = t
								.getClass()
								.getMethod("get" + getMethodName(field.getName()));
						Object obj = m.invoke(t);
						if (obj != null) {
							result = obj.toString();
							row.createCell(index).setCellValue(
									String.valueOf(m.invoke(t)));
						}
					}

				}

			}
		}
		// A second pass by the descriptor's dataType overwrites the cell just written. STRING
		// turns non-text results into text, the numeric types parse text results, and every other
		// pairing leaves the cell as it is.
		if (result != null) {
			DataTypeEnum dataType = annotationProperty.getDataType();
			Class<?> clz = result.getClass();
			String className = clz.getName();
			if (dataType == DataTypeEnum.STRING
					&& !"java.lang.String".equals(className)) {
				row.createCell(index).setCellValue(String.valueOf(result));
				return;
			}
			if (dataType == DataTypeEnum.SHORT
					&& "java.lang.String".equals(className)) {
				row.createCell(index).setCellValue(
						Short.parseShort((String) result));
				return;
			}
			// Numeric dataTypes convert only String values, e.g. "42" with INTEGER becomes the
			// number 42. Unparsable text throws, and toExcel fails the export.
			if (dataType == DataTypeEnum.INTEGER
					&& "java.lang.String".equals(className)) {
				row.createCell(index).setCellValue(
						Integer.parseInt((String) result));
				return;
			}
			if (dataType == DataTypeEnum.LONG
					&& "java.lang.String".equals(className)) {
				String d = (String) result;
				row.createCell(index).setCellValue(Long.parseLong(d));
				return;
			}
			if (dataType == DataTypeEnum.FLOAT
					&& "java.lang.String".equals(className)) {
				String d = (String) result;
				row.createCell(index).setCellValue(Float.parseFloat(d));
				return;
			}
			if (dataType == DataTypeEnum.DOUBLE
					&& "java.lang.String".equals(className)) {
				String d = (String) result;
				row.createCell(index).setCellValue(Double.parseDouble(d));
				return;
			}
		}

	}

	private String getMethodName(String fieldName) throws Exception {
		byte[] items = fieldName.getBytes();
		// Upper-cases the first byte by shifting within ASCII, so the field name must start with a
		// lowercase ASCII letter: userName gives UserName. An empty name throws.
		items[0] = (byte) ((char) items[0] - 'a' + 'A');
		return new String(items);
	}

	private Map<Integer, AnnotationProperty> getAnnotationPropertyMap(
			List<AnnotationProperty> propertyList) {
		// A repeated index keeps the descriptor put last.
		Map<Integer, AnnotationProperty> map = new HashMap<Integer, AnnotationProperty>();
		if (propertyList != null) {
			for (AnnotationProperty property : propertyList) {
				map.put(property.getIndex(), property);
			}
		}
		return map;
	}

	private List<AnnotationProperty> getAnnotationPropertys(Class<?> clz) {
		List<AnnotationProperty> list = new ArrayList<AnnotationProperty>();
		// getDeclaredFields excludes inherited fields and has no set order, so placement relies on
		// index rather than list position.
		Field[] fields = clz.getDeclaredFields();
		AnnotationProperty annotationProperty;
		for (Field field : fields) {
			ExportExcelExtAnnotation ee = field
					.getAnnotation(ExportExcelExtAnnotation.class);
			if (ee != null) {
				annotationProperty = new AnnotationProperty();
				annotationProperty.setIndex(ee.index());
				// This name, not the annotated field's own name, is what getObjectValue matches
				// against the bean's fields.
				annotationProperty.setName(ee.name());
				annotationProperty.setDataType(ee.dataType());
				annotationProperty.setTittle(ee.tittle());
				annotationProperty.setDesc(ee.desc());
				annotationProperty.setDateformt(ee.dateFormt());
				list.add(annotationProperty);
			}
		}
		return list;
	}

}
