/*
 * Base for every response bean: holds the error code and message that all replies share, plus an
 * identification kept outside the byte-indexed layout. A refused login in the course tests comes
 * back with a non-zero code, a message and no payload.
 */
package edu.weltedor.cap.common.xip;

import edu.weltedor.common.serialization.bytebean.ByteBean;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Base of the responses: errorCode 0 is success. The two take byte indexes 0 and 1, so the
 * subclasses' fields start at 2.
 */
public abstract class AbstractXipResponse implements ByteBean {

    private String identification;

    @ByteField(index = 0, bytes = 4)
    private int errorCode;

    @ByteField(index = 1)
    private String errorMessage;

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
