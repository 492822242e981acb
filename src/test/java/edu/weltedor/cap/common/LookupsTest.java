/*
 * Pins the results of small lookup helpers: table status by value, the exact cache key strings,
 * quote escaping, float precision and the provider chosen from an IMSI prefix.
 */
package edu.weltedor.cap.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import edu.weltedor.cap.common.util.MathUtil;
import edu.weltedor.cap.common.util.ProviderUtil;

import org.junit.Test;

public class LookupsTest {

	@Test
	public void tableStatusByValue() {
		assertEquals(TableStatus.TABLE_STATUS_LOCKED, TableStatus.getTableStatus(4));
		// No status has value 2, so the lookup gives null rather than throwing.
		assertNull(TableStatus.getTableStatus(2));
	}

	@Test
	public void cacheKeys() {
		assertEquals("THIRD_LGN_3_abc", CacheKeyNumen.getThirdLoginCacheKey(3, "abc"));
		assertEquals("TEM_INF_42", CacheKeyNumen.getPlayerTerminalInfoCacheKey(42));
		assertEquals("USERINFO_LIST_KEY__33_1", CacheKeyNumen.getUserInfoMapKey(33, 1));
		assertEquals(CacheKeyNumen.getUserInfoMapKey(33, 1), CacheKeyNumen.getUserInfoMap(33, 1));
		// The arguments land in reverse order: the second ("app") comes before the first ("7") in
		// the key.
		assertEquals("AH_AP_TK_KEY_app_7", CacheKeyNumen.getAppTokenPrefix("7", "app"));
		// The long and String overloads build different keys for the same 5, so callers must use
		// the same overload to reach the same entry.
		assertNotEquals(CacheKeyNumen.getAuthInfoCacheKey(5), CacheKeyNumen.getAuthInfoCacheKey("5"));
	}

	@Test
	public void quotesAndPrecision() {
		assertEquals("'it''s'", StringUtil.escapeSingleQuotes("it's"));
		assertNull(StringUtil.escapeSingleQuotes(null));
		assertEquals(1.23f, MathUtil.convertPrecision(1.23456f, 2), 0f);
	}

	@Test
	public void providerByImsiPrefix() {
		assertEquals(ProviderTypeEnum.MOBILE.getCode(), ProviderUtil.getUserProvider("460001234"));
		assertEquals(ProviderTypeEnum.MOBILE.getCode(), ProviderUtil.getUserProvider("460021234"));
		assertEquals(ProviderTypeEnum.UNICOM.getCode(), ProviderUtil.getUserProvider("460011234"));
		assertEquals(ProviderTypeEnum.TELCOM.getCode(), ProviderUtil.getUserProvider("460031234"));
		// An unmatched prefix, and null, both give -1 instead of a provider code.
		assertEquals(-1, ProviderUtil.getUserProvider("310150123"));
		assertEquals(-1, ProviderUtil.getUserProvider(null));
	}
}
