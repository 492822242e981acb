/*
 * Handles one text command line and returns its reply or help text.
 */
package edu.weltedor.cap.common.service;

public interface ITelnetService {
    String telnet(String telnetInput);

    String help();
}
