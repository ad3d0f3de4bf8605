package app.course.handlers;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.dalririx.video_view.view.AspectRatioVideoView;

/**
 * Holds the views of the category landing's header background, under the names the header view
 * reads them by: the cover image, its shimmer placeholder and the header video.
 */
public final class ElveMexHeaderBackgroundBinding {
    public final ViewGroup root;
    public final ImageView title;
    public final ShimmerFrameLayout subtitle;
    public final AspectRatioVideoView footer;

    public ElveMexHeaderBackgroundBinding(ViewGroup root, ImageView title, ShimmerFrameLayout subtitle, AspectRatioVideoView footer) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }
}
