/*
 * Binds the comment editor's reply header, clear and send buttons, avatar and message box to the
 * view given to bind, doing each lookup once at construction.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalririx.R;

/**
 * Holds the views of the comment editor (comment_editor, merged into CommentEditorView), looked up
 * once by id.
 */
public final class CommentEditorBinding {
    public final View root;
    public final View replyToLayout;
    public final TextView replyToUsername;
    public final ImageButton clearButton;
    public final ImageView avatar;
    public final EditText message;
    public final ImageButton sendButton;

    private CommentEditorBinding(View root) {
        this.root = root;
        // These lookups are not checked. Each field holds whatever findViewById returns for its
        // id, searched from the given root down.
        this.replyToLayout = root.findViewById(R.id.reply_to_layout);
        this.replyToUsername = root.findViewById(R.id.reply_to_username);
        this.clearButton = root.findViewById(R.id.clear_button);
        this.avatar = root.findViewById(R.id.avatar);
        this.message = root.findViewById(R.id.message);
        this.sendButton = root.findViewById(R.id.send_button);
    }

    public View getRoot() {
        return root;
    }

    /**
     * The given view becomes root as it is, with no inflating and no type check.
     */
    public static CommentEditorBinding bind(View view) {
        return new CommentEditorBinding(view);
    }
}
