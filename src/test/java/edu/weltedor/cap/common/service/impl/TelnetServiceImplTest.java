/*
 * Drives TelnetServiceImpl's text commands against the module's caches. get prints a cache name,
 * key and value; delete removes one key; flush_all clears one named cache or all of them; any
 * other command returns the help text. The test first puts a quick-login entry and a terminal
 * record in place so both caches hold something.
 */
package edu.weltedor.cap.common.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import edu.weltedor.cap.common.CacheKeyNumen;
import edu.weltedor.cap.common.example.CommonModule;
import edu.weltedor.cap.common.xip.TerminalInfo;

import org.junit.BeforeClass;
import org.junit.Test;

public class TelnetServiceImplTest {
    private static CommonModule module;

    @BeforeClass
    public static void wire() throws Exception {
        module = new CommonModule();
    }

    @Test
    public void getDeleteAndFlushTheServicesCaches() {
        String thirdId = "telnet-" + System.nanoTime();
        long userId = module.thirdLoginService.insertQuickLoginInfo(thirdId, 5).getUserId();
        module.terminalService.insertTerminalInfo(userId, new TerminalInfo());
        String thirdKey = CacheKeyNumen.getThirdLoginCacheKey(5, thirdId);
        String terminalKey = CacheKeyNumen.getPlayerTerminalInfoCacheKey(userId);
        TelnetServiceImpl telnet = module.telnetService;

        String got = telnet.telnet("get " + thirdKey);
        assertTrue(got.startsWith("cacheName=thirdLoginCache,key=" + thirdKey));
        assertTrue(got, got.contains("thirdId=" + thirdId) && got.contains("userId=" + userId));
        assertEquals("OK", telnet.telnet("delete " + thirdKey));
        // Command names are matched regardless of case, and a missing key gives an empty string.
        assertEquals("", telnet.telnet("GET " + thirdKey));

        // Looking the login up again reloads it into the cache before the flush is tested.
        module.thirdLoginService.getThirdQuickLoginInfo(thirdId, 5);
        // The cache name is also matched regardless of case, and only that cache is cleared.
        assertEquals("OK", telnet.telnet("flush_all THIRDLOGINCACHE"));
        assertNull(module.thirdLoginCache.get(thirdKey));
        assertNotNull("another cache is kept", module.terminalCache.get(terminalKey));

        module.thirdLoginService.getThirdQuickLoginInfo(thirdId, 5);
        assertEquals("OK", telnet.telnet("flush_all"));
        assertNull(module.thirdLoginCache.get(thirdKey));
        assertNull(module.terminalCache.get(terminalKey));
        module.terminalRecordBuffer.flush();
    }

    @Test
    public void unknownCommandGivesHelp() {
        String help = module.telnetService.telnet("stats");
        assertEquals(module.telnetService.help(), help);
        assertTrue(help.contains("flush_all terminalCache"));
    }
}
