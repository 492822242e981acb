/*
 * Response to a public mail send, carrying the assigned mail id as its one byte field at index 2.
 */
package edu.weltedor.cap.common.xip.ims;

import edu.weltedor.cap.common.ImsMessageCode;
import edu.weltedor.cap.common.xip.AbstractXipResponse;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;
import edu.weltedor.common.serialization.protocol.annotation.SignalCode;

@SignalCode(messageCode = ImsMessageCode.MSGCODE_CAP_PUBLICMAIL_SEND_RESP)
public class SendPublicMailResp extends AbstractXipResponse {

    /**
     * Only four bytes are declared for this field, although the value is held in a long.
     */
    @ByteField(index = 2, bytes = 4)
    private long mailId;

    public long getMailId() {
        return mailId;
    }

    public void setMailId(long mailId) {
        this.mailId = mailId;
    }

}
