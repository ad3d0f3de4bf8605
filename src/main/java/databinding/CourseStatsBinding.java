/*
 * Holds the views of the course stats row, all handed in through one constructor and fixed from
 * then on. Nothing here inflates, looks up or checks views, so the caller must supply each one in
 * the parameter order.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of the course stats row: each stat's icon and text (audio and subtitle languages, level, overview, duration, resources), the loading shimmer and the info layout, in a FrameLayout root.
 */
public final class CourseStatsBinding {
    public final FrameLayout root;
    /**
     * Each stat is an icon field followed by its text field: audio, level, overview, duration and
     * resources, then subtitle languages after the shimmer.
     */
    public final ImageView imgAudio;
    public final TextView availableAudio;
    public final ImageView imgLevel;
    public final TextView level;
    public final ImageView imgOverview;
    public final TextView overview;
    public final ImageView imgDuration;
    public final TextView totalDuration;
    public final ImageView imgResources;
    public final TextView resources;
    public final ShimmerFrameLayout shimmerLayout;
    public final ImageView imgSubtitle;
    public final TextView availableLang;
    public final TextView courseInfoLayout;

    /**
     * Takes fifteen views in the order of the fields. Because many arguments are ImageViews or
     * TextViews, two of the same type can be swapped and still compile, but they then bind the
     * wrong view.
     */
    public CourseStatsBinding(FrameLayout root, ImageView imgAudio, TextView availableAudio, ImageView imgLevel, TextView level, ImageView imgOverview, TextView overview, ImageView imgDuration, TextView totalDuration, ImageView imgResources, TextView resources, ShimmerFrameLayout shimmerLayout, ImageView imgSubtitle, TextView availableLang, TextView courseInfoLayout) {
        this.root = root;
        this.imgAudio = imgAudio;
        this.availableAudio = availableAudio;
        this.imgLevel = imgLevel;
        this.level = level;
        this.imgOverview = imgOverview;
        this.overview = overview;
        this.imgDuration = imgDuration;
        this.totalDuration = totalDuration;
        this.imgResources = imgResources;
        this.resources = resources;
        this.shimmerLayout = shimmerLayout;
        this.imgSubtitle = imgSubtitle;
        this.availableLang = availableLang;
        this.courseInfoLayout = courseInfoLayout;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
