/*
 * Holds one shared string constant, the underscore separator.
 */
package edu.weltedor.cap.common;

public class ConstantsNumen {
	public static final String UNDER_LINE = "_";

}
