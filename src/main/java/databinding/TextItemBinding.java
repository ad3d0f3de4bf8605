/*
 * Binds an already inflated row view to its message TextView. bind throws NullPointerException
 * with the resource name when root holds no view with that id, so a binding never has a null
 * message.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import org.dalririx.R;

/**
 * Views of a one-line text row: the text in its frame.
 */
public final class TextItemBinding {
    public final View root;
    public final TextView message;

    private TextItemBinding(View root, TextView message) {
        this.root = root;
        this.message = message;
    }

    public static TextItemBinding bind(View root) {
        TextView message = root.findViewById(R.id.message);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.message));
        }
        return new TextItemBinding(root, message);
    }
}
