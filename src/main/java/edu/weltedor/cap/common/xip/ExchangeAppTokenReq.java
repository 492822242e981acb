/*
 * Request bean for swapping a third-party session for an app token. It holds the third user id,
 * session id, login source, key and game id at indexes 0 to 4, then the client's TerminalInfo
 * nested as index 5. The accessors do no validation, so null strings or a null terminal pass
 * through unchanged.
 */
package edu.weltedor.cap.common.xip;

import edu.weltedor.common.serialization.bytebean.annotation.ByteField;

/**
 * Asks for an app token in exchange for a third-party login session.
 */
public class ExchangeAppTokenReq extends AbstractXipRequest {

    @ByteField(index = 0)
    private String thirdUserId;

    @ByteField(index = 1)
    private String thirdSessionId;

    @ByteField(index = 2)
    private int loginSource;

    @ByteField(index = 3)
    private String thirdSecrityKey;

    @ByteField(index = 4)
    private int gameId;

    /**
     * A nested ByteBean, so its sixteen indexed fields travel inside this request.
     */
    @ByteField(index = 5)
    private TerminalInfo terminalInfo;

    public String getThirdUserId() {
        return thirdUserId;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    public String getThirdSessionId() {
        return thirdSessionId;
    }

    public void setThirdSessionId(String thirdSessionId) {
        this.thirdSessionId = thirdSessionId;
    }

    public int getLoginSource() {
        return loginSource;
    }

    public void setLoginSource(int loginSource) {
        this.loginSource = loginSource;
    }

    public String getThirdSecrityKey() {
        return thirdSecrityKey;
    }

    public void setThirdSecrityKey(String thirdSecrityKey) {
        this.thirdSecrityKey = thirdSecrityKey;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public TerminalInfo getTerminalInfo() {
        return terminalInfo;
    }

    public void setTerminalInfo(TerminalInfo terminalInfo) {
        this.terminalInfo = terminalInfo;
    }
}
