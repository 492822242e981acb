/*
 * Keeps one client token per user and app in Redis, stored with its write time and expiring after
 * tokenTimeToLive seconds. setToken writes it, and getToken and deleteToken read and remove it by
 * the same key. validateToken checks a presented token against the stored one and rewrites it to
 * renew its lifetime once half of that lifetime has passed.
 */
package edu.weltedor.cap.common.service.impl;

import edu.weltedor.cap.common.dal.domain.UserToken;
import edu.weltedor.cap.common.service.IAuthClientService;
import edu.weltedor.common.lang.DateUtil;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.RedisTemplate;

public class AuthClientServiceImpl implements IAuthClientService {
    private static final Logger logger = LoggerFactory.getLogger(AuthClientServiceImpl.class);

    private RedisTemplate<String, UserToken> redisTemplate;

    private static final String APP_TOKEN_KEY = "J_APP_TK_";

    /**
     * Seconds; used both as the Redis expiry and as the age limit in validateToken.
     */
    private long tokenTimeToLive = 20 * 60; // 默认20分钟


    /**
     * The key is the prefix, appId, an underscore, then userId. A null appId is joined as the text
     * null, so user 42 gives J_APP_TK_null_42.
     */
    private static String getTokenCacheKey(long userId, String appId) {
        return APP_TOKEN_KEY + appId + "_" + userId;
    }

    @Override
    public boolean validateToken(long userId, String appToken, String appId) {
        UserToken userToken = getToken(userId, appId);
        if (userToken == null) {
            logger.warn("validate token failed: user token is expire, userId=[{}], reqToken=[{}]", userId, appToken);
            return false;
        } else {
            String realToken = userToken.getToken();
            if (realToken == null || realToken.isEmpty()) {
                logger.warn("validate token failed: realToken is expire, userId=[{}], reqToken=[{}]", userId, appToken);
                return false;
            }
            if (realToken.equals(appToken)) {
                // Age in seconds of the stored token since its last write. With the default 1200:
                // a token 700 old passes and is rewritten, one 500 old passes unchanged, and one
                // 1300 old fails.
                long deltaSecond = DateUtil.getNumberOfSecondsBetween(userToken.getDate().getTime(), new Date().getTime());
                if (deltaSecond > tokenTimeToLive) {
                    return false;
                }

                if (deltaSecond >= (tokenTimeToLive / 2)) {
                    // Rewriting stamps the current time and resets the Redis expiry, so a client
                    // that stays active keeps its token alive.
                    setToken(userId, appId, realToken);
                }

                return true;
            } else {
                logger.warn("validate token failed: userId=[{}], reqToken=[{}]", userId, appToken);
                return false;
            }
        }
    }

    @Override
    public void setToken(long userId, String appId, String token) {
        UserToken userToken = new UserToken();
        userToken.setUserId(userId);
        userToken.setToken(token);
        userToken.setDate(new Date());

        redisTemplate.boundValueOps(getTokenCacheKey(userId, appId)).set(userToken, tokenTimeToLive, TimeUnit.SECONDS);
    }

    @Override
    public UserToken getToken(long userId, String appId) {
        return redisTemplate.boundValueOps(getTokenCacheKey(userId, appId)).get();
    }

    @Override
    public void deleteToken(long userId, String appId) {
        redisTemplate.delete(getTokenCacheKey(userId, appId));
    }

    @Override
    public int getSessionCount(String appId) {
        // Counts every key that starts with the prefix followed by appId and the separator.
        return redisTemplate.keys(APP_TOKEN_KEY + appId + "_*").size();
    }

    public RedisTemplate<String, UserToken> getRedisTemplate() {
        return redisTemplate;
    }

    public void setRedisTemplate(RedisTemplate<String, UserToken> redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    public long getTokenTimeToLive() {
        return tokenTimeToLive;
    }

    public void setTokenTimeToLive(long tokenTimeToLive) {
        this.tokenTimeToLive = tokenTimeToLive;
    }
}
