/*
 * Tests the repeating task loop of ScheduledBaseService. A subclass supplies doBizTask, and the
 * test sets an interval of 1, starts the loop, counts runs over 2.6 s and then stops it.
 */
package edu.weltedor.cap.common.scheduled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ScheduledBaseServiceTest {

	@Test
	public void runsEveryIntervalUntilStopped() throws InterruptedException {
		final AtomicInteger runs = new AtomicInteger();
		ScheduledBaseService service = new ScheduledBaseService() {
			@Override
			protected void doBizTask() {
				if (runs.incrementAndGet() == 1) {
					// a failing task does not end the cycle
					throw new IllegalStateException("first run fails");
				}
			}
		};
		service.setUpdateInterval(1);
		service.start();
		Thread.sleep(2600);
		service.stop();
		int counted = runs.get();
		// At least two runs prove the loop went on after the first run threw.
		assertTrue("runs: " + counted, counted >= 2);
		// Waiting 1.5 s more after stop must add no runs.
		Thread.sleep(1500);
		assertEquals(counted, runs.get());
	}

	@Test
	public void keepsRunningOnAThreadPool() throws InterruptedException {
		final AtomicInteger runs = new AtomicInteger();
		ScheduledBaseService service = new ScheduledBaseService() {
			@Override
			protected void doBizTask() {
				runs.incrementAndGet();
				try {
					// still running when the next step is taken up by the other thread
					Thread.sleep(300);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		};
		// The executor is set before start(), so the loop runs on this two-thread pool.
		service.setExec(Executors.newScheduledThreadPool(2));
		service.setUpdateInterval(1);
		service.start();
		Thread.sleep(2600);
		service.stop();
		assertTrue("runs: " + runs.get(), runs.get() >= 2);
	}
}
