/*
 * Reads and changes log4j logger levels at runtime through slf4j. Each handler gets the slf4j
 * logger for the requested name and reads its declared field "logger" by reflection to reach the
 * underlying log4j logger. It then replies with a LogLevelResp holding the name, level, a result
 * code (0 for success, 1 for failure) and a message. This works only when the slf4j logger class
 * declares a field named logger holding a log4j Logger. Otherwise the reflection exception is
 * logged and no reply is sent.
 */
package edu.weltedor.cap.common.biz;

import edu.weltedor.cap.common.maintain.bto.xip.GetLogLevelReq;
import edu.weltedor.cap.common.maintain.bto.xip.LogLevelResp;
import edu.weltedor.cap.common.maintain.bto.xip.ModifyLogLevelReq;
import edu.weltedor.common.dispatcher.course.BizMethod;
import edu.weltedor.common.dispatcher.course.BusinessCourse;
import edu.weltedor.common.lang.transport.Sender;
import edu.weltedor.common.tcp.TransportUtil;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Level;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogLevelCourse implements BusinessCourse {
    protected final Logger logger = LoggerFactory.getLogger(LogLevelCourse.class);
    /**
     * Level names accepted by the modify handler. ArrayUtils.contains compares with equals, so
     * matching is case-sensitive: "debug" is rejected while "DEBUG" is accepted.
     */
    private static String logLevelArray[] = { "TRACE", "DEBUG", "INFO", "WARN", "ERROR" };
    private static final int SUCCESS = 0;
    private static final int FAILED = 1;

    @BizMethod
    public void onGetLogLevelRequest(GetLogLevelReq req) {
        LogLevelResp resp = new LogLevelResp();
        resp.setIdentification(req.getIdentification());
        logger.info("recive the get the Log level request, logName=[{}],req=[{}],", new Object[] { req.getLogName(), req });
        String logName = req.getLogName();
        Logger slfLogger4j = LoggerFactory.getLogger(logName);
        int resultCode = SUCCESS;
        String msg = "成功";
        try {
            Field field = slfLogger4j.getClass().getDeclaredField("logger");
            field.setAccessible(true);
            org.apache.log4j.Logger log4j = (org.apache.log4j.Logger) field.get(slfLogger4j);
            // A logger with no level set on itself, whose getLevel is null, counts as a failure
            // here. The reply has an empty level and code FAILED, and a hint is appended to the
            // initial success text.
            if (log4j == null || log4j.getLevel() == null) {
                resp.setLogLevel("");
                resp.setLogName(logName);
                resultCode = FAILED;
                msg = msg + " ,请输入正确获取日志的包名";

            } else {
                resp.setLogLevel(log4j.getLevel().toString());
                resp.setLogName(logName);
            }

            resp.setErrorCode(resultCode);
            resp.setErrorMessage(msg);
            Sender sender = TransportUtil.getSenderOf(req);
            sender.send(resp);
            logger.info("send the get the log level response, logName=[{}], resp=[{}]",
                    new Object[] { resp.getLogName(), resp });

        } catch (SecurityException e) {
            // For this and the following reflection failures, the error is only logged and the
            // client gets no response.
            logger.error(e.getMessage(), e);
        } catch (NoSuchFieldException e) {
            logger.error(e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            logger.error(e.getMessage(), e);
        } catch (IllegalAccessException e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * 动态修改日志级别
     * 
     * @param req
     */
    @BizMethod
    public void onModifyLogLevelRequest(ModifyLogLevelReq req) {
        LogLevelResp resp = new LogLevelResp();
        resp.setIdentification(req.getIdentification());
        logger.info("recive the modify Log level request, logName=[{}], toLevel=[{}]",
                new Object[] { req.getLogName(), req.getLogLevel() });
        String toLogLevel = req.getLogLevel();
        String logName = req.getLogName();

        int resultCode = SUCCESS;
        String msg = "成功";
        // 1. 验证logLevel参数
        if (!ArrayUtils.contains(logLevelArray, toLogLevel)) {
            resultCode = FAILED;
            msg = "请设置正确的logLevel=" + Arrays.toString(logLevelArray);
        }

        // 2. 获取logName
        Logger slfLogger4j = LoggerFactory.getLogger(logName);
        try {
            Field field = slfLogger4j.getClass().getDeclaredField("logger");
            field.setAccessible(true);
            org.apache.log4j.Logger log4j = (org.apache.log4j.Logger) field.get(slfLogger4j);
            // With no log4j logger, the hint is appended to msg, which may already hold the
            // invalid-level text.
            if (log4j == null) {
                resp.setLogLevel("");
                resp.setLogName(logName);
                resultCode = FAILED;
                msg = msg + " ,请输入正确要修改日志的包名";
            } else if (resultCode == SUCCESS) {
                // The reply reports the level read back after setting it, not the requested
                // string.
                log4j.setLevel(Level.toLevel(toLogLevel));
                resp.setLogLevel(log4j.getLevel().toString());
                resp.setLogName(logName);
            }
            resp.setErrorCode(resultCode);
            resp.setErrorMessage(msg);
            Sender sender = TransportUtil.getSenderOf(req);
            sender.send(resp);
            logger.info("send modify log leve resp, resp=[{}]", resp);

        } catch (SecurityException e) {
            logger.error(e.getMessage(), e);
        } catch (NoSuchFieldException e) {
            logger.error(e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            logger.error(e.getMessage(), e);
        } catch (IllegalAccessException e) {
            logger.error(e.getMessage(), e);
        } catch (Exception e) {
            // Any other exception thrown in the block, including one from the send, is only
            // logged, and no response is sent.
            logger.error(e.getMessage(), e);
        }

    }
}
