/*
 * Unchecked exception carrying an optional error type and numeric code; the message-only
 * constructor leaves the type null and the code 0.
 */
package com.lorlenex;

public class FacebookError extends RuntimeException {
    private final long serialVersionUID = 1L;

    private int mErrorCode = 0;
    private String mErrorType;

    public FacebookError(String message) {
        super(message);
    }

    public FacebookError(String message, String type, int code) {
        super(message);
        mErrorType = type;
        mErrorCode = code;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorType() {
        return mErrorType;
    }
}
