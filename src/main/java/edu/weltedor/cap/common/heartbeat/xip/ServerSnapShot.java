/*
 * Byte-serializable snapshot of one server: its status, the last heartbeat time and the start
 * time. It derives a running duration and a liveness check from these times. Snapshots sort by the
 * status's IP and then by port.
 */
package edu.weltedor.cap.common.heartbeat.xip;

import edu.weltedor.common.lang.DateUtil;
import edu.weltedor.common.serialization.bytebean.ByteBean;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/*
 * 各服务器应答简要信息，其中包含了服务器状态、心跳时间、启动时间。
 */
public class ServerSnapShot implements ByteBean, Comparable<ServerSnapShot> {
	@ByteField(index=0)
	private ServerStatus serverStatus;
	/**
	 * Stored in 8 bytes; isRunning compares it with System.currentTimeMillis, so it is epoch
	 * milliseconds.
	 */
	@ByteField(index=1, bytes=8)
	private long heartbeatTime;
	@ByteField(index=2, bytes=8)
	private long starttime;
	
	public ServerStatus getServerStatus() {
		return serverStatus;
	}

	public void setServerStatus(ServerStatus serverStatus) {
		this.serverStatus = serverStatus;
	}

	public long getHeartbeatTime() {
		return heartbeatTime;
	}

	public void setHeartbeatTime(long heartbeatTime) {
		this.heartbeatTime = heartbeatTime;
	}

	public long getStarttime() {
		return starttime;
	}

	public void setStarttime(long starttime) {
		this.starttime = starttime;
	}

	public long getRunningTime() {
		// The absolute value keeps the result non-negative even if starttime is later than
		// heartbeatTime.
		return Math.abs(DateUtil.getNumberOfSecondsBetween(heartbeatTime, starttime));
	}
	
	// 和当前系统时间比较，比较出来不超过20秒，则认为服务仍在运行
	public boolean isRunning() {
		// A heartbeat exactly 20000 ms old still counts as running, while one 20001 ms old does
		// not. A heartbeat stamped in the future also counts as running.
		return System.currentTimeMillis() - heartbeatTime <= 20000L;
	}
	
	/**
	 * 根据服务器IP地址和服务器Port排序。
	 */
	@Override
	public int compareTo(ServerSnapShot o) {
		int rslt = serverStatus.getIp().compareTo(o.serverStatus.getIp());
		if (0 == rslt) {
			// Reached only when the IPs compare equal; same IP and port gives 0.
			return serverStatus.getPort() - o.serverStatus.getPort();
		}
		return rslt;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}
