/*
 * Hands out nicknames from a per-zone, per-gender pool held as a Redis list, removing each name
 * from the pool as it is given out. When the pool runs empty, it is refilled from the DAO with up
 * to limitNickNameNumber names. Deletions are queued on a delayed buffer rather than written
 * directly.
 */
package edu.weltedor.cap.common.service.impl;

import edu.weltedor.cap.common.dal.dao.IZoneNickNameDAO;
import edu.weltedor.cap.common.dal.domain.ZoneNickName;
import edu.weltedor.cap.common.service.IZoneNickNameService;
import edu.weltedor.common.queue.DelayExecuteBuffer;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.RedisTemplate;

public class ZoneNickNameServiceImpl implements IZoneNickNameService {
    private static final Logger logger = LoggerFactory.getLogger(ZoneNickNameServiceImpl.class);

    private RedisTemplate<String, String> redisTemplate;

    private IZoneNickNameDAO zoneNickNameDAO;

    /**
     * Cap on the pool length and on how many names one refill fetches.
     */
    private int limitNickNameNumber = 5000;

    private DelayExecuteBuffer<ZoneNickName> zoneNickNameBuffer;

    @Override
    public String getZoneNickName(int zoneId, int gender) {
        // only genders 1 and 2 have nick name pools
        if (gender != 1 && gender != 2) {
            return "";
        }
        String key = getZoneGenderNickNameCacheKey(zoneId, gender);
        Long size = redisTemplate.boundListOps(key).size();
        // Trims names from the head down to the cap; for example, 5003 entries with a cap of 5000
        // pop 3 names.
        if (size > limitNickNameNumber) {
            for (int i = 0; i < (size - limitNickNameNumber); i++) {
                redisTemplate.boundListOps(key).leftPop();
            }
        }
        String nickName = redisTemplate.boundListOps(key).leftPop();
        // A missing or whitespace-only name triggers a refill, and the blank name is dropped.
        if (StringUtils.isBlank(nickName)) {
            ArrayList<String> nickNameList = this.zoneNickNameDAO.getZoneNickNameList(zoneId, gender, this.limitNickNameNumber);
            if (nickNameList == null) {
                logger.warn("get zone nick name, but it doesn't get any thing from db, please init it", zoneId, gender);
                return "";
            }
            // Left pushes reverse the order, so for a fetched list a, b, c the next pop returns c.
            for (String nm : nickNameList) {
                redisTemplate.boundListOps(key).leftPush(nm);
            }
            nickName = redisTemplate.boundListOps(key).leftPop();
        }
        // An empty fetched list leaves the pool empty, so the pop returns null.
        if (nickName == null) {
            return "";
        }
        return nickName;
    }

    @Override
    public void deleteZoneNickName(int zoneId, String nickName) {
        ZoneNickName zoneNickName = new ZoneNickName();
        zoneNickName.setZoneId(zoneId);
        zoneNickName.setNickName(nickName);
        // Only queues the deletion; the Redis pool is not touched, so the name stays there if it
        // is still present.
        this.zoneNickNameBuffer.add(zoneNickName);
    }

    private static final String ZONE_GENDER_NICK_NAME_KEY = "ZONE_GENDER_NK_";

    public static String getZoneGenderNickNameCacheKey(int zoneId, int gender) {
        // For example, zone 3 and gender 2 give ZONE_GENDER_NK_3_2.
        return ZONE_GENDER_NICK_NAME_KEY + zoneId + "_" + gender;
    }

    public RedisTemplate<String, String> getRedisTemplate() {
        return redisTemplate;
    }

    public void setRedisTemplate(RedisTemplate<String, String> redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    public IZoneNickNameDAO getZoneNickNameDAO() {
        return zoneNickNameDAO;
    }

    public void setZoneNickNameDAO(IZoneNickNameDAO zoneNickNameDAO) {
        this.zoneNickNameDAO = zoneNickNameDAO;
    }

    public DelayExecuteBuffer<ZoneNickName> getZoneNickNameBuffer() {
        return zoneNickNameBuffer;
    }

    public void setZoneNickNameBuffer(DelayExecuteBuffer<ZoneNickName> zoneNickNameBuffer) {
        this.zoneNickNameBuffer = zoneNickNameBuffer;
    }
}
