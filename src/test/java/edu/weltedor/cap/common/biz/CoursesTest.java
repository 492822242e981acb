/*
 * A single CommonModule and ExampleHost are built once and shared by every test. For that reason
 * each test takes fresh ids from System.nanoTime() to stay apart. Most tests type a command line
 * into the host and take its single reply, while the nick-name test dispatches a request object
 * straight to the module. The checks cover login to an app token and joyId, a refused session, a
 * nick name from a zone's pool and changing a logger level.
 */
package edu.weltedor.cap.common.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import edu.weltedor.cap.common.example.CommonModule;
import edu.weltedor.cap.common.example.ExampleHost;
import edu.weltedor.cap.common.maintain.bto.xip.LogLevelResp;
import edu.weltedor.cap.common.service.impl.ZoneNickNameServiceImplTest;
import edu.weltedor.cap.common.xip.ExchangeAppTokenResp;
import edu.weltedor.cap.common.xip.GenerateNickNameReq;
import edu.weltedor.cap.common.xip.GenerateNickNameResp;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The three courses, reached as the example host reaches them.
 */
public class CoursesTest {
    private static CommonModule module;

    private static ExampleHost host;

    @BeforeClass
    public static void wire() throws Exception {
        module = new CommonModule();
        host = new ExampleHost(module);
    }

    /** The one reply to a typed line. */
    @SuppressWarnings("unchecked")
    private static <T> T reply(String line) throws Exception {
        // Fails unless the line produced exactly one reply; because the cast is unchecked, a reply
        // of another type surfaces only as a ClassCastException where the caller assigns it.
        List<Object> replies = new ArrayList<Object>();
        host.handle(line, replies::add);
        assertEquals(1, replies.size());
        return (T) replies.get(0);
    }

    @Test
    public void loginGivesTokenAndKeepsJoyId() throws Exception {
        String thirdUserId = "u-" + System.nanoTime();
        ExchangeAppTokenResp first = reply("login " + thirdUserId + " s1 3 app1");
        assertEquals(0, first.getErrorCode());
        // The token is bound to app1, the app named on the line; no IP was given, so the stored
        // terminal record holds the loopback address.
        assertTrue(module.authClientService.validateToken(first.getJoyId(), first.getAppToken(), "app1"));
        assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), module.terminalService.getTerminalRecord(first.getJoyId()).getIp());

        // A second login of the same third-party user with a new session keeps the joyId, while
        // the record's IP changes to the one named at the end of the line.
        ExchangeAppTokenResp again = reply("login " + thirdUserId + " s2 3 app1 10.1.2.3");
        assertEquals(first.getJoyId(), again.getJoyId());
        assertEquals("10.1.2.3", module.terminalService.getTerminalRecord(first.getJoyId()).getIp());
        // Writes out the buffered terminal records so none are left pending for later tests.
        module.terminalRecordBuffer.flush();
    }

    @Test
    public void refusedSessionGivesProxyErrorAndNoToken() throws Exception {
        // The two spaces leave the session field empty, which the proxy refuses: non-zero code, a
        // message and no token.
        ExchangeAppTokenResp resp = reply("login u-" + System.nanoTime() + "  3 app1");
        assertTrue(resp.getErrorCode() != 0);
        assertNotNull(resp.getErrorMessage());
        assertNull(resp.getAppToken());
    }

    @Test
    public void nickNameFromTheZonesPool() throws Exception {
        int zoneId = ZoneNickNameServiceImplTest.zoneWith(module, "只有一个");
        GenerateNickNameReq req = new GenerateNickNameReq();
        req.setIdentification("nick-1");
        req.setZoneId(zoneId);
        req.setGender(1);
        List<Object> replies = new ArrayList<Object>();
        module.dispatch(req, new ExampleHost.ReplyEndpoint(replies::add), null);
        GenerateNickNameResp resp = (GenerateNickNameResp) replies.get(0);
        assertEquals("只有一个", resp.getNickName());
        assertEquals("nick-1", resp.getIdentification());
    }

    @Test
    public void logLevelIsChangedOnlyToAValidLevel() throws Exception {
        String logName = "edu.weltedor.test" + System.nanoTime();
        LogLevelResp unset = reply("loglevel " + logName);
        // A fresh logger name has no level of its own, which the reply reports as error 1.
        assertEquals(1, unset.getErrorCode());

        assertEquals("WARN", ((LogLevelResp) reply("loglevel " + logName + " WARN")).getLogLevel());
        assertEquals("WARN", ((LogLevelResp) reply("loglevel " + logName)).getLogLevel());

        // An unknown level name is refused with error 1, and the earlier WARN stays.
        assertEquals(1, ((LogLevelResp) reply("loglevel " + logName + " LOUD")).getErrorCode());
        LogLevelResp kept = reply("loglevel " + logName);
        assertEquals(0, kept.getErrorCode());
        assertEquals("WARN", kept.getLogLevel());
    }
}
