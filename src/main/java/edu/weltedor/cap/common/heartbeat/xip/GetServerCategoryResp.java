/*
 * Response message with signal code 211001 that carries a list of ServerSnapShot entries.
 */
package edu.weltedor.cap.common.heartbeat.xip;

import edu.weltedor.cap.common.xip.AbstractXipResponse;
import edu.weltedor.common.serialization.bytebean.annotation.ByteField;
import edu.weltedor.common.serialization.protocol.annotation.SignalCode;

import java.util.ArrayList;

@SignalCode(messageCode=211001)
public class GetServerCategoryResp extends AbstractXipResponse {
	/**
	 * Declared as the concrete ArrayList type and placed at byte-field index 2.
	 */
	@ByteField(index=2)
	private ArrayList<ServerSnapShot> serverSnapShotList;

	public ArrayList<ServerSnapShot> getServerSnapShotList() {
		return serverSnapShotList;
	}

	public void setServerSnapShotList(ArrayList<ServerSnapShot> serverSnapShotList) {
		this.serverSnapShotList = serverSnapShotList;
	}

}
