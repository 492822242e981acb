/*
 * Lists four table states with int codes 0, 1, 4 and 8 and a description equal to the constant
 * name. getTableStatus returns the constant whose code matches, or null for any other code such as
 * 2.
 */
package edu.weltedor.cap.common;

public enum TableStatus {
	TABLE_STATUS_FREE(0, "TABLE_STATUS_FREE"), TABLE_STATUS_INGAME(1,
			"TABLE_STATUS_INGAME"), TABLE_STATUS_LOCKED(4,
			"TABLE_STATUS_LOCKED"), TABLE_STATUS_NOUSE(8, "TABLE_STATUS_NOUSE");

	private int value;
	private String description;
	
	public static TableStatus getTableStatus(int value) {
		TableStatus ret = null;
		for (TableStatus status : values()) {
			if (status.getValue() == value) {
				ret = status;
				break;
			}
		}
		return ret;
	}

	TableStatus(int value, String description) {
		this.value = value;
		this.description = description;
	}

	public int getValue() {
		return value;
	}

	public String getDescription() {
		return description;
	}

}
