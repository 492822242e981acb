/*
 * Tests how terminal records are stored. An insert goes into the cache at once and into a buffer
 * that flush() writes to the database, and reads fall back to the database once the cache is
 * cleared. The second test makes the write fail by hiding the table. It then checks that the
 * flushed batch went to a backup file as inserts that restore the record when run as a script.
 */
package edu.weltedor.cap.common.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import edu.weltedor.cap.common.CacheKeyNumen;
import edu.weltedor.cap.common.dal.domain.TerminalInfoRecord;
import edu.weltedor.cap.common.example.CommonModule;
import edu.weltedor.cap.common.xip.TerminalInfo;

import java.io.FileReader;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

public class TerminalServiceImplTest {
    private static CommonModule module;

    @BeforeClass
    public static void wire() throws Exception {
        module = new CommonModule();
    }

    private static TerminalInfo terminal(String ip, String appId) {
        TerminalInfo terminalInfo = new TerminalInfo();
        terminalInfo.setIp(ip);
        terminalInfo.setAppId(appId);
        return terminalInfo;
    }

    @Test
    public void recordComesFromCacheThenFromDatabase() {
        long userId = System.nanoTime();
        module.terminalService.insertTerminalInfo(userId, terminal("10.0.0.9", "app1"));
        TerminalInfoRecord cached = module.terminalService.getTerminalRecord(userId);
        // The very object held in the cache is returned, not a copy.
        assertSame(module.terminalCache.get(CacheKeyNumen.getPlayerTerminalInfoCacheKey(userId)), cached);

        module.terminalRecordBuffer.flush();
        module.terminalCache.getCache().removeAll();
        TerminalInfoRecord stored = module.terminalService.getTerminalRecord(userId);
        assertNotSame(cached, stored);
        assertEquals(userId, stored.getUserId());
        assertEquals("10.0.0.9", stored.getIp());
        // The stored record carries today's date as yyyyMMdd, which is what the DAO lookups by the
        // current date rely on.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), stored.getCurrentDate());
        assertNull(module.terminalService.getTerminalRecord(userId + 1));
    }

    @Test
    public void failedBatchIsBackedUpAsInsertsThatReplay() throws Exception {
        long userId = System.nanoTime();
        // Removes any earlier backup so the replay below runs this test's backup only.
        module.terminalBackupFile.delete();
        try (Connection connection = module.sqlMapClient.getDataSource().getConnection()) {
            connection.createStatement().execute("RENAME TABLE terminal_info_record TO terminal_info_record_away");
            try {
                module.terminalService.insertTerminalInfo(userId, terminal("10.0.0.8", "it's"));
                module.terminalRecordBuffer.flush();
            } finally {
                // Renamed back in finally so later tests find the table even if the flush throws.
                connection.createStatement().execute("RENAME TABLE terminal_info_record_away TO terminal_info_record");
            }
            assertNull(module.terminalInfoDAO.getTerminalInfoRecord(userId, new Date()));
            CommonModule.runScript(connection, new FileReader(module.terminalBackupFile));
        }
        TerminalInfoRecord replayed = module.terminalInfoDAO.getTerminalInfoRecord(userId, new Date());
        // The quote in the appId checks that the backed-up SQL escapes it.
        assertEquals("it's", replayed.getAppId());
        assertEquals("10.0.0.8", replayed.getIp());
    }
}
