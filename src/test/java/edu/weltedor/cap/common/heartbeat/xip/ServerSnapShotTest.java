/*
 * Tests ServerSnapShot's derived values: running time in seconds from the start and heartbeat
 * times, the running flag from the heartbeat's age, and ordering by ip then port. The helper
 * builds a snapshot with just those inputs.
 */
package edu.weltedor.cap.common.heartbeat.xip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ServerSnapShotTest {

	private static ServerSnapShot snapShot(String ip, int port, long heartbeatTime) {
		ServerStatus status = new ServerStatus();
		status.setIp(ip);
		status.setPort(port);
		ServerSnapShot snapShot = new ServerSnapShot();
		snapShot.setServerStatus(status);
		snapShot.setHeartbeatTime(heartbeatTime);
		return snapShot;
	}

	@Test
	public void runningTimeInSecondsEitherWay() {
		ServerSnapShot snapShot = snapShot("a", 1, 100000);
		snapShot.setStarttime(40000);
		// (100000 − 40000) ms gives 60 s; with start 160000 the difference is negative, yet the
		// result is still 60, so the absolute difference is taken.
		assertEquals(60, snapShot.getRunningTime());
		snapShot.setStarttime(160000);
		assertEquals(60, snapShot.getRunningTime());
	}

	@Test
	public void runningWhileHeartbeatIsAtMostTwentySecondsOld() {
		long now = System.currentTimeMillis();
		// The cut-off lies between 19 and 21 seconds of age; a heartbeat stamped in the future
		// counts as running.
		assertTrue(snapShot("a", 1, now - 19000).isRunning());
		assertFalse(snapShot("a", 1, now - 21000).isRunning());
		assertTrue(snapShot("a", 1, now + 5000).isRunning());
	}

	@Test
	public void orderedByIpThenPort() {
		assertTrue(snapShot("10.0.0.1", 9000, 0).compareTo(snapShot("10.0.0.2", 1, 0)) < 0);
		assertTrue(snapShot("10.0.0.1", 9000, 0).compareTo(snapShot("10.0.0.1", 8000, 0)) > 0);
		assertEquals(0, snapShot("10.0.0.1", 9000, 0).compareTo(snapShot("10.0.0.1", 9000, 0)));
	}
}
