/*
 * Keeps each user's latest terminal details in a cache backed by a database. Reads try the cache
 * first; on a miss they look up today's and then yesterday's database record, and cache what they
 * find. Writes build a record stamped with today's date, put it in the cache at once and queue it
 * on a delayed buffer for the database. A read right after a write is therefore served from the
 * cache even if the buffer has not written the record yet.
 */
package edu.weltedor.cap.common.service.impl;

import edu.weltedor.cap.common.CacheKeyNumen;
import edu.weltedor.cap.common.MemCached;
import edu.weltedor.cap.common.dal.dao.ITerminalInfoDAO;
import edu.weltedor.cap.common.dal.domain.TerminalInfoRecord;
import edu.weltedor.cap.common.service.ITerminalService;
import edu.weltedor.cap.common.xip.TerminalInfo;
import edu.weltedor.common.lang.DateUtil;
import edu.weltedor.common.queue.DelayExecuteBuffer;

import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TerminalServiceImpl implements ITerminalService {
    private static final Logger logger = LoggerFactory.getLogger(TerminalServiceImpl.class);


    /**
     * 终端信息数据库异步写入队列
     */
    private DelayExecuteBuffer<TerminalInfoRecord> terminalInfoRecordBuffer;

    /**
     * player terminal info cache
     */
    private MemCached<String, TerminalInfoRecord> terminalCache;


    /**
     * Used only on cache misses in getTerminalRecord; writes go through the buffer instead.
     */
    private ITerminalInfoDAO terminalInfoDAO;

    @Override
    public TerminalInfoRecord getTerminalRecord(long userId) {
        // Uses the same key that insertTerminalInfo writes, so a fresh insert answers this lookup.
        TerminalInfoRecord terminalInfoRecord = terminalCache.get(CacheKeyNumen.getPlayerTerminalInfoCacheKey(userId));
        if (terminalInfoRecord == null) {
            Calendar calendar = Calendar.getInstance();
            terminalInfoRecord = terminalInfoDAO.getTerminalInfoRecord(userId, calendar.getTime());
            if (terminalInfoRecord == null) {
                // Calendar.add rolls across month and year boundaries, so on the first of a month
                // this asks for the last day of the previous month.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                terminalInfoRecord = terminalInfoDAO.getTerminalInfoRecord(userId, calendar.getTime());
            }
            // Nothing is cached when neither day has a record, so each later miss queries the
            // database again.
            if (terminalInfoRecord != null) {
                terminalCache.put(CacheKeyNumen.getPlayerTerminalInfoCacheKey(userId), terminalInfoRecord);
            }
        }
        return terminalInfoRecord;
    }

    @Override
    public void insertTerminalInfo(long userId, TerminalInfo terminalInfo) {
        // Puts the record in the cache first, then in the buffer. A failure in conversion or
        // caching skips the queueing, and any exception is logged rather than thrown.
        try {
            TerminalInfoRecord terInfoRecord = converTerminalInfo(terminalInfo, userId);
            terminalCache.put(CacheKeyNumen.getPlayerTerminalInfoCacheKey(userId), terInfoRecord);
            terminalInfoRecordBuffer.add(terInfoRecord);
        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
        }
    }

    @Override
    public void updateTerminalInfo(long userId, TerminalInfo terminalInfo) {
        try {
            // Takes the same path as insertTerminalInfo, which already catches its own exceptions.
            insertTerminalInfo(userId, terminalInfo);
        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
        }
    }

    public DelayExecuteBuffer<TerminalInfoRecord> getTerminalInfoRecordBuffer() {
        return terminalInfoRecordBuffer;
    }

    public void setTerminalInfoRecordBuffer(DelayExecuteBuffer<TerminalInfoRecord> terminalInfoRecordBuffer) {
        this.terminalInfoRecordBuffer = terminalInfoRecordBuffer;
    }

    public MemCached<String, TerminalInfoRecord> getTerminalCache() {
        return terminalCache;
    }

    public void setTerminalCache(MemCached<String, TerminalInfoRecord> terminalCache) {
        this.terminalCache = terminalCache;
    }

    public ITerminalInfoDAO getTerminalInfoDAO() {
        return terminalInfoDAO;
    }

    public void setTerminalInfoDAO(ITerminalInfoDAO terminalInfoDAO) {
        this.terminalInfoDAO = terminalInfoDAO;
    }

    /**
     * Copies the terminal fields one by one, adds the user id, and stamps the record with today's
     * date as a yyyyMMdd string from DateUtil.
     */
    public static TerminalInfoRecord converTerminalInfo(TerminalInfo terminalInfo, long userId) {
        TerminalInfoRecord terInfoRecord = new TerminalInfoRecord();
        String date = DateUtil.formatDate(new Date(), "yyyyMMdd");
        terInfoRecord.setHsman(terminalInfo.getHsman());
        terInfoRecord.setHstype(terminalInfo.getHstype());
        terInfoRecord.setImei(terminalInfo.getImei());
        terInfoRecord.setImsi(terminalInfo.getImsi());
        terInfoRecord.setLac(terminalInfo.getLac());
        terInfoRecord.setOsVer(terminalInfo.getOsVer());
        terInfoRecord.setRamSize(terminalInfo.getRamSize());
        terInfoRecord.setScreenHeight(terminalInfo.getScreenHeight());
        terInfoRecord.setScreenWidth(terminalInfo.getScreenWidth());
        terInfoRecord.setSmsCenter(terminalInfo.getSmsCenter());
        terInfoRecord.setUserId(userId);
        terInfoRecord.setCurrentDate(date);
        terInfoRecord.setIp(terminalInfo.getIp());
        terInfoRecord.setNetworkType(terminalInfo.getNetworkType());
        terInfoRecord.setChannelId(terminalInfo.getChannelId());
        terInfoRecord.setAppId(terminalInfo.getAppId());
        terInfoRecord.setAppVersion(terminalInfo.getAppVersion());
        terInfoRecord.setProvider(terminalInfo.getProvider());
        return terInfoRecord;
    }
}
