/*
 * Inflates the full-screen image page and bundles its root frame with the zoomable image inside
 * it. The constructor is private, so inflate is the only way to build one, and it fails fast when
 * the image view is absent.
 */
package org.dalririx.fullscreen_image_viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;

import org.dalririx.fullscreen_image_viewer.R;

/**
 * Binding of one full-screen image page: the root frame and the zoomable image in it.
 */
public final class FragmentImageViewFullscreenBinding {
    public final FrameLayout root;
    public final PhotoView target;

    private FragmentImageViewFullscreenBinding(FrameLayout root, PhotoView target) {
        this.root = root;
        this.target = target;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentImageViewFullscreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_image_view_fullscreen, parent, attachToParent);
        PhotoView target = view.findViewById(R.id.fullscreenImage);
        // A layout without the image view fails here, naming the missing id, rather than later
        // with a bare null in a caller.
        if (target == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.fullscreenImage));
        }
        // The layout's root must be a FrameLayout; any other root type throws ClassCastException
        // at this cast.
        return new FragmentImageViewFullscreenBinding((FrameLayout) view, target);
    }
}
