// The app's own view binding of the full-screen image viewer's overlay (view uiContainer in layout
// activity_fullscreen_image_viewer: background, close button, title and subtitle in a ConstraintLayout).
package app.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class UiContainerBinding {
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

    public UiContainerBinding(ConstraintLayout root, ImageView background, ImageButton closeButton, TextView title, TextView subtitle) {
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
