/*
 * Response for the site mail list message code, carrying a mail type, a refresh interval and a
 * list of SiteMail entries as byte fields at indices 2, 3 and 4. The list starts empty and grows
 * one entry per addMail call, while setMailList swaps in a whole list. toString prints every field
 * by reflection.
 */
package edu.weltedor.cap.common.xip.ims;

import edu.weltedor.cap.common.ImsMessageCode;
import edu.weltedor.cap.common.bto.ims.SiteMail;
import edu.weltedor.cap.common.xip.AbstractXipResponse;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;
import edu.weltedor.common.serialization.protocol.annotation.SignalCode;

import java.util.ArrayList;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@SignalCode(messageCode = ImsMessageCode.MSGCODE_CAP_SITEMAIL_MAIL_LIST_RESP)
public class GetMailListResp extends AbstractXipResponse {

    /**
     * Declared one byte wide although held in an int, so values above 255 do not fit that width.
     */
    @ByteField(index = 2, bytes = 1)
    private int mailType;

    @ByteField(index = 3, bytes = 2)
    private int refreshInterval;

    /**
     * Initialised here, so addMail works on a fresh instance without a prior setMailList call.
     */
    @ByteField(index = 4)
    private ArrayList<SiteMail> mailList = new ArrayList<SiteMail>();

    public int getMailType() {
        return mailType;
    }

    public void setMailType(int mailType) {
        this.mailType = mailType;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public ArrayList<SiteMail> getMailList() {
        return mailList;
    }

    /**
     * Passing null here makes a later addMail throw NullPointerException.
     */
    public void setMailList(ArrayList<SiteMail> mailList) {
        this.mailList = mailList;
    }

    public void addMail(SiteMail mail) {
        this.mailList.add(mail);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
