package edu.weltedor.cap.common.dal.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * A user's app token and the time it was stored; kept in Redis.
 */
public class UserToken implements Serializable {
	private static final long serialVersionUID = 3914520711302585465L;
	private long userId;
	private String token;
	private Date date;
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	
}
