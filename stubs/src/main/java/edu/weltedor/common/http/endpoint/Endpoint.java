/*
 * Stand-in for the platform framework that hosts this module (the maker's, not available here):
 * only the members this module calls.
 */
package edu.weltedor.common.http.endpoint;

import edu.weltedor.common.lang.IpPortPair;
import edu.weltedor.common.lang.transport.Sender;

/**
 * The sending side of one HTTP connection.
 */
public interface Endpoint extends Sender {
	IpPortPair getRemoteAddress();
}
