/*
 * Reads terminal info records by user and day, and batch-inserts them when driven as an
 * IBatchExecutor.
 */
package edu.weltedor.cap.common.dal.dao.impl;

import edu.weltedor.cap.common.dal.dao.ITerminalInfoDAO;
import edu.weltedor.cap.common.dal.domain.TerminalInfoRecord;
import edu.weltedor.common.dbroute.BaseDAO;
import edu.weltedor.common.queue.IBatchExecutor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TerminalInfoDAOImpl extends BaseDAO implements ITerminalInfoDAO, IBatchExecutor<TerminalInfoRecord> {

    /**
     * Each call sends the whole list through one batch insert statement.
     */
    @Override
    public void execute(List<TerminalInfoRecord> records) {
        super.batchInsert("INSERT_TERMINAL_RECORD", records);

    }

    @Override
    public TerminalInfoRecord getTerminalInfoRecord(long userId, Date time) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", userId);
        // The time is cut to its day as an eight-digit year-month-day string. A new
        // SimpleDateFormat per call avoids sharing that non-thread-safe class.
        String currentDate = new SimpleDateFormat("yyyyMMdd").format(time);
        map.put("date", currentDate);
        TerminalInfoRecord record = (TerminalInfoRecord) super.queryForObject("GET_TERMINAL_INFO_RECORD", map);
        // A missing row yields null; a found row is stamped with the day string used in the query.
        if (record != null) {
            record.setCurrentDate(currentDate);
        }
        return record;
    }

}
