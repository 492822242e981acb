/*
 * Tests the token store of AuthClientServiceImpl on one shared CommonModule. A token is valid only
 * for its user, app and value until deleted. Once older than half its time to live it is renewed
 * when validated, and past the full time to live it is refused. Sessions are counted per app. Each
 * test uses a fresh appId so the shared store does not mix them.
 */
package edu.weltedor.cap.common.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.weltedor.cap.common.dal.domain.UserToken;
import edu.weltedor.cap.common.example.CommonModule;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

public class AuthClientServiceImplTest {
    private static CommonModule module;

    private static AuthClientServiceImpl service;

    @BeforeClass
    public static void wire() throws Exception {
        module = new CommonModule();
        service = module.authClientService;
    }

    /** Stores the user's token again as if it had been set seconds ago. */
    private static void age(long userId, String appId, long seconds) {
        UserToken token = service.getToken(userId, appId);
        token.setDate(new Date(System.currentTimeMillis() - seconds * 1000));
        // Writes straight to the key J_APP_TK_<appId>_<userId>, so this helper stops working if
        // the service keys tokens differently.
        module.tokenTemplate.boundValueOps("J_APP_TK_" + appId + "_" + userId).set(token);
    }

    @Test
    public void tokenIsValidUntilDeleted() {
        String appId = "app-" + System.nanoTime();
        service.setToken(7, appId, "tk");
        assertTrue(service.validateToken(7, "tk", appId));
        assertFalse(service.validateToken(7, "other", appId));
        assertFalse(service.validateToken(8, "tk", appId));
        service.deleteToken(7, appId);
        assertFalse(service.validateToken(7, "tk", appId));
    }

    @Test
    public void oldTokenIsRenewedAndExpiredOneRefused() {
        String appId = "app-" + System.nanoTime();
        service.setToken(7, appId, "tk");
        long ttl = service.getTokenTimeToLive();

        // With a time to live of 600 s, for example, the ages used are 295 s (date kept), 305 s
        // (renewed to now) and 605 s (refused).
        age(7, appId, ttl / 2 - 5);
        Date before = service.getToken(7, appId).getDate();
        assertTrue(service.validateToken(7, "tk", appId));
        assertEquals("not yet half its time: kept", before, service.getToken(7, appId).getDate());

        age(7, appId, ttl / 2 + 5);
        assertTrue(service.validateToken(7, "tk", appId));
        assertTrue(System.currentTimeMillis() - service.getToken(7, appId).getDate().getTime() < 5000);

        age(7, appId, ttl + 5);
        assertFalse(service.validateToken(7, "tk", appId));
    }

    @Test
    public void sessionsAreCountedByApp() {
        String appId = "app-" + System.nanoTime();
        service.setToken(1, appId, "a");
        service.setToken(2, appId, "b");
        service.setToken(1, "other-" + appId, "c");
        assertEquals(2, service.getSessionCount(appId));
    }
}
