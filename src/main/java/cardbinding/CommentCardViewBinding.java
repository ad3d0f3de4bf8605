package cardbinding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Holds a project image card: the card and its image.
 */
public final class CommentCardViewBinding {
    public final CardView root;
    public final ImageView image;

    public CommentCardViewBinding(CardView root, ImageView image) {
        this.root = root;
        this.image = image;
    }
}
