/*
 * Serves a small text command console over a list of cache holders. It can delete a key in every
 * cache, clear all caches or one named cache, read a key from each cache, or print help. Each call
 * parses one line by itself, and no state is kept between calls except the injected holder list.
 */
package edu.weltedor.cap.common.service.impl;

import edu.weltedor.cap.common.cache.CachedHolder;
import edu.weltedor.cap.common.service.ITelnetService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TelnetServiceImpl implements ITelnetService {
    private static final Logger logger = LoggerFactory.getLogger(TelnetServiceImpl.class);

    private List<CachedHolder> cacheHolderList;

    /**
     * Commands that telnet accepts; anything else, after lowercasing, gets the help text.
     */
    public static List<String> commandList = new ArrayList<String>();

    public static final String HELP = "help";

    public static final String DELETE = "delete";

    public static final String FLUSH_ALL = "flush_all";

    public static final String GET = "get";

    public static final String BYE = "bye";

    static {
        commandList.add(HELP);
        commandList.add(DELETE);
        commandList.add(FLUSH_ALL);
        commandList.add(GET);
        commandList.add(BYE);
    }

    @Override
    public String telnet(String telnetInput) {
        logger.info("recive the telnet command=[{}]", telnetInput);
        // Splits on each single space, so quoted keys that contain spaces are cut apart, and two
        // spaces in a row give an empty key. Only the first two words are used.
        String[] input = telnetInput.split(" ");

        String command = input[0].toLowerCase();
        // bye passes this check but has no branch below, so it also returns the help text.
        if (!commandList.contains(command)) {
            return help();
        }
        String key = "";
        if (input.length >= 2) {
            key = input[1];
        }

        if (command.equalsIgnoreCase(HELP)) {
            return help();
        } else if (command.equalsIgnoreCase(DELETE)) {
            // Removes the key from every holder and answers OK without checking any result.
            for (CachedHolder holder : cacheHolderList) {
                holder.remove(key);
            }
        } else if (command.equalsIgnoreCase(FLUSH_ALL)) {
            if (key.isEmpty()) {
                for (CachedHolder holder : cacheHolderList) {
                    holder.getCache().removeAll();
                }
            } else {
                // Names match ignoring case; a name that matches no cache still answers OK.
                for (CachedHolder holder : cacheHolderList) {
                    if (key.equalsIgnoreCase(holder.getCache().getName())) {
                        holder.getCache().removeAll();
                    }
                }
            }
        } else if (command.equalsIgnoreCase(GET)) {
            StringBuffer buffer = new StringBuffer();
            // Writes one line per holder that has a non-null value, such as
            // cacheName=users,key=k1value=v1 followed by CRLF. If nothing is found, the reply is
            // an empty string.
            for (CachedHolder holder : cacheHolderList) {
                Object obj = holder.get(key);
                if (obj != null) {
                    buffer.append("cacheName=" + holder.getCache().getName());
                    buffer.append(",key=" + key);
                    buffer.append("value=");
                    buffer.append(obj.toString());
                    buffer.append("\r\n");
                }
            }
            return buffer.toString();
        } else {
            return help();
        }
        return "OK";
    }

    @Override
    public String help() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("*******************************command list***************************");
        buffer.append("\r\n");
        buffer.append(HELP);
        buffer.append("\r\n");
        buffer.append(DELETE + " key");
        buffer.append("\r\n");
        buffer.append(GET + " key");
        buffer.append("\r\n");
        buffer.append(FLUSH_ALL);
        buffer.append("\r\n");
        // Adds one flush_all line per injected cache name.
        for (CachedHolder holder : cacheHolderList) {
            buffer.append(FLUSH_ALL);
            buffer.append(" " + holder.getCache().getName());
            buffer.append("\r\n");
        }
        buffer.append("*******************************command list***************************");
        return buffer.toString();
    }

    public List<CachedHolder> getCacheHolderList() {
        return cacheHolderList;
    }

    public void setCacheHolderList(List<CachedHolder> cacheHolderList) {
        this.cacheHolderList = cacheHolderList;
    }

    /**
     * Prints abc, "adf and sdfd" on separate lines, which shows how the split in telnet treats
     * quotes.
     */
    public static void main(String[] args) {
        String value = "abc \"adf sdfd\"";
        String[] arys = value.split(" ");
        for (String v : arys) {
            System.out.println(v);
        }
    }
}
