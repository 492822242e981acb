/*
 * Describes one scrolling message for ByteBean encoding: an id, a type, a tag name, a repeat count
 * and the text, in that index order. Accessors are plain field copies, and toString prints all
 * fields on one line by reflection in short-prefix style.
 */
package edu.weltedor.cap.common.bto.ims;

import edu.weltedor.common.serialization.bytebean.ByteBean;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class ScrollMsgInfo implements ByteBean {

    @ByteField(index = 0)
    private String scrollMsgId;

    /**
     * The annotations make the type two bytes wide and the repeat count one byte, though both are
     * held in int fields that the setters do not range-check.
     */
    @ByteField(index = 1, bytes = 2)
    private int scrollMsgType;

    @ByteField(index = 2)
    private String scrollTagName;

    @ByteField(index = 3, bytes = 1)
    private int scrollTimes;

    @ByteField(index = 4)
    private String scrollMsg;

    public String getScrollMsgId() {
        return scrollMsgId;
    }

    public void setScrollMsgId(String scrollMsgId) {
        this.scrollMsgId = scrollMsgId;
    }

    public int getScrollMsgType() {
        return scrollMsgType;
    }

    public void setScrollMsgType(int scrollMsgType) {
        this.scrollMsgType = scrollMsgType;
    }

    public String getScrollTagName() {
        return scrollTagName;
    }

    public void setScrollTagName(String scrollTagName) {
        this.scrollTagName = scrollTagName;
    }

    public int getScrollTimes() {
        return scrollTimes;
    }

    public void setScrollTimes(int scrollTimes) {
        this.scrollTimes = scrollTimes;
    }

    public String getScrollMsg() {
        return scrollMsg;
    }

    public void setScrollMsg(String scrollMsg) {
        this.scrollMsg = scrollMsg;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
