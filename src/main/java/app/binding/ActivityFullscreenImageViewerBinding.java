// The app's own view binding of the full-screen image viewer (layout activity_fullscreen_image_viewer:
// thumbnail strip, overlay and pager in a ConstraintLayout).
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import thumbnails.ThumbnailsBinding;

public final class ActivityFullscreenImageViewerBinding {
    /** The root layout. */
    public final ConstraintLayout root;
    /** The thumbnail strip. */
    public final ThumbnailsBinding a;
    /** The overlay with the close button and the titles. */
    public final UiContainerBinding b;
    /** The pager of full-screen images. */
    public final ViewPager2 c;

    public ActivityFullscreenImageViewerBinding(ConstraintLayout root, ThumbnailsBinding thumbnails, UiContainerBinding uiContainer, ViewPager2 pager) {
        this.root = root;
        this.a = thumbnails;
        this.b = uiContainer;
        this.c = pager;
    }

    /** The thumbnail strip, under the name the viewer's state observer reads. */
    public ThumbnailsBinding getThumbnails() {
        return a;
    }

    /** The pager of full-screen images, under the name the viewer's state observer reads. */
    public ViewPager2 getPager() {
        return c;
    }

    /** The overlay with the titles and the author, under the name the viewer's selection callback reads. */
    public UiContainerBinding getHeader() {
        return b;
    }
}
