// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp.SSPErrorCode): the error a failed load
// reports (code and message).
package com.igaworks.ssp;

public class SSPErrorCode {
    public static final int NO_AD = 5002;

    private final int errorCode;
    private final String errorMessage;

    public SSPErrorCode(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static SSPErrorCode noAd() {
        return new SSPErrorCode(NO_AD, "No ad");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "SSPErrorCode(" + errorCode + ", " + errorMessage + ")";
    }
}
