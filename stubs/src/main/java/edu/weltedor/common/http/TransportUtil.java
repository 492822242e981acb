/*
 * Stand-in for the platform framework that hosts this module (the maker's, not available here):
 * only the members this module calls.
 */
package edu.weltedor.common.http;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.jboss.netty.handler.codec.http.HttpRequest;

/**
 * HTTP messages carry their Sender as TCP ones do, and also the HttpRequest they came in.
 */
public class TransportUtil extends edu.weltedor.common.tcp.TransportUtil {
	private static final Map<Object, HttpRequest> REQUESTS = Collections.synchronizedMap(new WeakHashMap<Object, HttpRequest>());

	public static void setRequestOf(Object msg, HttpRequest request) {
		REQUESTS.put(msg, request);
	}

	public static HttpRequest getRequestOf(Object msg) {
		return REQUESTS.get(msg);
	}
}
