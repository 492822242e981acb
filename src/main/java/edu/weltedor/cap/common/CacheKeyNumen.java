/*
 * Builds cache key strings by joining a fixed prefix with the ids or names of an entry, so that
 * different kinds of entry do not collide in one key space. Each method is a static concatenation
 * that keeps no state. getParameterMapKey and getAppInfoMapKey return a bare prefix, so each gives
 * one fixed key.
 */
package edu.weltedor.cap.common;

public class CacheKeyNumen {
	private static final String THIRD_LOGIN_CACHE_KEY = "THIRD_LGN_";
	private static final String TERMINAL_CACHE_PREFIX = "TEM_INF_";
	private static final String PARAMETER_PREFIX = "PARAMETER_MAP_KEY_";
	private static final String USERINFO_LIST_PREFIX = "USERINFO_LIST_KEY_";
	private static final String USERINFO_PREFIX = "USERINFO_KEY_";
	private static final String AUTH_INFO_ID_PREFIX = "AUTH_INFO_ID_";
	private static final String AUTH_INFO_NAME_PREFIX = "AUTH_INFO_NAME_";
	private static final String SERVERCONFIG_MAP_PREFIX = "SERVERCONFIG_MAP_KEY_";
	private static final String APP_TOKEN_PREFIX = "AH_AP_TK_KEY_";

	private static final String AUTH_TOKEN_PREFIX = "AUTH_TOKEN_KEY_";
	private static final String APPINFO_MAP_PREFIX = "APPINFO_MAP_KEY_";
	private static final String STOREAPPINFO_LIST_PREFIX = "STOREAPPINFO_LIST_KEY_";
	public static String getPlayerTerminalInfoCacheKey(long userId) {
		return TERMINAL_CACHE_PREFIX + userId;
	}

	public static String getThirdLoginCacheKey(int source, String thirdId) {
		return THIRD_LOGIN_CACHE_KEY + source + "_" + thirdId;
	}

	/**
	 * The prefix already ends in an underscore and another one is added, so province 3 and city 5
	 * give USERINFO_LIST_KEY__3_5. getUserInfoMap builds the same string from the same arguments.
	 */
	public static String getUserInfoMapKey(int provinceId, int cityId) {
		return USERINFO_LIST_PREFIX + "_" + provinceId +"_"+ cityId;
	}
	
	public static String getServerConfigMapKey(String appId, int version) {
		return SERVERCONFIG_MAP_PREFIX + "_" + appId +"_"+ version;
	}
	
	public static String getParameterMapKey() {
		return PARAMETER_PREFIX;
	}
	public static String getUserInfoMap(int provinceId, int cityId) {
		return USERINFO_LIST_PREFIX + "_" + provinceId +"_"+ cityId;
	}

	public static String getUserInfo(String userName) {
		return USERINFO_PREFIX + "_" + userName;
	}
	public static String getAuthTokenCacheKey(String userName) {
		return AUTH_TOKEN_PREFIX + userName;
	}
	/**
	 * The id overload and the name overload use different prefixes, so user id 7 and user name 7
	 * map to different keys.
	 */
	public static String getAuthInfoCacheKey(long userId) {
		return AUTH_INFO_ID_PREFIX + userId;
	}
	public static String getAuthInfoCacheKey(String userName) {
		return AUTH_INFO_NAME_PREFIX + userName;
	}

	/**
	 * The app id comes before the user id, the reverse of the parameter order: user 42 in app ab
	 * gives AH_AP_TK_KEY_ab_42.
	 */
	public static String getAppTokenPrefix(String userId, String appId) {
		return APP_TOKEN_PREFIX + appId + "_" + userId;
	}
	public static String getAppInfoMapKey(){
		return APPINFO_MAP_PREFIX;
	}
	public static String getStoreAppInfoListKey(String storeId) {
		return STOREAPPINFO_LIST_PREFIX + "_" + storeId;
	}

}
