/*
 * Request message with signal code 111001. Its only own payload field, at byte index 0, is the
 * ServerCategory being asked about.
 */
package edu.weltedor.cap.common.heartbeat.xip;

import edu.weltedor.cap.common.xip.AbstractXipRequest;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;
import edu.weltedor.common.serialization.protocol.annotation.SignalCode;

@SignalCode(messageCode=111001)
public class GetServerCategoryReq extends AbstractXipRequest {
	@ByteField(index=0)
	private ServerCategory serverCategory;

	public ServerCategory getServerCategory() {
		return serverCategory;
	}

	public void setServerCategory(ServerCategory serverCategory) {
		this.serverCategory = serverCategory;
	}

}
