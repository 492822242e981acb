/*
 * Serializable bean that pairs a zone id with one nick name; CommonModule's zoneNickNameBuffer
 * holds these for ZoneNickNameDAOImpl.
 */
package edu.weltedor.cap.common.dal.domain;

import java.io.Serializable;

/**
 * One nick name of a zone's pool.
 */
public class ZoneNickName implements Serializable {
	private static final long serialVersionUID = 5581460391375830212L;
	private int zoneId;
	private String nickName;
	public int getZoneId() {
		return zoneId;
	}
	public void setZoneId(int zoneId) {
		this.zoneId = zoneId;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
}
