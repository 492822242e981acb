/*
 * Hands out a nickname for a zone and sex, and removes a nickname from a zone.
 */
package edu.weltedor.cap.common.service;

public interface IZoneNickNameService {
    String getZoneNickName(int zoneId, int sex);

    void deleteZoneNickName(int zoneId, String nickName);
}
