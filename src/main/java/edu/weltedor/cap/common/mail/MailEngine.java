/*
 * Sends mail, either as given or rendered from a named Velocity template with parameters.
 */
package edu.weltedor.cap.common.mail;

import java.util.Map;

public interface MailEngine {

    void sendVelocityMessage(MailInfo mailInfo, String templateName, Map<String, Object> paraMap);

    void sendMessage(MailInfo mailInfo);

}
