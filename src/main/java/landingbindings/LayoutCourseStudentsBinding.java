/*
 * Holds the views of one students block, set once by the constructor and never changed afterwards.
 * The constructor checks none of them for null. getRoot hands back the ConstraintLayout root, not
 * the students text, even though the text comes first among the parameters.
 */
package landingbindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the course students block of the landing header: the students text, the layout root
 * and five student avatars.
 */
public final class LayoutCourseStudentsBinding {
    public final TextView students;
    public final ConstraintLayout root;
    public final ShapeableImageView firstAvatar;
    public final ShapeableImageView secondAvatar;
    public final ShapeableImageView thirdAvatar;
    public final ShapeableImageView fourthAvatar;
    public final ShapeableImageView fifthAvatar;

    /**
     * The students text comes first and the root second, so a caller passing views in layout order
     * must keep these two in this order or the fields get swapped.
     */
    public LayoutCourseStudentsBinding(TextView students, ConstraintLayout root, ShapeableImageView firstAvatar, ShapeableImageView secondAvatar, ShapeableImageView thirdAvatar, ShapeableImageView fourthAvatar, ShapeableImageView fifthAvatar) {
        this.students = students;
        this.root = root;
        this.firstAvatar = firstAvatar;
        this.secondAvatar = secondAvatar;
        this.thirdAvatar = thirdAvatar;
        this.fourthAvatar = fourthAvatar;
        this.fifthAvatar = fifthAvatar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
