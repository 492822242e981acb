/*
 * Reads third-party quick-login info by id and source, and inserts new entries, returning a long.
 */
package edu.weltedor.cap.common.dal.dao;

import edu.weltedor.cap.common.dal.domain.ThirdQuickLoginInfo;

public interface IThirdInfoDAO {

    public ThirdQuickLoginInfo getThirdQuickLoginInfo(String thirdId, int source);
    
    public long insertQuickLoginInfo(ThirdQuickLoginInfo thirdInfo);

}
