/*
 * Finds or creates quick-login records keyed by a third-party id and a source.
 */
package edu.weltedor.cap.common.service;

import edu.weltedor.cap.common.dal.domain.ThirdQuickLoginInfo;

public interface IThirdLoginService {
    ThirdQuickLoginInfo getThirdQuickLoginInfo(String thirdId, int source);

    ThirdQuickLoginInfo insertQuickLoginInfo(String thirdId, int source);
}
