package rowbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a payment gateway row: its icon, its title and its root layout.
 */
public final class SecondLevelRowBinding {
    public final ImageView image;
    public final TextView text;
    public final ConstraintLayout root;

    public SecondLevelRowBinding(ImageView image, TextView text, ConstraintLayout root) {
        this.image = image;
        this.text = text;
        this.root = root;
    }
}
