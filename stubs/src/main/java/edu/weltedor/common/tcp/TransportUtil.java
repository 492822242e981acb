/*
 * Stand-in for the platform framework that hosts this module (the maker's, not available here):
 * only the members this module calls.
 */
package edu.weltedor.common.tcp;

import edu.weltedor.common.lang.transport.Sender;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The host attaches to each received message the Sender that answers it.
 */
public class TransportUtil {
	private static final Map<Object, Sender> SENDERS = Collections.synchronizedMap(new WeakHashMap<Object, Sender>());

	public static void setSenderOf(Object msg, Sender sender) {
		SENDERS.put(msg, sender);
	}

	public static Sender getSenderOf(Object msg) {
		return SENDERS.get(msg);
	}
}
