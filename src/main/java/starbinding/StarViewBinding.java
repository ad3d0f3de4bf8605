package starbinding;

import android.widget.ImageView;

/**
 * Views of a rating star (layout star_view): the star image is the layout's root.
 */
public final class StarViewBinding {
    public final ImageView root;
    public final ImageView starImage;

    public StarViewBinding(ImageView root, ImageView starImage) {
        this.root = root;
        this.starImage = starImage;
    }

    public ImageView getRoot() {
        return root;
    }
}
