/*
 * Trades a third-party login session for an app token. The handler first sets the client IP on the
 * request's terminal info. It then sends a session check to the auth proxy over the TCP router and
 * does the rest of the work in the reply callback. If the check succeeds, it finds or creates the
 * quick-login record for the third-party login id in the reply, updates the user's terminal info,
 * stores a new random token and sends the response to the original request's sender. All four
 * collaborators are injected through setters and are used on the success path, so they must be set
 * before requests arrive.
 */
package edu.weltedor.cap.common.biz;

import edu.weltedor.cap.common.dal.domain.ThirdQuickLoginInfo;
import edu.weltedor.cap.common.service.IAuthClientService;
import edu.weltedor.cap.common.service.ITerminalService;
import edu.weltedor.cap.common.service.IThirdLoginService;
import edu.weltedor.cap.common.xip.CheckThirdSessionReq;
import edu.weltedor.cap.common.xip.CheckThirdSessionResp;
import edu.weltedor.cap.common.xip.ExchangeAppTokenReq;
import edu.weltedor.cap.common.xip.ExchangeAppTokenResp;
import edu.weltedor.cap.common.xip.TerminalInfo;
import edu.weltedor.common.dispatcher.course.BizMethod;
import edu.weltedor.common.dispatcher.course.BusinessCourse;
import edu.weltedor.common.http.TransportUtil;
import edu.weltedor.common.http.endpoint.Endpoint;
import edu.weltedor.common.lang.IpPortPair;
import edu.weltedor.common.lang.transport.Receiver;
import edu.weltedor.common.lang.transport.Sender;
import edu.weltedor.common.tcp.TCPRouter;

import java.util.UUID;

import org.jboss.netty.handler.codec.http.HttpRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExchagneAppTokenCourse implements BusinessCourse {
    private final static Logger logger = LoggerFactory.getLogger(ExchagneAppTokenCourse.class);

    private IThirdLoginService thirdLoginService;

    private TCPRouter authProxyRouter;

    private IAuthClientService authClientService;

    private ITerminalService terminalService;

    /**
     * Uses the Client_IP header when it is present and not empty, and otherwise falls back to the
     * connection's remote IP. The sender is cast to Endpoint, so the request must have come over a
     * transport whose sender is one.
     */
    private void setIp(ExchangeAppTokenReq req) {
        Sender sender = TransportUtil.getSenderOf(req);
        Endpoint endPoint = (Endpoint) sender;
        IpPortPair ipPortPair = endPoint.getRemoteAddress();
        HttpRequest request = TransportUtil.getRequestOf(req);
        String orginalClientIp = request.getHeader("Client_IP");
        String realClientIp = "";
        if (orginalClientIp == null || orginalClientIp.isEmpty()) {
            realClientIp = ipPortPair.getIp();
        } else {
            realClientIp = orginalClientIp;
        }
        req.getTerminalInfo().setIp(realClientIp);
    }

    @BizMethod
    public void onExchangeAppTokenReq(final ExchangeAppTokenReq req) {
        if (logger.isDebugEnabled()) {
            logger.debug("Recive login proxy req=[{}]", req);
        }
        // Must run before terminalInfo is read below, because that same TerminalInfo object, now
        // holding the IP, is later passed to updateTerminalInfo.
        setIp(req);
        // 1. check the thirdSessionId
        final String thirdUserId = req.getThirdUserId();
        final String thirdSessionId = req.getThirdSessionId();
        final int loginSource = req.getLoginSource();
        String thirdSecurityKey = req.getThirdSecrityKey();
        int gameId = req.getGameId();

        final TerminalInfo terminalInfo = req.getTerminalInfo();

        final String appId = terminalInfo.getAppId();

        // Copies the client's third-party credentials, game id and the terminal's app and channel
        // ids into the check request for the auth proxy.
        CheckThirdSessionReq checkThirdSessionReq = new CheckThirdSessionReq();
        checkThirdSessionReq.setAppId(appId);
        checkThirdSessionReq.setChannelId(terminalInfo.getChannelId());
        checkThirdSessionReq.setGameId(gameId);
        checkThirdSessionReq.setLoginSource(loginSource);
        checkThirdSessionReq.setSecurityKey(thirdSecurityKey);
        checkThirdSessionReq.setSessionId(thirdSessionId);
        checkThirdSessionReq.setThirdUserId(thirdUserId);

        // Everything after the send runs in this callback when the proxy replies, so
        // onExchangeAppTokenReq returns before any response goes out. The final locals captured
        // above are read later inside the callback.
        authProxyRouter.send(checkThirdSessionReq, new Receiver() {

            @Override
            public void messageReceived(Object msg) {
                // A reply of any other type is only logged, and the client gets no response at
                // all.
                if (!(msg instanceof CheckThirdSessionResp)) {
                    logger.warn("check third login session faield, req=[{}]", req);
                    return;
                }

                CheckThirdSessionResp checkThirdSessionResp = (CheckThirdSessionResp) msg;

                ExchangeAppTokenResp exchangeAppTokenResp = new ExchangeAppTokenResp();
                // Copying the identification lets the caller match this response to its request.
                exchangeAppTokenResp.setIdentification(req.getIdentification());

                // A nonzero error code from the check is passed to the client with its message,
                // and no token is created.
                if (checkThirdSessionResp.getErrorCode() != 0) {
                    exchangeAppTokenResp.setErrorCode(checkThirdSessionResp.getErrorCode());
                    exchangeAppTokenResp.setErrorMessage(checkThirdSessionResp.getErrorMessage());
                    Sender sender = TransportUtil.getSenderOf(req);
                    sender.send(exchangeAppTokenResp);

                    logger.warn("Send the loginProxy resp, check failed, req=[{}]", req);
                    return;
                }
                // 2. exchange the appToken
                String thirdId = checkThirdSessionResp.getThirdLoginId();

                // The lookup uses the third-party login id returned by the check, not the
                // thirdUserId the client sent. When no record exists, one is inserted, so the
                // first login creates the user mapping.
                ThirdQuickLoginInfo thirdQuickLoginInfo = thirdLoginService.getThirdQuickLoginInfo(thirdId, loginSource);
                if (thirdQuickLoginInfo == null) {
                    thirdQuickLoginInfo = thirdLoginService.insertQuickLoginInfo(thirdId, loginSource);
                }

                terminalService.updateTerminalInfo(thirdQuickLoginInfo.getUserId(), terminalInfo);

                // The token is a random UUID string. It is stored for the user and app before it
                // is sent, so the stored token and the one the client receives are the same.
                String appToken = UUID.randomUUID().toString();
                authClientService.setToken(thirdQuickLoginInfo.getUserId(), appId, appToken);

                // 3. send the login proxy resp
                exchangeAppTokenResp.setJoyId(thirdQuickLoginInfo.getUserId());
                // The reserved parameter from the check reply is copied into the response as it
                // came.
                exchangeAppTokenResp.setReservedParameter(checkThirdSessionResp.getReservedParameter());
                exchangeAppTokenResp.setAppToken(appToken);
                // Replies on the sender of the original request, which is looked up again inside
                // the callback.
                Sender sender = TransportUtil.getSenderOf(req);
                sender.send(exchangeAppTokenResp);

                if (logger.isDebugEnabled()) {
                    logger.debug("Send login proxy resp=[{}]", exchangeAppTokenResp);
                }
            }
        });
    }

    /**
     * @return the thirdLoginService
     */
    public IThirdLoginService getThirdLoginService() {
        return thirdLoginService;
    }

    /**
     * @param thirdLoginService
     *            the thirdLoginService to set
     */
    public void setThirdLoginService(IThirdLoginService thirdLoginService) {
        this.thirdLoginService = thirdLoginService;
    }

    /**
     * @return the authProxyRouter
     */
    public TCPRouter getAuthProxyRouter() {
        return authProxyRouter;
    }

    /**
     * @param authProxyRouter
     *            the authProxyRouter to set
     */
    public void setAuthProxyRouter(TCPRouter authProxyRouter) {
        this.authProxyRouter = authProxyRouter;
    }

    /**
     * @return the authClientService
     */
    public IAuthClientService getAuthClientService() {
        return authClientService;
    }

    /**
     * @param authClientService
     *            the authClientService to set
     */
    public void setAuthClientService(IAuthClientService authClientService) {
        this.authClientService = authClientService;
    }

    /**
     * @return the terminalService
     */
    public ITerminalService getTerminalService() {
        return terminalService;
    }

    /**
     * @param terminalService
     *            the terminalService to set
     */
    public void setTerminalService(ITerminalService terminalService) {
        this.terminalService = terminalService;
    }

}
