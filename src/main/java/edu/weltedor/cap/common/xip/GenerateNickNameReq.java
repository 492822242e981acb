package edu.weltedor.cap.common.xip;

import edu.weltedor.common.serialization.bytebean.annotation.ByteField;

/**
 * Asks for a free nick name of the zone's pool for the gender.
 */
public class GenerateNickNameReq extends AbstractXipRequest {

    @ByteField(index = 0)
    private int zoneId;

    @ByteField(index = 1)
    private int gender;

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
