/*
 * Immutable value filled by the nested Builder, whose setters each return the builder so calls can
 * be chained.
 */
package edu.weltedor.cap.common.excel.export;

import edu.weltedor.cap.common.excel.Type;

/**
 * 注解信息Bean
 */
public class ExportExcelAnnotationsBean {
	private final int index;
	private final String name;
	private final String desc;
	private final Type type;

	private ExportExcelAnnotationsBean(Builder builder) {
		this.index = builder.index;
		this.name = builder.name;
		this.desc = builder.desc;
		this.type = builder.type;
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

	public static class Builder {
		private int index;
		private String name;
		private String desc;
		private Type type;

		public Builder index(int index) {
			this.index = index;
			return this;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public Builder desc(String desc) {
			this.desc = desc;
			return this;
		}

		public Builder type(Type type) {
			this.type = type;
			return this;
		}

		/**
		 * Copies the builder's current values into a new bean. Fields never set keep 0 or null, so
		 * new Builder().index(2).name("ip").builder() gives index 2, name "ip", and desc and type
		 * null. Setter calls made afterwards do not change beans already built.
		 */
		public ExportExcelAnnotationsBean builder() {
			return new ExportExcelAnnotationsBean(this);
		}
	}
}
