/*
 * Request bean listing, at byte indexes 0 to 6, the app, channel, game, login source, security
 * key, session and third-party user that the session check needs. Accessors are plain get/set
 * pairs with no checks. ExchangeAppTokenReq carries several of the same values under other indexes
 * and names (thirdSessionId, thirdSecrityKey), so values copied between the two must be matched by
 * name, not by index.
 */
package edu.weltedor.cap.common.xip;

import edu.weltedor.common.serialization.bytebean.annotation.ByteField;

/**
 * Asks the sign-in proxy whether a third-party session is valid.
 */
public class CheckThirdSessionReq extends AbstractXipRequest {

    /**
     * Indexes start at 0 here, unlike the response subclasses, which start at 2 after the base
     * class's two fields.
     */
    @ByteField(index = 0)
    private String appId;

    @ByteField(index = 1)
    private String channelId;

    @ByteField(index = 2)
    private int gameId;

    @ByteField(index = 3)
    private int loginSource;

    @ByteField(index = 4)
    private String securityKey;

    @ByteField(index = 5)
    private String sessionId;

    @ByteField(index = 6)
    private String thirdUserId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getLoginSource() {
        return loginSource;
    }

    public void setLoginSource(int loginSource) {
        this.loginSource = loginSource;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }
}
