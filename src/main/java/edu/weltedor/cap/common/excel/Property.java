/*
 * Immutable column description: index, name, desc and Type are fixed in the constructor and have
 * no setters.
 */
package edu.weltedor.cap.common.excel;

/**
 * One column of an exported sheet.
 */
public class Property {
	private int index;
	private String name;
	private String desc;
	private Type type;

	public Property(int index, String name, String desc, Type type) {
		this.index = index;
		this.name = name;
		this.desc = desc;
		this.type = type;
	}

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public Type getType() {
		return type;
	}
}
