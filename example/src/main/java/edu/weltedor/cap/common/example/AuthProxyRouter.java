/*
 * Stand-in for the platform's sign-in proxy, the remote server that checks third-party login
 * sessions; the real one is the platform's and is not rebuilt here. It answers each
 * CheckThirdSessionReq at once from the request alone: an empty session id is refused, any other
 * is taken as a valid session of the request's third user id.
 */
package edu.weltedor.cap.common.example;

import edu.weltedor.cap.common.xip.CheckThirdSessionReq;
import edu.weltedor.cap.common.xip.CheckThirdSessionResp;
import edu.weltedor.common.lang.transport.Receiver;
import edu.weltedor.common.tcp.TCPRouter;

public class AuthProxyRouter implements TCPRouter {
    public static final int SESSION_INVALID = 1;

    @Override
    public void send(Object msg, Receiver receiver) {
        CheckThirdSessionReq req = (CheckThirdSessionReq) msg;
        CheckThirdSessionResp resp = new CheckThirdSessionResp();
        resp.setIdentification(req.getIdentification());
        if (req.getSessionId() == null || req.getSessionId().isEmpty()) {
            resp.setErrorCode(SESSION_INVALID);
            resp.setErrorMessage("third session is not valid");
        } else {
            resp.setThirdLoginId(req.getThirdUserId());
        }
        receiver.messageReceived(resp);
    }
}
