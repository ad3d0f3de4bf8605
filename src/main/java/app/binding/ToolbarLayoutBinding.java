/*
 * Pairs a root ConstraintLayout with its custom toolbar, both fixed at construction, and exposes
 * the root under the usual view-binding getter name.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.dalririx.toolbar.ToolbarCustom;

public final class ToolbarLayoutBinding {
    public final ConstraintLayout layout;
    public final ToolbarCustom toolbar;

    public ToolbarLayoutBinding(ConstraintLayout layout, ToolbarCustom toolbar) {
        this.layout = layout;
        this.toolbar = toolbar;
    }

    /** The root layout, as view bindings name it. */
    public ConstraintLayout getRoot() {
        return layout;
    }
}
