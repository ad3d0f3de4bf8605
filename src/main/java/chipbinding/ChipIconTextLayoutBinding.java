package chipbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the icon-then-text chip: the card root, its inner layout, the icon and the label.
 */
public final class ChipIconTextLayoutBinding {
    public final CardView root;
    public final ConstraintLayout chipParent;
    public final ImageView icon;
    public final TextView textView;

    public ChipIconTextLayoutBinding(CardView root, ConstraintLayout chipParent, ImageView icon, TextView textView) {
        this.root = root;
        this.chipParent = chipParent;
        this.icon = icon;
        this.textView = textView;
    }
}
