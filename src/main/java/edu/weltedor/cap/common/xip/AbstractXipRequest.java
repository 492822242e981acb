package edu.weltedor.cap.common.xip;

import edu.weltedor.common.serialization.bytebean.ByteBean;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Base of the requests. identification travels in the message header, so the subclasses' byte
 * fields start at index 0; a response carries the identification of its request.
 */
public abstract class AbstractXipRequest implements ByteBean {

    private String identification;

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
