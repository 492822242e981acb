/*
 * Three carriers, each tied to a fixed int code from 1 to 3.
 */
package edu.weltedor.cap.common;

/**
 * ProviderTypeEnum 运营商 :<br>
 */
public enum ProviderTypeEnum {
	MOBILE(1), UNICOM(2), TELCOM(3);

	private int code;

	private ProviderTypeEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
