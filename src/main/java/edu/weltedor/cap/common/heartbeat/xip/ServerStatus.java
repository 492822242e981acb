/*
 * Byte bean with two fields, ip then port, ordered by their ByteField indexes 0 and 1.
 */
package edu.weltedor.cap.common.heartbeat.xip;

import edu.weltedor.common.serialization.bytebean.ByteBean;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;

/**
 * The address a server is reached at.
 */
public class ServerStatus implements ByteBean {
	@ByteField(index=0)
	private String ip;
	/**
	 * The only field given an explicit bytes value; ip sets no length.
	 */
	@ByteField(index=1, bytes=4)
	private int port;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
}
