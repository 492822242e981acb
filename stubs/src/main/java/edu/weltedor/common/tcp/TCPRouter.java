/*
 * Stand-in for the platform framework that hosts this module (the maker's, not available here):
 * only the members this module calls.
 */
package edu.weltedor.common.tcp;

import edu.weltedor.common.lang.transport.Receiver;

/**
 * Sends a message to a remote server and hands its reply to the receiver. Whoever wires the
 * module supplies the remote server.
 */
public interface TCPRouter {
	void send(Object msg, Receiver receiver);
}
