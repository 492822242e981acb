package edu.weltedor.cap.common.bto.ims;

import edu.weltedor.common.serialization.bytebean.ByteBean;

/**
 * One site mail of a mail list.
 */
public class SiteMail implements ByteBean {
}
