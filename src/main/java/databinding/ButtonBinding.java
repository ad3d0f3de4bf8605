package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of button_layout, looked up by the button itself: icon, label, loading bar and container.
 */
public final class ButtonBinding {
    public final View root;
    public final ImageView buttonIcon;
    public final TextView buttonLabel;
    public final ProgressBar loading;
    public final FrameLayout viewContainer;

    public ButtonBinding(View root, ImageView buttonIcon, TextView buttonLabel, ProgressBar loading, FrameLayout viewContainer) {
        this.root = root;
        this.buttonIcon = buttonIcon;
        this.buttonLabel = buttonLabel;
        this.loading = loading;
        this.viewContainer = viewContainer;
    }
}
