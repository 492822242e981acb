/*
 * Classifies a subscriber by IMSI prefix: 46000 or 46002 give the MOBILE code, 46001 gives UNICOM
 * and 46003 gives TELCOM.
 */
package edu.weltedor.cap.common.util;

import edu.weltedor.cap.common.ProviderTypeEnum;

public class ProviderUtil {
	
	public static int getUserProvider(String imsi) {
    	if (imsi!=null) {
    		if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
				return ProviderTypeEnum.MOBILE.getCode();
			}
			else if (imsi.startsWith("46001")) {
				return ProviderTypeEnum.UNICOM.getCode();
			}
			else if (imsi.startsWith("46003")) {
				return ProviderTypeEnum.TELCOM.getCode();
			}
    	}
		// Null or any other prefix returns -1.
		return -1;
    }

}
