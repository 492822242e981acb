/*
 * Response giving a logger name and its level as two strings.
 */
package edu.weltedor.cap.common.maintain.bto.xip;

import edu.weltedor.cap.common.xip.AbstractXipResponse;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;

/**
 * The named logger's level.
 */
public class LogLevelResp extends AbstractXipResponse {

    /**
     * The fields take indexes 2 and 3; a new field should use an index that no other field has.
     */
    @ByteField(index = 2)
    private String logName;

    @ByteField(index = 3)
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
