/*
 * Serializable pair of integer ids linking a channel group to a channel. It holds no logic beyond
 * plain getters and setters.
 */
package edu.weltedor.cap.common.dal.domain;

import java.io.Serializable;

public class ChannelGroupMapping implements Serializable {
	private static final long serialVersionUID = -7461044537718892181L;
	private int channelGroupId;
	private int channelId;
	public int getChannelGroupId() {
		return channelGroupId;
	}
	public void setChannelGroupId(int channelGroupId) {
		this.channelGroupId = channelGroupId;
	}
	public int getChannelId() {
		return channelId;
	}
	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}
	
}
