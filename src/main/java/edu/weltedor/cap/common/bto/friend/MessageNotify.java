/*
 * Holds a friend-message notification that is encoded and decoded as a ByteBean. The ByteField
 * index values fix the wire order: source user, then target user, then count, then two reserved
 * strings. Getters and setters only copy fields, and toString dumps every field by reflection.
 */
package edu.weltedor.cap.common.bto.friend;

import edu.weltedor.common.serialization.bytebean.ByteBean;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class MessageNotify implements ByteBean {

    /**
     * The user ids are kept in long fields although their annotations give bytes = 4.
     */
    @ByteField(index = 0, bytes = 4, description = "源用户游戏ID")
    private long srcUserId;

    @ByteField(index = 1, bytes = 4, description = "目标用户游戏ID")
    private long dstUserId;

    @ByteField(index = 2, bytes = 4, description = "消息数量")
    private int msgCount;

    /**
     * The reserved strings have no bytes width in their annotations and stay null until set.
     */
    @ByteField(index = 3)
    private String reserved1;

    @ByteField(index = 4)
    private String reserved2;

    public long getSrcUserId() {
        return srcUserId;
    }

    public void setSrcUserId(long srcUserId) {
        this.srcUserId = srcUserId;
    }

    public long getDstUserId() {
        return dstUserId;
    }

    public void setDstUserId(long dstUserId) {
        this.dstUserId = dstUserId;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public String getReserved1() {
        return reserved1;
    }

    public void setReserved1(String reserved1) {
        this.reserved1 = reserved1;
    }

    public String getReserved2() {
        return reserved2;
    }

    public void setReserved2(String reserved2) {
        this.reserved2 = reserved2;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
