/*
 * Gives two typed accessors: one casts an untyped object to a back callback, the other reads an
 * Intent extra with the class-typed getParcelableExtra.
 */
package app.restart;

import android.content.Intent;
import android.window.OnBackInvokedCallback;

public final class BackCallbackCompat {
    public static OnBackInvokedCallback toBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static Object getRestartIntent(Intent intent) {
        return intent.getParcelableExtra("phoenix_restart_intent", Intent.class);
    }
}
