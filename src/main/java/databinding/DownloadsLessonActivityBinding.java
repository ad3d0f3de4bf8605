package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.buttons.PrimaryButton;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Views of the download-lessons screen: the lesson list, the toolbar and the delete button, in that order after the
 * root.
 */
public final class DownloadsLessonActivityBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final ToolbarCustom toolbar;
    public final PrimaryButton button;

    public DownloadsLessonActivityBinding(ConstraintLayout root, RecyclerView recyclerView, ToolbarCustom toolbar, PrimaryButton button) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.button = button;
    }

    /** The button that starts or confirms the selection, under the name the selection observer reads. */
    public PrimaryButton getSelectCallback() {
        return button;
    }

    /** The toolbar, whose title shows the selection, under the name the selection observer reads. */
    public ToolbarCustom getDismissCallback() {
        return toolbar;
    }
}
