/*
 * Answers a nickname request. It asks the zone nickname service for a name for the requested zone
 * and gender, then sends that name back on the request's sender, tagged with the request's
 * identification. The service must be injected through the setter before requests arrive.
 */
package edu.weltedor.cap.common.biz;

import edu.weltedor.cap.common.service.IZoneNickNameService;
import edu.weltedor.cap.common.xip.GenerateNickNameReq;
import edu.weltedor.cap.common.xip.GenerateNickNameResp;
import edu.weltedor.common.dispatcher.course.BizMethod;
import edu.weltedor.common.dispatcher.course.BusinessCourse;
import edu.weltedor.common.http.TransportUtil;
import edu.weltedor.common.lang.transport.Sender;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenerateNickNameCourse implements BusinessCourse {
    private final static Logger logger = LoggerFactory.getLogger(GenerateNickNameCourse.class);

    private IZoneNickNameService zoneNickNameService;

    @BizMethod
    public void onGenerateNickNameReq(GenerateNickNameReq req) {
        if (logger.isDebugEnabled()) {
            logger.debug("Recive the generate nick name req=[{}]", req);
        }
        // 1. get the nickname
        int zoneId = req.getZoneId();
        int gender = req.getGender();

        // The returned name goes into the response with no check in this handler.
        String nickName = zoneNickNameService.getZoneNickName(zoneId, gender);
        // 2. return the resp

        GenerateNickNameResp resp = new GenerateNickNameResp();
        // The identification lets the caller match this response to its request.
        resp.setIdentification(req.getIdentification());
        resp.setNickName(nickName);

        Sender sender = TransportUtil.getSenderOf(req);
        sender.send(resp);

        if (logger.isDebugEnabled()) {
            logger.debug("Send generate nick name resp=[{}]", resp);
        }
    }

    /**
     * @return the zoneNickNameService
     */
    public IZoneNickNameService getZoneNickNameService() {
        return zoneNickNameService;
    }

    /**
     * @param zoneNickNameService
     *            the zoneNickNameService to set
     */
    public void setZoneNickNameService(IZoneNickNameService zoneNickNameService) {
        this.zoneNickNameService = zoneNickNameService;
    }

}
