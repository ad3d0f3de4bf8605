package app.callbacks;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Arguments map in order: root layout first, then the TextView.
 */
public final class LayoutTextBinding {
    public final ConstraintLayout root;
    public final TextView text;

    public LayoutTextBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.text = textView;
    }
}
