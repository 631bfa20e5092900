// Stand-in for the GDT ad SDK: why no ad came.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    // No ad is served here, so every load ends with this answer, on the main thread.
    public static void noFill(Runnable answer) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(answer);
    }

    public static AdError noFill() {
        return new AdError(1, "no ad is served here");
    }
}
