package com.dalretec.modellib.net;

/**
 * A reply whose envelope code is not success, or an SDK failure with its code: the code and the
 * message to show.
 */
public class ApiError extends RuntimeException {
    /**
     * Kept apart from the message so that callers can branch on the code.
     */
    private final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
