/*
 * Defines int codes for site mail and public mail requests and responses. Each response code is
 * its request code plus 100000: 0x00019a29 is 105001 and 0x000320c9 is 205001.
 */
package edu.weltedor.cap.common;

public class ImsMessageCode {

	public final static int MSGCODE_CAP_SITEMAIL_NEW_COUNTS_REQ = 0x00019a29;
	public final static int MSGCODE_CAP_SITEMAIL_NEW_COUNTS_RESP = 0x000320c9;
	public final static int MSGCODE_CAP_SITEMAIL_MAIL_LIST_REQ = 0x00019a2a;
	public final static int MSGCODE_CAP_SITEMAIL_MAIL_LIST_RESP = 0x000320ca;
	public final static int MSGCODE_CAP_SITEMAIL_SEND_REQ = 0x00019a2b;
	public final static int MSGCODE_CAP_SITEMAIL_SEND_RESP = 0x000320cb;

	public final static int MSGCODE_CAP_PUBLICMAIL_SEND_REQ = 0x00019a2c;
	public final static int MSGCODE_CAP_PUBLICMAIL_SEND_RESP = 0x000320cc;

}
