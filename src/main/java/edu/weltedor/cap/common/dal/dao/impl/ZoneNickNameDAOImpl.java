/*
 * Reads a limited set of zone nicknames by gender and deletes chosen names. Deletion works either
 * on one list of names for a zone or on a batch of ZoneNickName records.
 */
package edu.weltedor.cap.common.dal.dao.impl;

import edu.weltedor.cap.common.dal.dao.IZoneNickNameDAO;
import edu.weltedor.cap.common.dal.domain.ZoneNickName;
import edu.weltedor.common.dbroute.BaseDAO;
import edu.weltedor.common.queue.IBatchExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneNickNameDAOImpl extends BaseDAO implements IZoneNickNameDAO, IBatchExecutor<ZoneNickName> {

    @SuppressWarnings("unchecked")
    @Override
    public ArrayList<String> getZoneNickNameList(int zoneId, int perGender, int limit) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("zoneId", zoneId);
        map.put("gender", perGender);
        map.put("limit", limit);
        return (ArrayList<String>) super.queryForList("nickName.SELECT_ZONE_NICK_NAME", map);
    }

    @Override
    public int deleteZoneNickName(int zoneId, ArrayList<String> namesList) {
        // A null or empty name list returns 0 without calling the database.
        if (namesList == null || namesList.size() == 0) {
            return 0;
        } else {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("zoneId", zoneId);
            map.put("nickNameList", namesList);
            return super.delete("nickName.DELETE_ZONE_NICK_NAME", map);
        }
    }

    /**
     * The batch path reuses the delete statement of deleteZoneNickName. It passes ZoneNickName
     * records to batchUpdate instead of the zone-and-list map.
     */
    public void execute(List<ZoneNickName> records) {
        super.batchUpdate("nickName.DELETE_ZONE_NICK_NAME", records);
    }

}
