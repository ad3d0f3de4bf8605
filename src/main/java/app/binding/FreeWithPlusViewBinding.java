// The app's own view binding of FreeWithPlusView (layout free_with_plus_view).
package app.binding;

import android.view.View;

public final class FreeWithPlusViewBinding {
    /** The view itself, its layout's root. */
    public final View root;
    /** The background image. */
    public final Object a;
    /** The "free with plus" tag. */
    public final Object b;
    /** The "free with plus" text. */
    public final Object c;
    /** The separator. */
    public final Object d;
    /** The title. */
    public final Object e;

    public FreeWithPlusViewBinding(View root, View backgroundImage, View tagView, View freeWithPlusText, View separator, View title) {
        this.root = root;
        this.a = backgroundImage;
        this.b = tagView;
        this.c = freeWithPlusText;
        this.d = separator;
        this.e = title;
    }
}
