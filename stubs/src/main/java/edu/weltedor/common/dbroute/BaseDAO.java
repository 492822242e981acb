/*
 * Stand-in for the platform framework that hosts this module (the maker's, not available here):
 * only the members this module calls.
 */
package edu.weltedor.common.dbroute;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.List;

/**
 * Base of the DAOs: hands each call on to an iBatis SqlMapClient. A SQLException comes back
 * unchecked.
 */
public class BaseDAO {
	private SqlMapClient sqlMapClient;

	public void setSqlMapClient(SqlMapClient sqlMapClient) {
		this.sqlMapClient = sqlMapClient;
	}

	protected Object queryForObject(String statement, Object parameter) {
		try {
			return sqlMapClient.queryForObject(statement, parameter);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	protected List<?> queryForList(String statement, Object parameter) {
		try {
			return sqlMapClient.queryForList(statement, parameter);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns what the statement's selectKey gives.
	 */
	protected Object insert(String statement, Object parameter) {
		try {
			return sqlMapClient.insert(statement, parameter);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	protected int delete(String statement, Object parameter) {
		try {
			return sqlMapClient.delete(statement, parameter);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	protected void batchInsert(String statement, List<?> items) {
		batch(statement, items, true);
	}

	protected void batchUpdate(String statement, List<?> items) {
		batch(statement, items, false);
	}

	/**
	 * Runs the statement once per item in one JDBC batch and one transaction.
	 */
	private void batch(String statement, List<?> items, boolean insert) {
		try {
			sqlMapClient.startTransaction();
			try {
				sqlMapClient.startBatch();
				for (Object item : items) {
					if (insert) {
						sqlMapClient.insert(statement, item);
					} else {
						sqlMapClient.update(statement, item);
					}
				}
				sqlMapClient.executeBatch();
				sqlMapClient.commitTransaction();
			} finally {
				sqlMapClient.endTransaction();
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}
}
