// The app's own view binding of the teacher-info layout (layout_teacher_info: follow button, avatar,
// name, role, shimmer and role tag in a ConstraintLayout).
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import org.dalririx.R;
import org.dalririx.social.presentation.views.FollowButton;
import org.dalririx.tags.view.TagView;

public final class LayoutTeacherInfoBinding {
    /** The follow button. */
    public final FollowButton a;
    /** The teacher's avatar. */
    public final ShapeableImageView b;
    /** The teacher's name. */
    public final TextView c;
    /** The teacher's role. */
    public final TextView d;
    /** The root layout. */
    public final ConstraintLayout e;
    /** The loading shimmer. */
    public final ShimmerFrameLayout f;
    /** The role tag. */
    public final TagView g;

    private LayoutTeacherInfoBinding(FollowButton a, ShapeableImageView b, TextView c, TextView d, ConstraintLayout e, ShimmerFrameLayout f, TagView g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    /**
     * Binds the teacher-info layout whose root is rootView. Throws NullPointerException naming the
     * first required view the layout lacks, and ClassCastException unless the root is a
     * ConstraintLayout.
     */
    public static LayoutTeacherInfoBinding c(View rootView) {
        FollowButton followButton = rootView.findViewById(R.id.follow_button);
        if (followButton == null) {
            throw missing(rootView, R.id.follow_button);
        }
        ShapeableImageView avatar = rootView.findViewById(R.id.avatar);
        if (avatar == null) {
            throw missing(rootView, R.id.avatar);
        }
        TextView name = rootView.findViewById(R.id.name);
        if (name == null) {
            throw missing(rootView, R.id.name);
        }
        TextView role = rootView.findViewById(R.id.role);
        if (role == null) {
            throw missing(rootView, R.id.role);
        }
        ShimmerFrameLayout shimmer = rootView.findViewById(R.id.shimmer);
        if (shimmer == null) {
            throw missing(rootView, R.id.shimmer);
        }
        TagView roleTag = rootView.findViewById(R.id.role_tag);
        if (roleTag == null) {
            throw missing(rootView, R.id.role_tag);
        }
        return new LayoutTeacherInfoBinding(followButton, avatar, name, role, (ConstraintLayout) rootView, shimmer, roleTag);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
