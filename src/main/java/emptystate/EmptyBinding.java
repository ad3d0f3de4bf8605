package emptystate;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The empty state of a list screen (view_empty): its root layout, which holds the image, the
 * content layout, the title and the teaser.
 */
public final class EmptyBinding {
    public final ConstraintLayout rootView;

    public EmptyBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
