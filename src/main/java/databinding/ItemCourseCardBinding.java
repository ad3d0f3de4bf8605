/*
 * Turns an inflated course card into a holder of its fourteen views. bind casts the root and
 * resolves each of the thirteen child ids through the required helper, which either returns the
 * typed view or throws, so any holder that exists has every field non-null. The holder keeps no
 * other state and is built only through bind.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.dalririx.R;
import org.dalririx.progress.DownloadProgressView;

/**
 * Holds the views of a course card (the course_card layout and the card layouts that share its
 * ids).
 */
public final class ItemCourseCardBinding {
    public final ConstraintLayout itemCourseParentLayout;
    public final View shimmerView;
    public final TextView courseTitleView;
    public final TextView labelView;
    public final TextView courseTypeTagView;
    public final ImageView persistencyIconView;
    public final ImageView noveltyIconView;
    public final TextView descriptionTitleView;
    public final ImageView coverView;
    public final FrameLayout actionContainerView;
    public final ImageView actionIconView;
    public final ImageView downloadView;
    public final DownloadProgressView downloadProgress;
    public final View disabledOverlayView;

    private ItemCourseCardBinding(ConstraintLayout itemCourseParentLayout, View shimmerView,
            TextView courseTitleView, TextView labelView, TextView courseTypeTagView,
            ImageView persistencyIconView, ImageView noveltyIconView, TextView descriptionTitleView,
            ImageView coverView, FrameLayout actionContainerView, ImageView actionIconView,
            ImageView downloadView, DownloadProgressView downloadProgress, View disabledOverlayView) {
        this.itemCourseParentLayout = itemCourseParentLayout;
        this.shimmerView = shimmerView;
        this.courseTitleView = courseTitleView;
        this.labelView = labelView;
        this.courseTypeTagView = courseTypeTagView;
        this.persistencyIconView = persistencyIconView;
        this.noveltyIconView = noveltyIconView;
        this.descriptionTitleView = descriptionTitleView;
        this.coverView = coverView;
        this.actionContainerView = actionContainerView;
        this.actionIconView = actionIconView;
        this.downloadView = downloadView;
        this.downloadProgress = downloadProgress;
        this.disabledOverlayView = disabledOverlayView;
    }

    /**
     * The root is the card layout itself, not a wrapper around it.
     */
    public ConstraintLayout getRoot() {
        return itemCourseParentLayout;
    }

    /** Binds a card whose root is the card layout itself; a missing view throws with its name. */
    public static ItemCourseCardBinding bind(View view) {
        // Java evaluates these arguments left to right, with the root cast first. A root that is
        // not a ConstraintLayout therefore fails with ClassCastException before any lookup, and if
        // several children are missing, the first in this list is the one named in the exception.
        return new ItemCourseCardBinding(
                (ConstraintLayout) view,
                required(view, R.id.shimmerView),
                required(view, R.id.courseTitleView),
                required(view, R.id.labelView),
                required(view, R.id.courseTypeTagView),
                required(view, R.id.persistencyIconView),
                required(view, R.id.noveltyIconView),
                required(view, R.id.descriptionTitleView),
                required(view, R.id.coverView),
                required(view, R.id.actionContainerView),
                required(view, R.id.actionIconView),
                required(view, R.id.downloadView),
                required(view, R.id.downloadProgress),
                required(view, R.id.disabledOverlayView));
    }

    /**
     * T is inferred from the constructor parameter each call feeds. A view found under the id but
     * of another class therefore fails with ClassCastException at the call site, not with the
     * NullPointerException thrown here.
     */
    private static <T extends View> T required(View root, int id) {
        // findChildViewById searches the children of root, not root itself, so an id placed on the
        // card layout would not be found here.
        T found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return found;
    }
}
