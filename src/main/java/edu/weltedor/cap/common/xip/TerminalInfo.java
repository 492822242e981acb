/*
 * Describes the client device and app for a login as sixteen byte-indexed fields, 0 to 15, and is
 * nested at index 5 of ExchangeAppTokenReq. Every field has a getter, but only ip and appId have
 * setters, so code here can change only those two after construction. The terminal service tests
 * build instances with just those two set, leaving the rest null or 0. toString prints every field
 * by reflection for logs.
 */
package edu.weltedor.cap.common.xip;

import edu.weltedor.common.serialization.bytebean.ByteBean;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * The client's terminal, sent with a login; ip is filled in by the server.
 */
public class TerminalInfo implements ByteBean {

    @ByteField(index = 0)
    private String hsman;

    @ByteField(index = 1)
    private String hstype;

    @ByteField(index = 2)
    private String imei;

    @ByteField(index = 3)
    private String imsi;

    @ByteField(index = 4)
    private String lac;

    @ByteField(index = 5)
    private String osVer;

    @ByteField(index = 6)
    private int ramSize;

    @ByteField(index = 7)
    private int screenHeight;

    @ByteField(index = 8)
    private int screenWidth;

    @ByteField(index = 9)
    private String smsCenter;

    /**
     * One of the two fields with a setter; the terminal service tests set it and read the same IP
     * back from the stored record.
     */
    @ByteField(index = 10)
    private String ip;

    @ByteField(index = 11)
    private String networkType;

    @ByteField(index = 12)
    private String channelId;

    @ByteField(index = 13)
    private String appId;

    @ByteField(index = 14)
    private String appVersion;

    @ByteField(index = 15)
    private int provider;

    public String getHsman() {
    	return hsman;
    }

    public String getHstype() {
    	return hstype;
    }

    public String getImei() {
    	return imei;
    }

    public String getImsi() {
    	return imsi;
    }

    public String getLac() {
    	return lac;
    }

    public String getOsVer() {
    	return osVer;
    }

    public int getRamSize() {
    	return ramSize;
    }

    public int getScreenHeight() {
    	return screenHeight;
    }

    public int getScreenWidth() {
    	return screenWidth;
    }

    public String getSmsCenter() {
    	return smsCenter;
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

    public String getChannelId() {
    	return channelId;
    }

    public String getAppId() {
    	return appId;
    }

    /**
     * May hold any text; the backup-replay test stores an appId with a single quote and expects it
     * back intact.
     */
    public void setAppId(String appId) {
    	this.appId = appId;
    }

    public String getAppVersion() {
    	return appVersion;
    }

    public int getProvider() {
    	return provider;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
