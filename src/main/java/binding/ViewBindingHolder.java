package binding;

import android.view.View;

/**
 * Holds the root view of a layout that has no other views to bind; kind tells which layout.
 */
public final class ViewBindingHolder {
    public final View root;
    public final int kind;

    public ViewBindingHolder(View root, int kind) {
        this.root = root;
        this.kind = kind;
    }
}
