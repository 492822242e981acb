/*
 * Looks up the level information for a numeric level.
 */
package edu.weltedor.cap.common.service;

import edu.weltedor.cap.common.dal.domain.LevelInfo;

public interface ILevelService {
    LevelInfo getLevel(int level);
}
