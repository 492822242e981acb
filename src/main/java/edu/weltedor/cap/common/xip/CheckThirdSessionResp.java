/*
 * Reply to the session check: after the base class's error code and message it carries, at indexes
 * 2 and 3, the third-party login id and a reserved string.
 */
package edu.weltedor.cap.common.xip;

import edu.weltedor.common.serialization.bytebean.annotation.ByteField;

/**
 * The sign-in proxy's answer: the third-party login id of a valid session.
 */
public class CheckThirdSessionResp extends AbstractXipResponse {

    @ByteField(index = 2)
    private String thirdLoginId;

    @ByteField(index = 3)
    private String reservedParameter;

    public String getThirdLoginId() {
        return thirdLoginId;
    }

    public void setThirdLoginId(String thirdLoginId) {
        this.thirdLoginId = thirdLoginId;
    }

    public String getReservedParameter() {
        return reservedParameter;
    }

    public void setReservedParameter(String reservedParameter) {
        this.reservedParameter = reservedParameter;
    }
}
