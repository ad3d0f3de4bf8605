// Stand-in for com.google.android.gms.ads.AdError of the Google Mobile Ads SDK, which no registry here serves: an ad
// request's failure, with its code, message and domain. zza() hands on the error that the SDK's listeners receive.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    /** The error as the SDK's internal listeners take it. */
    public AdError zza() {
        return this;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ", " + domain + ")";
    }
}
