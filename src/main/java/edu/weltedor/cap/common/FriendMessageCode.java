/*
 * Defines the int message codes for friend and user-relation requests and their responses, in
 * REQ/RESP pairs. Each response code equals its request code plus 100000: 0x0001d4c1 is 120001 and
 * 0x00035b61 is 220001.
 */
package edu.weltedor.cap.common;

public class FriendMessageCode {
	public static final int MSG_CODE_GET_USER_RELATION_REQ = 0x0001d4c1;
	public static final int MSG_CODE_GET_USER_RELATION_RESP = 0x00035b61;
	/** * 好友相关 */
	// 获取好友列表
	public static final int MSG_CODE_GET_BUDDY_LIST_REQ = 0x0001d4c3;
	public static final int MSG_CODE_GET_BUDDY_LIST_RESP = 0x00035b63;

	// 邀请好友
	public static final int MSG_CODE_INVITE_BUDDY_REQ = 0x0001d4c4;
	public static final int MSG_CODE_INVITE_BUDDY_RESP = 0x00035b64;

	// 接受/拒绝好友邀请/搜索好友
	public static final int MSG_CODE_ACCEPT_BUDDY_REQ = 0x0001d4c5;
	public static final int MSG_CODE_ACCEPT_BUDDY_RESP = 0x00035b65;

	// 删除好友
	public static final int MSG_CODE_DEL_BUDDY_REQ = 0x0001d4c6;
	public static final int MSG_CODE_DEL_BUDDY_RESP = 0x00035b66;

	// 发送/拉取好友私信
	public static final int MSG_CODE_GET_BUDDY_MSG_REQ = 0x0001d4c7;
	public static final int MSG_CODE_GET_BUDDY_MSG_RESP = 0x00035b67;

	// 好友私信
	public static final int MSG_CODE_SEND_BUDDY_MSG_REQ = 0x0001d4c8;
	public static final int MSG_CODE_SEND_BUDDY_MSG_RESP = 0x00035b68;

	// 获取其他好友信息
	public static final int MSG_CODE_GET_USER_INFO_REQ = 0x0001d4ca;
	public static final int MSG_CODE_GET_USER_INFO_RESP = 0x00035b6a;

	// 搜索好友
	public static final int MSG_CODE_SEARCH_USER_REQ = 0x0001d4cb;
	public static final int MSG_CODE_SEARCH_USER_RESP = 0x00035b6b;

	// 用户注册通知
	public static final int MSG_CODE_REG_USER_REQ = 0x0001d4d0;
	public static final int MSG_CODE_REG_USER_RESP = 0x00035b70;

	// 好友推荐
	public static final int MSG_CODE_RECOMMAND_BUDDY_REQ = 0x0001d4c2;
	/**
	 * Code values do not follow declaration order: this pair is 120002 and 220002, which falls
	 * between the relation pair and the buddy-list pair.
	 */
	public static final int MSG_CODE_RECOMMAND_BUDDY_RESP = 0x00035b62;
	
	// 系统消息
	public static final int MSG_CODE_GET_SYS_MSG_REQ = 0x0001d4d1;
	public static final int MSG_CODE_GET_SYS_MSG_RESP = 0x00035b71;
	
	/**
	 * This pair is 120018 and 220018. Nothing here checks that codes are distinct, so a new pair
	 * must use values not already taken.
	 */
	public static final int MSG_CODE_GET_BUDDY_MSG_NOTIFY_REQ = 0x0001d4d2;
	public static final int MSG_CODE_GET_BUDDY_MSG_NOTIFY_RESP = 0x00035b72;
}
