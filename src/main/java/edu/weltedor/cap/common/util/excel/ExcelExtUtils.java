/*
 * Static entry point that passes an export request unchanged to the ExcelHandleFactory singleton,
 * which writes an .xls or .zip download to the response.
 */
package edu.weltedor.cap.common.util.excel;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExcelExtUtils {
	
	public static  <T> void exportToZipExcel (HttpServletRequest request,HttpServletResponse response,List<T> list,Class<?> clz, String fileName) throws Exception {
		ExcelHandleFactory.getInstance().exportToZipExcel(request, response, list, clz, fileName);

	}

}
