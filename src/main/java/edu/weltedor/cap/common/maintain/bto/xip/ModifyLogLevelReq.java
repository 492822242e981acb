/*
 * Request carrying a logger name and a level string as typed; "loglevel root DEBUG" gives logName
 * "root" and logLevel "DEBUG".
 */
package edu.weltedor.cap.common.maintain.bto.xip;

import edu.weltedor.cap.common.xip.AbstractXipRequest;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;

/**
 * Sets the level of the named logger.
 */
public class ModifyLogLevelReq extends AbstractXipRequest {

    /**
     * The name comes before the level, at indexes 0 and 1, because identification travels in the
     * header.
     */
    @ByteField(index = 0)
    private String logName;

    @ByteField(index = 1)
    private String logLevel;

    public String getLogName() {
        return logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }
}
