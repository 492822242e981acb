/*
 * Response for message code 201039 whose only byte field, at index 2, is a list of scroll message
 * entries.
 */
package edu.weltedor.cap.common.xip.ims;

import edu.weltedor.cap.common.bto.ims.ScrollMsgInfo;
import edu.weltedor.cap.common.xip.AbstractXipResponse;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;
import edu.weltedor.common.serialization.protocol.annotation.SignalCode;

import java.util.ArrayList;

@SignalCode(messageCode = 201039)
public class PullScrollMsgResp extends AbstractXipResponse{

    /**
     * Not initialised, so this stays null until setScrollMsgList is called, unlike the list in
     * GetMailListResp.
     */
    @ByteField(index = 2)
    private ArrayList<ScrollMsgInfo> scrollMsgList;

    public ArrayList<ScrollMsgInfo> getScrollMsgList() {
        return scrollMsgList;
    }

    public void setScrollMsgList(ArrayList<ScrollMsgInfo> scrollMsgList) {
        this.scrollMsgList = scrollMsgList;
    }
}
