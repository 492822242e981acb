/*
 * Reads a user's stored terminal record, and records newly reported terminal details for a user by
 * insert or by update.
 */
package edu.weltedor.cap.common.service;

import edu.weltedor.cap.common.dal.domain.TerminalInfoRecord;
import edu.weltedor.cap.common.xip.TerminalInfo;

public interface ITerminalService {

    TerminalInfoRecord getTerminalRecord(long userId);

    /**
     * insert terminal info
     * @param userId
     * @param terminalInfo
     */
    void updateTerminalInfo(long userId, TerminalInfo terminalInfo);

    void insertTerminalInfo(long userId, TerminalInfo terminalInfo);
}
