package labelbindings;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a label block: its root layout and its text. The layout is told apart by its number.
 */
public final class LabelBinding {
    public final View root;
    public final int layout;
    public final TextView text;

    public LabelBinding(View root, int layout, TextView text) {
        this.root = root;
        this.layout = layout;
        this.text = text;
    }

    public View getRoot() {
        return root;
    }
}
