package landingbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of a category landing's header info: the title, the shimmer shown while the counts load,
 * the two counts and the view under them.
 */
public final class CategoriesLandingHeaderInfoBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView firstValue;
    public final TextView secondValue;
    public final View bottomView;

    public CategoriesLandingHeaderInfoBinding(ConstraintLayout root, TextView title, ShimmerFrameLayout shimmerLayout,
                                              TextView firstValue, TextView secondValue, View bottomView) {
        this.root = root;
        this.title = title;
        this.shimmerLayout = shimmerLayout;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.bottomView = bottomView;
    }

    /** The count of the category's courses: the first of the two counts. */
    public TextView getCourseCountText() {
        return firstValue;
    }
}
