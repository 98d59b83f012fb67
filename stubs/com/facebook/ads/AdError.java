package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's load error (not the real SDK): carries the message.
 */
public class AdError {
    /**
     * There is no error code here, unlike the SDK's AdError.
     */
    public final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
