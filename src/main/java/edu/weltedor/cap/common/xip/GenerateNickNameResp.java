package edu.weltedor.cap.common.xip;

import edu.weltedor.common.serialization.bytebean.annotation.ByteField;

/**
 * The nick name handed out, empty when the pool has none.
 */
public class GenerateNickNameResp extends AbstractXipResponse {

    @ByteField(index = 2)
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
