/*
 * Response for the new-mail-count message code holding two counts, private and public, each
 * declared two bytes wide. Index 3 puts the private count ahead of the public one.
 */
package edu.weltedor.cap.common.xip.ims;

import edu.weltedor.cap.common.ImsMessageCode;
import edu.weltedor.cap.common.xip.AbstractXipResponse;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;
import edu.weltedor.common.serialization.protocol.annotation.SignalCode;

@SignalCode(messageCode = ImsMessageCode.MSGCODE_CAP_SITEMAIL_NEW_COUNTS_RESP)
public class GetNewMailCountResp extends AbstractXipResponse {

    /**
     * A two-byte width allows 65536 distinct values, so larger counts do not fit.
     */
    @ByteField(index = 3, bytes = 2, description = "新站内信数量")
    private int privateMailCount;

    @ByteField(index = 4, bytes = 2)
    private int publicMailCount;

    public int getPublicMailCount() {
        return publicMailCount;
    }

    public void setPublicMailCount(int publicMailCount) {
        this.publicMailCount = publicMailCount;
    }

    public int getPrivateMailCount() {
        return privateMailCount;
    }

    public void setPrivateMailCount(int privateMailCount) {
        this.privateMailCount = privateMailCount;
    }
}
