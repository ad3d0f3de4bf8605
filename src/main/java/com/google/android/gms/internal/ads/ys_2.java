// The app's own view binding of the full-screen image viewer's overlay (background, close button,
// title and subtitle in a ConstraintLayout), under the shrunk name its users import; it has
// nothing to do with the ads SDK whose package the shrinker reused.
package com.google.android.gms.internal.ads;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ys_2 {
    /** The root layout. */
    public final ConstraintLayout a;
    /** The overlay's background. */
    public final ImageView b;
    /** The close button. */
    public final ImageButton c;
    /** The title. */
    public final TextView d;
    /** The subtitle. */
    public final TextView e;

    public ys_2(ConstraintLayout root, ImageView background, ImageButton closeButton, TextView title, TextView subtitle) {
        this.a = root;
        this.b = background;
        this.c = closeButton;
        this.d = title;
        this.e = subtitle;
    }

    /** The title, under the name the viewer's selection callback reads. */
    public TextView getTitle() {
        return d;
    }

    /** The subtitle, which shows the name of the image's author. */
    public TextView getUserName() {
        return e;
    }

    /** The avatar of the image's author. */
    public ImageView getUserAvatar() {
        return a.findViewById(org.dalririx.R.id.userAvatar);
    }
}
