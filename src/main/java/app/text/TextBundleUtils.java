/*
 * Wraps framework calls: it builds a BoringLayout from explicit parameters and reads a navigation
 * origin and a push payload from a Bundle by fixed keys, using the class-typed getters.
 */
package app.text;

import app.content3.NavigationOrigin;

import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.io.Serializable;

import notifications.PushPayload;

public final class TextBundleUtils {

    public static BoringLayout createBoringLayout(
            CharSequence text, TextPaint paint, int width, Layout.Alignment align,
            float spacingMult, float spacingAdd, BoringLayout.Metrics metrics,
            boolean includePad, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth) {
        // The argument order differs from the parameter order: fallbackLineSpacing comes before
        // ellipsize in this method's signature but last in the constructor call.
        return new BoringLayout(text, paint, width, align, spacingMult, spacingAdd, metrics,
                includePad, ellipsize, ellipsizedWidth, fallbackLineSpacing);
    }

    public static Serializable getNavigationOrigin(Bundle bundle) {
        // Returns null when the key is absent from the bundle.
        return bundle.getSerializable("NAVIGATION_ORIGIN", NavigationOrigin.class);
    }

    public static Object getPayloadExtras(Bundle bundle) {
        return bundle.getParcelable("CIO_NotificationPayloadExtras",
                PushPayload.class);
    }
}
