package app.tooltip;

import android.widget.TextView;

/**
 * Binds the tooltip layout, whose root is its one TextView (id text).
 */
public final class TooltipBinding {
    public final TextView rootView;
    public final TextView text;

    public TooltipBinding(TextView rootView) {
        this.rootView = rootView;
        this.text = rootView;
    }
}
