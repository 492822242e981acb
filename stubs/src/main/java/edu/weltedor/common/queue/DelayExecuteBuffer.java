/*
 * Stand-in for the platform framework that hosts this module (the maker's, not available here):
 * only the members this module calls.
 */
package edu.weltedor.common.queue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Collects items and, a short delay after the first, hands them as one batch to its executor on
 * a background thread. A batch whose execution throws goes to the exception listener.
 */
public class DelayExecuteBuffer<T> {
	private static final long DELAY_MILLIS = 1000;

	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread thread = new Thread(r, "delay-execute-buffer");
		thread.setDaemon(true);
		return thread;
	});

	private final Object flushLock = new Object();

	private final IBatchExecutor<T> batchExecutor;

	private ExceptionListener<T> exceptionListener;

	private List<T> pending = new ArrayList<T>();

	public DelayExecuteBuffer(IBatchExecutor<T> batchExecutor) {
		this.batchExecutor = batchExecutor;
	}

	public void add(T item) {
		synchronized (this) {
			pending.add(item);
			if (pending.size() > 1) {
				return;
			}
		}
		timer.schedule(this::flush, DELAY_MILLIS, TimeUnit.MILLISECONDS);
	}

	/**
	 * Runs the pending batch at once; returns after any batch already running has ended.
	 */
	public void flush() {
		synchronized (flushLock) {
			List<T> batch;
			synchronized (this) {
				batch = pending;
				pending = new ArrayList<T>();
			}
			if (batch.isEmpty()) {
				return;
			}
			try {
				batchExecutor.execute(batch);
			} catch (RuntimeException e) {
				if (exceptionListener == null) {
					throw e;
				}
				exceptionListener.onException(batch);
			}
		}
	}

	public void setExceptionListener(ExceptionListener<T> exceptionListener) {
		this.exceptionListener = exceptionListener;
	}
}
