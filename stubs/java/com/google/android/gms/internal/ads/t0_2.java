// Stand-in for the Google Mobile Ads SDK's internal futures helpers (its shrunk name t0_2), which no registry serves
// under this name: l recovers from a failure of a given type, q chains the next future after a value.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class t0_2 {
    private t0_2() {
    }

    /** A future with input's value, or with fallback's answer when input fails with a failure of the given type. */
    public static e40 l(e40 input, Class<? extends Throwable> type, bw fallback, Executor executor) {
        e40 output = new e40();
        input.zzc(() -> {
            Throwable failure = input.failure();
            if (failure == null) {
                output.set(input.value());
            } else if (type.isInstance(failure)) {
                output.set(fallback.apply(failure));
            } else {
                output.setException(failure);
            }
        }, executor);
        return output;
    }

    /** A future with the value of the future that next gives for input's value; a failure of input is passed on. */
    public static e40 q(e40 input, cw next, Executor executor) {
        e40 output = new e40();
        input.zzc(() -> {
            Throwable failure = input.failure();
            if (failure != null) {
                output.setException(failure);
                return;
            }
            e40 following = next.apply(input.value());
            following.zzc(() -> {
                if (following.failure() != null) {
                    output.setException(following.failure());
                } else {
                    output.set(following.value());
                }
            }, executor);
        }, executor);
        return output;
    }
}
