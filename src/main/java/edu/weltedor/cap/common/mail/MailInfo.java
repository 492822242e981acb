package edu.weltedor.cap.common.mail;

/**
 * One mail to send.
 */
public class MailInfo {
}
