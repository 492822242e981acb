/*
 * Builds game-round id strings from the game id padded to four digits, the server id in hex, the
 * DateUtil.now() timestamp and a five-digit rolling sequence, and checks strings against that
 * layout. One instance and one static counter are shared by all callers.
 */
package edu.weltedor.cap.common;

import edu.weltedor.common.lang.DateUtil;

import java.util.concurrent.atomic.AtomicLong;

public class GamblingIdGenerator {
	private static int base = 10000;
	private static int max = 99999;
	private static AtomicLong transactionSeq = new AtomicLong(base);
	private GamblingIdGenerator() {
	}
	private static GamblingIdGenerator instance = new GamblingIdGenerator();
	public static synchronized GamblingIdGenerator getInstance() {
		return instance;
	}
	/**
	 * The hex server id is not padded, so the 27-character layout that check expects holds only
	 * when gameId is 0 to 9999 and serverId is 0x1000 to 0xffff. For example, gen(1, 0xc801)
	 * starts 0001c801.
	 */
	public String gen(int gameId, int serverId) {
		return String.format("%04d", gameId) + Integer.toHexString(serverId) + DateUtil.now() + getSeqid();
	}
	public boolean check(String gamblingId) {
		boolean check = false;
		// Expects 27 chars: 4 + 4 + 14 + 5. Non-hex chars at 4..8 fail the check.
		if (gamblingId != null && gamblingId.length() == 27) {
			String gameId = gamblingId.substring(0, 4);
			String serverId = gamblingId.substring(4,8);
			String date = gamblingId.substring(8, 22);
			String seqId = gamblingId.substring(22, 27);
			check = serverId.matches("[0-9a-fA-F]+") && Integer.parseInt(serverId,16) > 0 
					&& DateUtil.inFormat(date, "yyyyMMddHHmmss") 
					&& isNumber(seqId);
		}
		return check;
	}
	/**
	 * Returns 10000 up to 99999 and, after handing out 99999, resets to 10000, so each cycle gives
	 * 90000 five-digit values.
	 */
	private synchronized long getSeqid() {
		long value = transactionSeq.getAndIncrement();
		if (value == max) {
			transactionSeq.set(base);
		}
		return value;
	}
	private boolean isNumber(String str){
		 if (str.matches("[0-9]*")){
		   return true;
		  }
		  return false;
	}
	public static void main(String[] args) {
		String gamblingId = getInstance().gen(1, 0xc801);
		System.out.println("gamblingId: " + gamblingId);
		System.out.println("check gamblingId: " + getInstance().check(gamblingId));
	}
}
