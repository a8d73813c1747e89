/*
 * Holds one shared string constant, TOKEN_OUT, for use by other classes.
 */
package com.dralanex.common;

public class ErrorMsgConstants {
	public static final String TOKEN_OUT = "stoken";
}
