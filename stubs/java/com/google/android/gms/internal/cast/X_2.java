// Stand-in for an internal UI controller of the Google Cast framework (its shrunk name X_2), which no registry serves
// under this name: it shows a cast item's image (p) in place of its placeholder (s) and then tells its listener (u).
package com.google.android.gms.internal.cast;

import android.view.View;
import android.widget.ImageView;

public class X_2 {
    public final ImageView p;
    public final View s;
    public final Listener u;

    public X_2(ImageView image, View placeholder, Listener listener) {
        this.p = image;
        this.s = placeholder;
        this.u = listener;
    }

    /** Told once the image is shown. */
    public interface Listener {
        void a();
    }
}
