package edu.weltedor.cap.common.xip.ims;

import edu.weltedor.cap.common.xip.AbstractXipResponse;
import edu.weltedor.common.serialization.protocol.annotation.SignalCode;

/**
 * 推送滚动消息
 * 
 */
@SignalCode(messageCode = 201043)
public class PushScrollMsgResp extends AbstractXipResponse{
}
