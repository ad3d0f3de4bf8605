/*
 * Inflates a loading layout into a caller's container and binds its recycler view, two text views
 * and shimmer layout. inflate checks each view in turn and throws a NullPointerException naming
 * the first one missing.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.course.mapping.CommonUtils;

public final class LoadingBinding {
    public final View recyclerView;
    public final ViewGroup root;
    public final ViewGroup shimmerLayout;
    public final View subtitleText;
    public final TextView titleText;

    /**
     * Stores the FrameLayout as subtitleText and the plain View as recyclerView, which the
     * View-typed fields allow; inflate uses the other constructor.
     */
    public LoadingBinding(ConstraintLayout constraintLayout, TextView textView, FrameLayout frameLayout, View view, ViewGroup viewGroup) {
        this.root = constraintLayout;
        this.titleText = textView;
        this.subtitleText = frameLayout;
        this.recyclerView = view;
        this.shimmerLayout = viewGroup;
    }

    public static LoadingBinding inflate(LayoutInflater layoutInflater, ConstraintLayout viewGroup2) {
        // With a non-null root, inflate attaches the inflated views into viewGroup2, so the
        // lookups below search that container and the binding's root is the container passed in,
        // not a new view.
        layoutInflater.inflate(2131558445, viewGroup2);
        // Every failing branch below overwrites n, so the exception always names the id that was
        // actually missing.
        int n = 2131362013;
        RecyclerView recyclerView = (RecyclerView)CommonUtils.findChildViewById(viewGroup2, 2131362013);
        if (recyclerView != null) {
            TextView textView = (TextView)CommonUtils.findChildViewById(viewGroup2, 2131362014);
            if (textView != null) {
                TextView textView2 = (TextView)CommonUtils.findChildViewById(viewGroup2, 2131362015);
                if (textView2 != null) {
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout)CommonUtils.findChildViewById(viewGroup2, 2131362016);
                    if (shimmerFrameLayout != null) {
                        // The argument types match only the second constructor, whose order is
                        // recycler view, title, subtitle, shimmer.
                        return new LoadingBinding(viewGroup2, recyclerView, textView, textView2, shimmerFrameLayout);
                    }
                    n = 2131362016;
                } else {
                    n = 2131362015;
                }
            } else {
                n = 2131362014;
            }
        } else {
            n = 2131362013;
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup2.getResources().getResourceName(n)));
    }

    public LoadingBinding(ViewGroup viewGroup, RecyclerView recyclerView, TextView textView, TextView textView2, ShimmerFrameLayout shimmerFrameLayout) {
        this.root = viewGroup;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.shimmerLayout = shimmerFrameLayout;
    }
}
