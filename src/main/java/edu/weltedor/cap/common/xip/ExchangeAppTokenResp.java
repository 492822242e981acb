/*
 * Login reply: after the base error fields it holds, at indexes 2 to 4, the long joyId, a reserved
 * string and the app token. The course tests get the same joyId for repeated logins of one
 * third-party user, and a null token when the session is refused.
 */
package edu.weltedor.cap.common.xip;

import edu.weltedor.common.serialization.bytebean.annotation.ByteField;

/**
 * The app token and the local user id (joyId) for a checked third-party login.
 */
public class ExchangeAppTokenResp extends AbstractXipResponse {

    @ByteField(index = 2)
    private long joyId;

    @ByteField(index = 3)
    private String reservedParameter;

    @ByteField(index = 4)
    private String appToken;

    public long getJoyId() {
        return joyId;
    }

    public void setJoyId(long joyId) {
        this.joyId = joyId;
    }

    public String getReservedParameter() {
        return reservedParameter;
    }

    public void setReservedParameter(String reservedParameter) {
        this.reservedParameter = reservedParameter;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }
}
