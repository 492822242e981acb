/*
 * Serializable because CommonModule keeps these in the thirdLoginCache Ehcache, keyed by String.
 * The bean has no logic: three fields with accessors, and a toString built by reflection.
 */
package edu.weltedor.cap.common.dal.domain;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Ties a third-party id and its login source to a local user id.
 */
public class ThirdQuickLoginInfo implements Serializable {
	private static final long serialVersionUID = -2280397623151932376L;
	private String thirdId;
	private int source;
	private long userId;
	public String getThirdId() {
		return thirdId;
	}
	public void setThirdId(String thirdId) {
		this.thirdId = thirdId;
	}
	public int getSource() {
		return source;
	}
	public void setSource(int source) {
		this.source = source;
	}
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	@Override
	public String toString() {
		// Prints something like ThirdQuickLoginInfo[thirdId=abc,source=1,userId=7], with null
		// values shown as <null>.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
	
}
