package edu.weltedor.cap.common.service;

import edu.weltedor.cap.common.dal.domain.UserToken;

public interface IAuthClientService {
    /**
     * 认证客户端token，如果验证成功，且在token快失效时间内，将重设token值
     * @param userId 用户Id
     * @param appToken 该用户所使用的token
     * @param appId token绑定指定的应用
     */
    boolean validateToken(long userId, String appToken, String appId);

    /**
     * Stores a fresh token for the user and app. Any earlier one is replaced.
     */
    void setToken(long userId, String appId, String token);

    /**
     * @param userId 用户Id
     * @param appId token绑定指定的应用，可能为空
     * @return token值
     */
    UserToken getToken(long userId, String appId);

    /**
     * 删除token主动登出
     * @param userId 用户ID
     * @param appId token绑定指定的应用，可能为空
     */
    void deleteToken(long userId, String appId);

    /**
     * Counts the stored tokens for the given app.
     */
    int getSessionCount(String appId);
}
