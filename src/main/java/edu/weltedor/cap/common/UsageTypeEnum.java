/*
 * Lists three usage types, each with an int code and a description. The setters change the one
 * shared enum constant, so every user of that constant sees the change.
 */
package edu.weltedor.cap.common;

/**
 * UsageTypeEnum 用处类型 :<br>
 */
public enum UsageTypeEnum {
	ANNOUNCEMENT(1,"公告"), PRODUCT(2, "商品"), LOTTERY(3,"抽奖");
	
	
	private int usageType;
	private String desc;
	
	private UsageTypeEnum(int usageType,String desc){
		this.usageType = usageType;
		this.desc = desc;
	}
	
	public int getUsageType() {
		return usageType;
	}
	public void setUsageType(int usageType) {
		this.usageType = usageType;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	

}
