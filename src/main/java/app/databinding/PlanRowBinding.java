/*
 * Holds the views of one plan row, made only through bind. bind casts the row itself to
 * LinearLayout before any lookup, since Java evaluates arguments left to right, then finds five
 * views by id through required in argument order; the first missing one throws a
 * NullPointerException naming its resource.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.dalririx.tags.view.TagView;

import org.dalririx.R;

/**
 * Views of a Plus plan row (layout plan_row): its card, title, subtitle, biggest-saving tag and selected checkmark.
 */
public final class PlanRowBinding {
    public final LinearLayout root;
    public final FrameLayout layout;
    public final TextView title;
    public final TextView subtitle;
    public final TagView tag;
    public final ImageView image;

    private PlanRowBinding(LinearLayout root, FrameLayout layout, TextView title, TextView subtitle, TagView tag, ImageView image) {
        this.root = root;
        this.layout = layout;
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
        this.image = image;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static PlanRowBinding bind(View rootView) {
        // A root that is not a LinearLayout fails here with ClassCastException, not with the
        // NullPointerException used for missing views.
        return new PlanRowBinding((LinearLayout) rootView,
                required(rootView, R.id.plan_row_layout),
                required(rootView, R.id.title),
                required(rootView, R.id.subtitle),
                required(rootView, R.id.plan_row_tag),
                required(rootView, R.id.plan_row_check));
    }

    /**
     * T is taken from the constructor parameter each result feeds, so a found view of the wrong
     * class throws ClassCastException at that call in bind.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
