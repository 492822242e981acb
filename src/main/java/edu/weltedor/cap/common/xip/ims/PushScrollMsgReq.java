/*
 * Request for message code 101043 that pushes one scrolling announcement: an id, a type, a tag
 * name, the text, a scroll count and creation and expiry times. Seven byte fields sit at indices 0
 * through 6. The strings declare no width, while the numbers declare four or eight bytes. Each
 * field is filled through its setter before sending, and the class itself checks no value.
 */
package edu.weltedor.cap.common.xip.ims;

import edu.weltedor.cap.common.xip.AbstractXipRequest;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;
import edu.weltedor.common.serialization.protocol.annotation.SignalCode;

@SignalCode(messageCode = 101043)
public class PushScrollMsgReq extends AbstractXipRequest {

    /**
     * Index 0 places the id first; like the other strings it is null until set.
     */
    @ByteField(index = 0)
    private String scrollMsgId;

    /*** 公告消息类型 */
    @ByteField(index = 1, bytes = 4)
    private int scrollMsgType;

    /*** 标签名 */
    @ByteField(index = 2)
    private String scrollTagName;

    /*** 公告内容 */
    @ByteField(index = 3)
    private String scrollMsg;

    /*** 滚动次数 */
    @ByteField(index = 4, bytes = 4)
    private int scrollTimes;

    /*** 消息创建时间 */
    @ByteField(index = 5, bytes = 8)
    private long scrollMsgCreateTime;

    /*** 消息失效时间 */
    @ByteField(index = 6, bytes = 8)
    private long scrollMsgExpireTime;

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

    public String getScrollMsg() {
        return scrollMsg;
    }

    public void setScrollMsg(String scrollMsg) {
        this.scrollMsg = scrollMsg;
    }

    public int getScrollTimes() {
        return scrollTimes;
    }

    /**
     * Any int is stored as given, including zero or a negative count.
     */
    public void setScrollTimes(int scrollTimes) {
        this.scrollTimes = scrollTimes;
    }

    public long getScrollMsgCreateTime() {
        return scrollMsgCreateTime;
    }

    public void setScrollMsgCreateTime(long scrollMsgCreateTime) {
        this.scrollMsgCreateTime = scrollMsgCreateTime;
    }

    public long getScrollMsgExpireTime() {
        return scrollMsgExpireTime;
    }

    /**
     * Any long is accepted; keeping expiry after the creation time is left to the caller.
     */
    public void setScrollMsgExpireTime(long scrollMsgExpireTime) {
        this.scrollMsgExpireTime = scrollMsgExpireTime;
    }
}
