package briravio.databinding;

import android.widget.TextView;

/**
 * Views of a bundle's title row, whose root is the title text itself.
 */
public final class BriraVioTitleBinding {
    public final TextView root;

    public BriraVioTitleBinding(TextView root) {
        this.root = root;
    }

    public TextView getRoot() {
        return root;
    }
}
