package chipbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of chip_text_icon: the container, the trailing icon, the image and the label.
 */
public final class ChipTextIconBinding {
    public final ConstraintLayout container;
    public final ImageView icon;
    public final ImageView image;
    public final TextView label;

    public ChipTextIconBinding(ConstraintLayout container, ImageView icon, ImageView image, TextView label) {
        this.container = container;
        this.icon = icon;
        this.image = image;
        this.label = label;
    }
}
