package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a second-level action row: its check mark, its label and its root layout.
 */
public final class SecondLevelRowBinding {
    public final ImageView checkImageView;
    public final TextView label;
    public final ConstraintLayout root;

    public SecondLevelRowBinding(ImageView checkImageView, TextView label, ConstraintLayout root) {
        this.checkImageView = checkImageView;
        this.label = label;
        this.root = root;
    }
}
