package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a two-button confirmation dialog (layout delete_downloads_dialog, and the live-class
 * exit dialog built the same way): a title and a subtitle between two separators, a cancel button
 * and the confirming button, called deleteButton by the downloads dialog and leaveButton by the
 * live-class one.
 */
public final class DeleteDownloadsBinding {
    public final ConstraintLayout root;
    public final TextView cancelButton;
    public final TextView deleteButton;
    public final TextView leaveButton;
    public final View separator;
    public final View separator2;
    public final TextView subtitle;
    public final TextView title;

    public DeleteDownloadsBinding(ConstraintLayout root, TextView cancelButton, TextView deleteButton, View separator, View separator2, TextView subtitle, TextView title) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.leaveButton = deleteButton;
        this.separator = separator;
        this.separator2 = separator2;
        this.subtitle = subtitle;
        this.title = title;
    }

    public DeleteDownloadsBinding(ConstraintLayout root, TextView cancelButton, TextView leaveButton, TextView subtitle, TextView title, View separator, View separator2) {
        this(root, cancelButton, leaveButton, separator, separator2, subtitle, title);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
