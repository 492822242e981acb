/*
 * Stand-in for the platform framework that hosts this module (the maker's, not available here):
 * only the members this module calls.
 */
package edu.weltedor.common.queue;

import java.util.List;

/**
 * Gets a batch whose execution failed.
 */
public interface ExceptionListener<T> {
	void onException(List<T> items);
}
