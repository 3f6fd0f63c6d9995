/*
 * Holds only a message, without the error code and failing URL that the SDK's DialogError carries.
 */
package com.lorlenex;

/**
 * Stand-in for the sign-in dialog's error; the stand-in Facebook never raises it.
 */
public class DialogError extends Throwable {
	public DialogError(String message) {
		super(message);
	}
}
