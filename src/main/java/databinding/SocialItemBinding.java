/*
 * Binds an already inflated row view to its message text and its image, checking that both exist.
 * bind looks up message first and then image, and throws NullPointerException naming the first id
 * it cannot find. The private constructor only stores the three views.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalririx.R;

/**
 * Views of a clickable settings row: its text and the arrow shown while the row is enabled.
 */
public final class SocialItemBinding {
    public final View root;
    public final TextView message;
    public final ImageView image;

    private SocialItemBinding(View root, TextView message, ImageView image) {
        this.root = root;
        this.message = message;
        this.image = image;
    }

    /**
     * findViewById also matches root itself, so either id may sit on root or on any view below it.
     */
    public static SocialItemBinding bind(View root) {
        TextView message = root.findViewById(R.id.message);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.message));
        }
        ImageView image = root.findViewById(R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.image));
        }
        return new SocialItemBinding(root, message, image);
    }
}
