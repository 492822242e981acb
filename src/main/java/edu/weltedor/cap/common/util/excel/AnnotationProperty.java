/*
 * Mutable holder filled one field at a time through setters, with no constructor arguments and no
 * checks. Every field stays 0 or null until it is set.
 */
package edu.weltedor.cap.common.util.excel;

/**
 * An ExportExcelExtAnnotation read off one field.
 */
public class AnnotationProperty {
	private int index;
	private String name;
	/**
	 * One of DataTypeEnum's six cell types, from STRING to DOUBLE, or null while unset.
	 */
	private DataTypeEnum dataType;
	private String tittle;
	private String desc;
	private String dateformt;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DataTypeEnum getDataType() {
		return dataType;
	}

	public void setDataType(DataTypeEnum dataType) {
		this.dataType = dataType;
	}

	public String getTittle() {
		return tittle;
	}

	public void setTittle(String tittle) {
		this.tittle = tittle;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDateformt() {
		return dateformt;
	}

	public void setDateformt(String dateformt) {
		this.dateformt = dateformt;
	}
}
