package app.bindings;

import android.widget.TextView;

/**
 * Binding of a profile list's label row: its title view, and which label row ([kind]) it is.
 */
public final class ItemHeaderProfileLabelBinding {
    public final TextView labelTitle;
    public final int kind;

    public ItemHeaderProfileLabelBinding(TextView labelTitle, int kind) {
        this.labelTitle = labelTitle;
        this.kind = kind;
    }
}
