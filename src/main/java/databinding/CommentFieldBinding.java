/*
 * Inflates or binds the comment_field layout and checks that each required child exists. inflate
 * only creates the view tree and hands it to bind. bind does every lookup and builds the binding
 * through the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.dalririx.R;

/**
 * Views of comment_field: the message box, its character counter, the avatar and the send button.
 */
public final class CommentFieldBinding {
    public final LinearLayout root;
    public final View rootLayout;
    public final ImageView avatar;
    public final EditText messageEditText;
    public final TextView charactersLeft;
    public final ImageView buttonSend;

    private CommentFieldBinding(LinearLayout root, View rootLayout, ImageView avatar, EditText messageEditText, TextView charactersLeft, ImageView buttonSend) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.messageEditText = messageEditText;
        this.charactersLeft = charactersLeft;
        this.buttonSend = buttonSend;
    }

    public static CommentFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params suited to
        // the parent's type. Attaching is then done by addView, and when attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.comment_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so the returned binding holds the same view
        // whether or not it was attached.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static CommentFieldBinding bind(View rootView) {
        // Lookups run in the order of the constructor's arguments and each one throws at once, so
        // only the first missing id is named. For example, a layout lacking both avatar and
        // buttonSend reports avatar.
        View rootLayout = rootView.findViewById(R.id.rootLayout);
        if (rootLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rootLayout));
        }
        ImageView avatar = rootView.findViewById(R.id.avatar);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatar));
        }
        EditText messageEditText = rootView.findViewById(R.id.messageEditText);
        if (messageEditText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messageEditText));
        }
        TextView charactersLeft = rootView.findViewById(R.id.charactersLeft);
        if (charactersLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.charactersLeft));
        }
        ImageView buttonSend = rootView.findViewById(R.id.buttonSend);
        if (buttonSend == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buttonSend));
        }
        // The root itself must be a LinearLayout, or this cast throws ClassCastException.
        // rootLayout is a separate child looked up by id, not the root.
        return new CommentFieldBinding((LinearLayout) rootView, rootLayout, avatar, messageEditText, charactersLeft, buttonSend);
    }
}
