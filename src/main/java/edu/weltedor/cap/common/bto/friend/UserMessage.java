/*
 * Carries one friend message between two users as a ByteBean. The ByteField index values 0 to 9
 * set the wire order: message id and both user ids, then sender avatar and level, content, send
 * time, type, voice duration and one reserved string. Accessors only read and write fields and do
 * not check the values they take.
 */
package edu.weltedor.cap.common.bto.friend;

import edu.weltedor.common.serialization.bytebean.ByteBean;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class UserMessage implements ByteBean {

    @ByteField(index = 0, bytes = 4, description = "消息ID标识 ")
    private long msgId;

    @ByteField(index = 1, bytes = 4, description = "源用户游戏ID")
    private long userId;

    @ByteField(index = 2, bytes = 4, description = "目标用户游戏ID")
    private long dstUserId;
    
    /**
     * Avatar and level are long fields whose annotations give bytes = 4, the same as the ids at
     * indexes 0 to 2.
     */
    @ByteField(index = 3, bytes = 4, description = "源用户头像")
    private long avatar;
    
    @ByteField(index = 4, bytes = 4, description = "源用户等级")
    private long level;
    
    @ByteField(index = 5, description = "消息内容")
    private String msgContent;

    /**
     * Unlike msgContent and reserved1, sendTime starts as an empty string, so getSendTime returns
     * non-null until a caller sets null.
     */
    @ByteField(index = 6, description = "消息产生时间")
    private String sendTime = "";

    /**
     * The annotation makes the type one byte wide, which holds the six listed codes, but setType
     * does not restrict values to them.
     */
    @ByteField(index = 7, bytes = 1, 
            description = "消息类型 0：文本 1：语音 2:魔法表情 3：请求加好友 4：通知好友请求 5：打招呼")
    private int type;
    
    /**
     * Duration defaults to zero and is set apart from type; nothing in this class ties it to voice
     * messages.
     */
    @ByteField(index = 8, bytes = 4, description = "语音时长单位秒")
    private long duration;
    
    @ByteField(index = 9)
    private String reserved1;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getDstUserId() {
        return dstUserId;
    }

    public void setDstUserId(long dstUserId) {
        this.dstUserId = dstUserId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
    
    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReserved1() {
        return reserved1;
    }

    public void setReserved1(String reserved1) {
        this.reserved1 = reserved1;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getAvatar() {
        return avatar;
    }

    public void setAvatar(long avatar) {
        this.avatar = avatar;
    }

    public long getLevel() {
        return level;
    }

    public void setLevel(long level) {
        this.level = level;
    }
    
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

}
