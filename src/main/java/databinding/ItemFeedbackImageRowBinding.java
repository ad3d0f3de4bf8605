package databinding;

import android.view.View;
import android.widget.ImageView;

import org.dalririx.R;

/**
 * Views of an image of the editor's carousel (layout item_feedback_image_row): the row and its image.
 */
public final class ItemFeedbackImageRowBinding {
    public final View root;
    /** The picked image. */
    public final ImageView holder;

    private ItemFeedbackImageRowBinding(View root, ImageView holder) {
        this.root = root;
        this.holder = holder;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException when the layout lacks the image.
     */
    public static ItemFeedbackImageRowBinding bind(View rootView) {
        ImageView holder = rootView.findViewById(R.id.feedback_image);
        if (holder == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.feedback_image));
        }
        return new ItemFeedbackImageRowBinding(rootView, holder);
    }
}
