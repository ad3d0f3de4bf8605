/*
 * Binds a list screen's inflated layout. bind() looks up a fixed chain of child views and, if all
 * are present, returns the root with its RecyclerView and shimmer placeholder. The coachmark
 * image, guideline and wave are only checked for presence and are not kept. The first missing
 * child ends the chain and raises an error that names it.
 */
package app.payment;

import app.course.mapping.CommonUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding {
    public final ViewGroup root;
    public final RecyclerView recyclerView;
    public final ViewGroup shimmerLayout;

    public ShimmerListBinding(ViewGroup root, RecyclerView recyclerView, ViewGroup shimmerLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * Each step sets id before its lookup, so on failure id names the first view not found. If the
     * guideline is absent, for example, the message names coachmark_vertical_guide and the wave is
     * never looked up.
     */
    public static ShimmerListBinding bind(View view) {
        int id = R.id.coachmark_cc;
        if (((ImageView) CommonUtils.findChildViewById(view, R.id.coachmark_cc)) != null) {
            id = R.id.coachmark_vertical_guide;
            if (((Guideline) CommonUtils.findChildViewById(view, R.id.coachmark_vertical_guide)) != null) {
                id = R.id.coachmark_wave;
                if (((ImageView) CommonUtils.findChildViewById(view, R.id.coachmark_wave)) != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) CommonUtils.findChildViewById(view,
                            R.id.recycler_view);
                    if (recyclerView != null) {
                        id = R.id.shimmer_layout;
                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) CommonUtils.findChildViewById(view,
                                R.id.shimmer_layout);
                        if (shimmerLayout != null) {
                            // The root is cast to FrameLayout, so a root of another type fails
                            // here with ClassCastException even when every child exists.
                            return new ShimmerListBinding((FrameLayout) view, recyclerView, shimmerLayout);
                        }
                    }
                }
            }
        }
        // The message ends with the full resource name of the missing view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** The loading shimmer, as the landing screen names it. */
    public ViewGroup getShimmer() {
        return shimmerLayout;
    }
}
