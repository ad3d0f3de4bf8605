package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of primary_button, looked up by the button itself.
 */
public final class PrimaryButtonBinding {
    public final TextView text;
    /** The button's label: the same view as text. */
    public final TextView label;
    public final ImageView customImageViewLeft;
    public final ImageView customImageViewRight;
    public final FrameLayout drawableLeftWapper;
    public final ConstraintLayout layoutParent;
    public final ProgressBar primaryButtonProgress;
    /** The same views under the names the purchase dialogs switch the button to its progress state by. */
    public final ConstraintLayout content;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final ProgressBar progressBar;

    public PrimaryButtonBinding(TextView text, ImageView customImageViewLeft, ImageView customImageViewRight,
                                FrameLayout drawableLeftWapper, ConstraintLayout layoutParent, ProgressBar primaryButtonProgress) {
        this.text = text;
        this.label = text;
        this.customImageViewLeft = customImageViewLeft;
        this.customImageViewRight = customImageViewRight;
        this.drawableLeftWapper = drawableLeftWapper;
        this.layoutParent = layoutParent;
        this.primaryButtonProgress = primaryButtonProgress;
        this.content = layoutParent;
        this.startIcon = customImageViewLeft;
        this.endIcon = customImageViewRight;
        this.progressBar = primaryButtonProgress;
    }
}
