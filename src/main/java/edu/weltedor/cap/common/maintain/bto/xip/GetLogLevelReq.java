/*
 * Request that carries only a logger name; ExampleHost builds it for a loglevel line without a
 * level.
 */
package edu.weltedor.cap.common.maintain.bto.xip;

import edu.weltedor.cap.common.xip.AbstractXipRequest;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;

/**
 * Asks for the level of the named logger.
 */
public class GetLogLevelReq extends AbstractXipRequest {

    /**
     * Index 0, because identification travels in the header.
     */
    @ByteField(index = 0)
    private String logName;

    public String getLogName() {
        return logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }
}
