package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of the discover card: two images, the loading shimmer and the label.
 */
public final class DiscoverBinding {
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView textView;

    public DiscoverBinding(ImageView imageOne, ImageView imageTwo, ShimmerFrameLayout shimmerLayout, TextView textView) {
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.shimmerLayout = shimmerLayout;
        this.textView = textView;
    }
}
