/*
 * Reads and inserts third-party quick-login info through the named statements of BaseDAO.
 */
package edu.weltedor.cap.common.dal.dao.impl;

import edu.weltedor.cap.common.dal.dao.IThirdInfoDAO;
import edu.weltedor.cap.common.dal.domain.ThirdQuickLoginInfo;
import edu.weltedor.common.dbroute.BaseDAO;
import edu.weltedor.common.lang.MapUtil;

import java.util.HashMap;
import java.util.Map;

public class ThirdInfoDAOImpl extends BaseDAO implements IThirdInfoDAO {

    @Override
    public ThirdQuickLoginInfo getThirdQuickLoginInfo(String thirdId, int source) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("thirdId", thirdId);
        map.put("source", source);
        // The lookup key is the pair of third-party id and source.
        return (ThirdQuickLoginInfo) super.queryForObject("GET_THIRD_LOGIN_INFO", map);
    }

    @Override
    public long insertQuickLoginInfo(ThirdQuickLoginInfo thirdInfo) {
        Map<String, Object> map = MapUtil.objectToMap(thirdInfo);
        // The insert result is taken as the new user id. It is written back into thirdInfo so the
        // caller's object carries it, and also returned.
        long userId = (Long) super.insert("INSERT_THIRD_LOGIN_INFO", map);
        thirdInfo.setUserId(userId);
        return userId;
    }

}
