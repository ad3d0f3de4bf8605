package landingbindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the course price block of the landing header: title, subtitle, icon, divider and the
 * content layout, in a FrameLayout root.
 */
public final class LayoutCoursePriceBinding {
    public final FrameLayout root;
    public final FrameLayout layout;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final View divider;
    public final ConstraintLayout content;

    public LayoutCoursePriceBinding(FrameLayout root, FrameLayout layout, TextView title, TextView subtitle, ImageView icon, View divider, ConstraintLayout content) {
        this.root = root;
        this.layout = layout;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.divider = divider;
        this.content = content;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
