/*
 * Tests quick-login lookup by third-party id and login source. An unknown pair gives null, and an
 * insert assigns a positive user id that reaches the database at once. The same pair is then
 * served from the cache as the same object. After the cache is cleared, a new object with equal
 * values comes from the database.
 */
package edu.weltedor.cap.common.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import edu.weltedor.cap.common.dal.domain.ThirdQuickLoginInfo;
import edu.weltedor.cap.common.example.CommonModule;

import org.junit.BeforeClass;
import org.junit.Test;

public class ThirdLoginServiceImplTest {
    private static CommonModule module;

    @BeforeClass
    public static void wire() throws Exception {
        module = new CommonModule();
    }

    @Test
    public void insertThenLookUpFromCacheAndDatabase() {
        String thirdId = "third-" + System.nanoTime();
        assertNull(module.thirdLoginService.getThirdQuickLoginInfo(thirdId, 3));

        ThirdQuickLoginInfo inserted = module.thirdLoginService.insertQuickLoginInfo(thirdId, 3);
        assertTrue(inserted.getUserId() > 0);
        assertEquals(inserted.getUserId(), module.thirdInfoDAO.getThirdQuickLoginInfo(thirdId, 3).getUserId());
        // The same third id under source 4 is a separate login, so it is not found.
        assertNull("another source is another login", module.thirdLoginService.getThirdQuickLoginInfo(thirdId, 4));

        assertSame(inserted, module.thirdLoginService.getThirdQuickLoginInfo(thirdId, 3));

        module.thirdLoginCache.getCache().removeAll();
        ThirdQuickLoginInfo fromDatabase = module.thirdLoginService.getThirdQuickLoginInfo(thirdId, 3);
        assertNotSame(inserted, fromDatabase);
        assertEquals(inserted.getUserId(), fromDatabase.getUserId());
        assertEquals(thirdId, fromDatabase.getThirdId());
    }
}
