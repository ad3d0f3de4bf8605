package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.LayoutTeacherInfoBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the teacher bio row: the teacher's image, the description and the teacher-info block, in a ConstraintLayout root.
 */
public final class TeacherBioRowBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView teacherImage;
    public final TextView description;
    public final LayoutTeacherInfoBinding teacherBiography;

    public TeacherBioRowBinding(ConstraintLayout root, ShapeableImageView teacherImage, TextView description, LayoutTeacherInfoBinding teacherBiography) {
        this.root = root;
        this.teacherImage = teacherImage;
        this.description = description;
        this.teacherBiography = teacherBiography;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
