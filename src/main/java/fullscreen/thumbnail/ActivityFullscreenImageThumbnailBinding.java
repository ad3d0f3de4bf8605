/*
 * Wraps an already inflated full-screen thumbnail view, keeping its FrameLayout root and the
 * ShapeableImageView with the id image_view.
 */
package fullscreen.thumbnail;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.imageview.ShapeableImageView;

import org.dalririx.R;

/**
 * Holds the views of a full-screen viewer thumbnail (activity_fullscreen_image_thumbnail).
 */
public final class ActivityFullscreenImageThumbnailBinding {
    public final FrameLayout root;
    public final ShapeableImageView imageView;

    private ActivityFullscreenImageThumbnailBinding(FrameLayout root, ShapeableImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityFullscreenImageThumbnailBinding bind(View view) {
        // The looked-up view is stored unchecked, so imageView is null when the view has no
        // image_view child; the cast needs a FrameLayout root.
        return new ActivityFullscreenImageThumbnailBinding((FrameLayout) view, view.findViewById(R.id.image_view));
    }
}
