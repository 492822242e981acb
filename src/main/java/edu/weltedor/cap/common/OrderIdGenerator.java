/*
 * Builds transaction and order id strings from the DateUtil.now() timestamp and a five-digit
 * rolling sequence, in three layouts. checkOrderId checks strings against the genOrderId layout
 * only. All three generators draw from one static counter, so a call to any of them advances the
 * shared sequence.
 */
package edu.weltedor.cap.common;

import edu.weltedor.common.lang.DateUtil;

import java.util.concurrent.atomic.AtomicLong;

public class OrderIdGenerator {
	private static int base = 10000;
	private static int max = 99999;
	private static AtomicLong transactionSeq = new AtomicLong(base);
	private OrderIdGenerator() {
	}
	private static OrderIdGenerator instance = new OrderIdGenerator();
	public static synchronized OrderIdGenerator getInstance() {
		return instance;
	}
	/**
	 * Joins the timestamp, the transaction type digits and the sequence, then the user id padded
	 * to 12 digits, so 10023 becomes 000000010023.
	 */
	public String genTransactionId(long userId, int transactionType) {
		return DateUtil.now() + String.valueOf(transactionType) + String.valueOf(getSeqid())+String.format("%012d", userId);
	}
	/**
	 * The module instance is unpadded hex, so checkOrderId's 32 characters hold only for instances
	 * 0x1000 to 0xffff and biz ids of up to nine digits. In main, 0xc801 and 9015 become c801 and
	 * 000009015.
	 */
	public String genOrderId(int moduleInstance, int bizId) {
		return DateUtil.now() + Integer.toHexString(moduleInstance) + String.format("%09d", bizId)+String.valueOf(getSeqid());
	}

	/**
	 * The length varies with appId and userId, which are appended as given, so checkOrderId does
	 * not apply to these ids.
	 */
	public String genOrderIdByServerId(String appId,int serverId, String userId) {
		return DateUtil.now()+ String.format("%02d",serverId)+ String.valueOf(getSeqid())+appId+userId;
	}
	public boolean checkOrderId(String orderId) {
		boolean check = false;
		// Expects the 32 chars of genOrderId: the date (0-14), a 4-hex-digit instance (14-18), a
		// 9-digit biz id (18-27) and a 5-digit sequence (27-32).
		if (orderId != null && orderId.length() == 32) {
			String date = orderId.substring(0, 14);
			String instantId = orderId.substring(14,18);
			String bizId = orderId.substring(18, 27);
			String seqId = orderId.substring(27, 32);
			check = instantId.matches("[0-9a-fA-F]+") && Integer.parseInt(instantId,16) > 0 
					&& DateUtil.inFormat(date, "yyyyMMddHHmmss") 
					&& isNumber(seqId);
		}
		return check;
	}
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
		String orderId = getInstance().genOrderId(0xc801, 9015);
		System.out.println("order id: " + orderId);
		System.out.println("check orderId: " + getInstance().checkOrderId(orderId));
		System.out.println(String.format("%012d", 10023));
	}
}
