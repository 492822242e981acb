package edu.weltedor.cap.common.dal.domain;

import java.io.Serializable;

/**
 * The details of one level, as ILevelService gives them.
 */
public class LevelInfo implements Serializable {
	private static final long serialVersionUID = 1722880745839522117L;
}
