/*
 * Fetches a limited list of zone nickname strings by gender, and deletes names from a zone.
 */
package edu.weltedor.cap.common.dal.dao;

import java.util.ArrayList;

public interface IZoneNickNameDAO {

    public ArrayList<String> getZoneNickNameList(int zoneId, int perGender, int limit);
    
    public int deleteZoneNickName(int zoneId, ArrayList<String> namesList);

}
