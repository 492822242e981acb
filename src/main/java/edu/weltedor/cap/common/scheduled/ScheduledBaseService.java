/*
 * Runs a subclass's doBizTask over and over on one scheduled executor, waiting updateInterval
 * seconds between runs. start queues the first scheduling step, and stop shuts the executor down.
 * Each run clears the pending future, queues the next scheduling step and then does the work. The
 * pending future is the shared state that keeps a second run from being scheduled while one is
 * waiting.
 */
package edu.weltedor.cap.common.scheduled;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ScheduledBaseService {
	private static final Logger logger = LoggerFactory
			.getLogger(ScheduledBaseService.class);

	private long updateInterval;

	private ScheduledExecutorService exec = Executors
			.newSingleThreadScheduledExecutor();

	private ScheduledFuture<?> launchUpdateFuture = null;

	public void start() {
		exec.submit(new Runnable() {
			@Override
			public void run() {
				doScheduleNextTask();
			}

		});
	}

	public void stop() {
		exec.shutdownNow();
	}

	/**
	 * Schedules a run unless one is still pending. With the default single-thread executor, this
	 * step only runs after the current doBizTask returns, so the delay counts from the end of the
	 * previous run.
	 */
	private void doScheduleNextTask() {
		if (null == launchUpdateFuture || launchUpdateFuture.isDone()) {
			launchUpdateFuture = exec.schedule(new Runnable() {
				@Override
				public void run() {
					doScheduleTask();
				}

			}, updateInterval, TimeUnit.SECONDS);
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("doScheduleNextUpdate: next update !NOT! scheduled.");
			}
		}
	}

	private void doScheduleTask() {
		// Queued before doBizTask so that an exception in doBizTask cannot stop the cycle. This run
		// is no longer pending, so the queued step schedules the next one even on another thread.
		launchUpdateFuture = null;
		exec.submit(new Runnable() {
			@Override
			public void run() {
				doScheduleNextTask();
			}

		});

		doBizTask();
	}

	protected abstract void doBizTask();

	/**
	 * Seconds; if left at zero, runs follow each other without a pause.
	 */
	public void setUpdateInterval(long updateInterval) {
		this.updateInterval = updateInterval;
	}

	/**
	 * Set this before start, since stop only shuts down the executor held at that moment.
	 */
	public void setExec(ScheduledExecutorService exec) {
		this.exec = exec;
	}

}
