/*
 * Groups a sheet name, its ordered columns and the row objects, which can be of any type.
 */
package edu.weltedor.cap.common.excel;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet to export: its name, its columns and its rows.
 */
public class ExcelSheetConfig {
	private String sheetName;
	/**
	 * Starts empty and never null; getProps returns this same list, so callers can change it
	 * directly.
	 */
	private List<Property> props = new ArrayList<Property>();
	/**
	 * Null until setExportDataSource is called.
	 */
	private List<?> exportDataSource;

	public String getSheetName() {
		return sheetName;
	}

	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	public List<Property> getProps() {
		return props;
	}

	public void addProp(Property prop) {
		props.add(prop);
	}

	public List<?> getExportDataSource() {
		return exportDataSource;
	}

	public void setExportDataSource(List<?> exportDataSource) {
		this.exportDataSource = exportDataSource;
	}
}
