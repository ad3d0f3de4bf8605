/*
 * Wraps a project card's root with its cover image, found by id; bind throws if the image is
 * absent.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import org.dalririx.R;

/**
 * Views of a project card: the cover image in its frame.
 */
public final class LayoutProjectItemBinding {
    public final View root;
    public final ImageView image;

    private LayoutProjectItemBinding(View root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    public static LayoutProjectItemBinding bind(View root) {
        // View.findViewById also matches root itself, so the image may be the root if it carries
        // this id.
        ImageView image = root.findViewById(R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.image));
        }
        return new LayoutProjectItemBinding(root, image);
    }
}
