/*
 * Turns terminal records from a failed batch into insert SQL strings and hands them to a file
 * writer as a backup.
 */
package edu.weltedor.cap.common.dal.dao.impl;

import edu.weltedor.cap.common.dal.domain.TerminalInfoRecord;
import edu.weltedor.common.queue.ExceptionListener;
import edu.weltedor.common.queue.FileWriteExecutor;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TerminalRecordBackupListener implements ExceptionListener<TerminalInfoRecord> {

    private static final Logger logger = LoggerFactory.getLogger(TerminalRecordBackupListener.class);

    private FileWriteExecutor fileWriteExecutor;

    @Override
    public void onException(List<TerminalInfoRecord> backUps) {
        // Null or empty batches are ignored, so the writer is only called with at least one
        // statement.
        if (backUps != null && !backUps.isEmpty()) {
            if (logger.isDebugEnabled()) {
                logger.debug("onException, backup [{}] game records.", backUps.size());
            }
            List<String> sqls = new ArrayList<String>();
            for (TerminalInfoRecord terminal : backUps) {
                sqls.add(terminal.toInsertSql());
            }
            // fileWriteExecutor must be injected through the setter before any non-empty batch
            // arrives.
            fileWriteExecutor.execute(sqls);
        }
    }

    public void setFileWriteExecutor(FileWriteExecutor executor) {
        this.fileWriteExecutor = executor;
    }

}
