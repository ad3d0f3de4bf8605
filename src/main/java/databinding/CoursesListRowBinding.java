package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one courses list row: its root, the included flag, the edit icon and its
 * container, the cover image, the public label, the course count and the title.
 */
public final class CoursesListRowBinding {
    public final ConstraintLayout root;
    public final ImageView includedFlag;
    public final ImageView editable;
    public final ImageView image;
    public final FrameLayout editableIconContainer;
    public final TextView publicText;
    public final TextView coursesCountText;
    public final TextView titleText;

    public CoursesListRowBinding(ConstraintLayout root, ImageView includedFlag, ImageView editable,
            ImageView image, FrameLayout editableIconContainer, TextView publicText,
            TextView coursesCountText, TextView titleText) {
        this.root = root;
        this.includedFlag = includedFlag;
        this.editable = editable;
        this.image = image;
        this.editableIconContainer = editableIconContainer;
        this.publicText = publicText;
        this.coursesCountText = coursesCountText;
        this.titleText = titleText;
    }
}
