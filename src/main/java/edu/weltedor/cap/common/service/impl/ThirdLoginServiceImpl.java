/*
 * Looks up and creates quick-login records for a third-party id under a numeric source, caching
 * them by a key built from both. Reads try the cache, fall back to the DAO and cache any record
 * found. Inserts store a new record through the DAO, take the user id it returns and cache the
 * result, so a following read hits the cache.
 */
package edu.weltedor.cap.common.service.impl;

import edu.weltedor.cap.common.CacheKeyNumen;
import edu.weltedor.cap.common.MemCached;
import edu.weltedor.cap.common.dal.dao.IThirdInfoDAO;
import edu.weltedor.cap.common.dal.domain.ThirdQuickLoginInfo;
import edu.weltedor.cap.common.service.IThirdLoginService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThirdLoginServiceImpl implements IThirdLoginService {
    private static final Logger logger = LoggerFactory
            .getLogger(ThirdLoginServiceImpl.class);

    private IThirdInfoDAO thirdInfoDAO;

    /**
     * keyed by source and third id
     */
    private MemCached<String, ThirdQuickLoginInfo> thirdQuickLoginInfoCache;

    @Override
    public ThirdQuickLoginInfo getThirdQuickLoginInfo(String thirdId, int source) {
        // The cache key takes source before thirdId, the reverse of the DAO's argument order.
        ThirdQuickLoginInfo thirdQuickLoginInfo = thirdQuickLoginInfoCache.get(CacheKeyNumen.getThirdLoginCacheKey(source, thirdId));
        if (thirdQuickLoginInfo == null) {
            thirdQuickLoginInfo = thirdInfoDAO.getThirdQuickLoginInfo(thirdId, source);
            // Missing records are not cached, so repeated lookups for an unknown id each reach the
            // DAO.
            if (thirdQuickLoginInfo != null) {
                thirdQuickLoginInfoCache.put(CacheKeyNumen.getThirdLoginCacheKey(source, thirdId), thirdQuickLoginInfo);
            }
        }
        return thirdQuickLoginInfo;
    }

    @Override
    public ThirdQuickLoginInfo insertQuickLoginInfo(String thirdId, int source) {
        ThirdQuickLoginInfo thirdQuickLoginInfo = new ThirdQuickLoginInfo();
        thirdQuickLoginInfo.setThirdId(thirdId);
        thirdQuickLoginInfo.setSource(source);
        long userId = thirdInfoDAO.insertQuickLoginInfo(thirdQuickLoginInfo);
        thirdQuickLoginInfo.setUserId(userId);
        // Overwrites any cached entry for the same source and id.
        thirdQuickLoginInfoCache.put(CacheKeyNumen.getThirdLoginCacheKey(source, thirdId), thirdQuickLoginInfo);
        return thirdQuickLoginInfo;
    }

    public IThirdInfoDAO getThirdInfoDAO() {
        return thirdInfoDAO;
    }

    public void setThirdInfoDAO(IThirdInfoDAO thirdInfoDAO) {
        this.thirdInfoDAO = thirdInfoDAO;
    }

    public MemCached<String, ThirdQuickLoginInfo> getThirdQuickLoginInfoCache() {
        return thirdQuickLoginInfoCache;
    }

    public void setThirdQuickLoginInfoCache(MemCached<String, ThirdQuickLoginInfo> thirdQuickLoginInfoCache) {
        this.thirdQuickLoginInfoCache = thirdQuickLoginInfoCache;
    }
}
