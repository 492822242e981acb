package edu.weltedor.cap.common.heartbeat.xip;

import edu.weltedor.common.serialization.bytebean.ByteBean;

/**
 * The kind of server whose snapshots are asked for.
 */
public class ServerCategory implements ByteBean {
}
