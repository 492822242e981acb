/*
 * Unchecked exception holding only a message, so methods that throw it need not declare it.
 */
package edu.weltedor.cap.common.util;

public class IPFormatException extends RuntimeException {
	
	private static final long serialVersionUID = -5959915731417489596L;
	
	public IPFormatException(String msg) {
		super(msg);
	}

}
