/*
 * Gives a content info row's views to its holder as fields, found once by bind instead of on each
 * use. bind looks up the frame, the list and the shimmer by id anywhere under the row and groups
 * them under Layout, while the row's root view becomes the outer root field.
 */
package app.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.dalririx.R;

/** View binding of content_info_row: the course's content info list, with its loading shimmer. */
public final class ContentInfoRowBinding {
    public final LinearLayout root;
    public final Layout layout;

    public ContentInfoRowBinding(LinearLayout root, Layout layout) {
        this.root = root;
        this.layout = layout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ContentInfoRowBinding bind(View view) {
        FrameLayout frame = view.findViewById(R.id.layout);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        ShimmerFrameLayout shimmer = view.findViewById(R.id.shimmer_layout);
        // A layout without any of the three ids fails here at bind time, not later with a null
        // field in a holder.
        if (frame == null || recyclerView == null || shimmer == null) {
            throw new NullPointerException("Missing required view in content_info_row");
        }
        // The cast throws ClassCastException if the row's root view is not a LinearLayout.
        return new ContentInfoRowBinding((LinearLayout) view, new Layout(frame, recyclerView, shimmer));
    }

    /** The list and the shimmer shown in its place while the row loads. */
    public static final class Layout {
        public final FrameLayout root;
        public final RecyclerView recyclerView;
        public final ShimmerFrameLayout shimmer;

        public Layout(FrameLayout root, RecyclerView recyclerView, ShimmerFrameLayout shimmer) {
            this.root = root;
            this.recyclerView = recyclerView;
            this.shimmer = shimmer;
        }
    }
}
