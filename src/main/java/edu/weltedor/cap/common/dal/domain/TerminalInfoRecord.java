/*
 * A plain serializable bean holding one terminal snapshot per user and day. toString prints every
 * instance field by reflection, and toInsertSql renders the same fields as a single INSERT for
 * terminal_info_record.
 */
package edu.weltedor.cap.common.dal.domain;

import edu.weltedor.cap.common.StringUtil;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * A user's terminal as recorded on one day (currentDate, yyyyMMdd).
 */
public class TerminalInfoRecord implements Serializable {
	/**
	 * Fixed value, so a compatible class change can still read records serialized earlier.
	 */
	private static final long serialVersionUID = -4407196436911218069L;
	/**
	 * Written into the INSERT without quoting, as are the four other numeric fields.
	 */
	private long userId;
	/**
	 * Goes into the record_date column, in yyyyMMdd form per the class comment.
	 */
	private String currentDate;
	private String hsman;
	private String hstype;
	private String imei;
	private String imsi;
	private String lac;
	private String osVer;
	private int ramSize;
	private int screenHeight;
	private int screenWidth;
	private String smsCenter;
	private String ip;
	private String networkType;
	private String channelId;
	private String appId;
	private String appVersion;
	/**
	 * Kept as a raw int; no check ties it to ProviderTypeEnum's codes.
	 */
	private int provider;
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public String getCurrentDate() {
		return currentDate;
	}
	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}
	public String getHsman() {
		return hsman;
	}
	public void setHsman(String hsman) {
		this.hsman = hsman;
	}
	public String getHstype() {
		return hstype;
	}
	public void setHstype(String hstype) {
		this.hstype = hstype;
	}
	public String getImei() {
		return imei;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public String getImsi() {
		return imsi;
	}
	public void setImsi(String imsi) {
		this.imsi = imsi;
	}
	public String getLac() {
		return lac;
	}
	public void setLac(String lac) {
		this.lac = lac;
	}
	public String getOsVer() {
		return osVer;
	}
	public void setOsVer(String osVer) {
		this.osVer = osVer;
	}
	public int getRamSize() {
		return ramSize;
	}
	public void setRamSize(int ramSize) {
		this.ramSize = ramSize;
	}
	public int getScreenHeight() {
		return screenHeight;
	}
	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}
	public int getScreenWidth() {
		return screenWidth;
	}
	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}
	public String getSmsCenter() {
		return smsCenter;
	}
	public void setSmsCenter(String smsCenter) {
		this.smsCenter = smsCenter;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getNetworkType() {
		return networkType;
	}
	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}
	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public int getProvider() {
		return provider;
	}
	public void setProvider(int provider) {
		this.provider = provider;
	}
	@Override
	public String toString() {
		// SHORT_PREFIX_STYLE prints the simple class name and the fields in brackets, for example
		// TerminalInfoRecord[userId=7,currentDate=<null>,...], and leaves out the static
		// serialVersionUID.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

	/**
	 * The record as one INSERT statement, to be replayed when its batch could not be written.
	 */
	public String toInsertSql() {
		// There are eighteen columns and eighteen values in the same order: each string passes
		// through StringUtil.escapeSingleQuotes and each number is appended as it is, so userId 7
		// with ramSize 2048 gives "VALUES (7, " and later ", 2048, ". A new field needs its column
		// and its value added at the same position. The closing ";" lets CommonModule.runScript,
		// whose ScriptRunner splits statements at semicolons, replay a file of these lines.
		return "INSERT INTO terminal_info_record (user_id, record_date, hsman, hstype, imei, imsi, lac,"
				+ " os_ver, ram_size, screen_height, screen_width, sms_center, ip, network_type, channel_id,"
				+ " app_id, app_version, provider) VALUES ("
				+ userId
				+ ", " + StringUtil.escapeSingleQuotes(currentDate)
				+ ", " + StringUtil.escapeSingleQuotes(hsman)
				+ ", " + StringUtil.escapeSingleQuotes(hstype)
				+ ", " + StringUtil.escapeSingleQuotes(imei)
				+ ", " + StringUtil.escapeSingleQuotes(imsi)
				+ ", " + StringUtil.escapeSingleQuotes(lac)
				+ ", " + StringUtil.escapeSingleQuotes(osVer)
				+ ", " + ramSize
				+ ", " + screenHeight
				+ ", " + screenWidth
				+ ", " + StringUtil.escapeSingleQuotes(smsCenter)
				+ ", " + StringUtil.escapeSingleQuotes(ip)
				+ ", " + StringUtil.escapeSingleQuotes(networkType)
				+ ", " + StringUtil.escapeSingleQuotes(channelId)
				+ ", " + StringUtil.escapeSingleQuotes(appId)
				+ ", " + StringUtil.escapeSingleQuotes(appVersion)
				+ ", " + provider + ");";
	}
}
