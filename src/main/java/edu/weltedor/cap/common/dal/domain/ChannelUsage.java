/*
 * Serializable record linking a channel to an integer reference id. It also holds an integer usage
 * type, an integer include value, and creation and modification times. Unlike ChannelGroupMapping,
 * the channel id here is a String.
 */
package edu.weltedor.cap.common.dal.domain;

import java.io.Serializable;
import java.util.Date;

public class ChannelUsage implements Serializable {
	private static final long serialVersionUID = -9025608072433096786L;
	private String channelId;
	private int refId;
	private int usageType;
	private int include;
	private Date createTime;
	private Date modifyTime;
	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public int getRefId() {
		return refId;
	}
	public void setRefId(int refId) {
		this.refId = refId;
	}
	public int getUsageType() {
		return usageType;
	}
	public void setUsageType(int usageType) {
		this.usageType = usageType;
	}
	public int getInclude() {
		return include;
	}
	public void setInclude(int include) {
		this.include = include;
	}
	/**
	 * The Date getters return the stored object itself and the setters keep the caller's object,
	 * so changing a shared Date changes this record.
	 */
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Date getModifyTime() {
		return modifyTime;
	}
	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}
	
}
