/*
 * Looks up one terminal info record for a user at a given time.
 */
package edu.weltedor.cap.common.dal.dao;

import edu.weltedor.cap.common.dal.domain.TerminalInfoRecord;

import java.util.Date;

public interface ITerminalInfoDAO {

    public TerminalInfoRecord getTerminalInfoRecord(long userId, Date time);
}
