// Stand-in for Fast Android Networking's request error (com.androidnetworking.error.ANError), written for this project.
package com.androidnetworking.error;

public class ANError extends Exception {

    /**
     * Public field; the library exposes getErrorCode().
     */
    public final int errorCode;

    public ANError(String message, int httpCode) {
        super(message);
        errorCode = httpCode;
    }

    public ANError(Throwable cause) {
        super(cause);
        errorCode = 0;
    }
}
