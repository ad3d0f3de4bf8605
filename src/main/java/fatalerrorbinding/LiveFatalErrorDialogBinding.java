/*
 * Holds the views of the live-class fatal-error dialog. The constructor hands them in once and
 * they are kept in final fields, and getRoot returns the same layout that root holds.
 */
package fatalerrorbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the dialog that ends a live class on a fatal error (layout live_fatal_error_dialog).
 */
public final class LiveFatalErrorDialogBinding {
    public final ConstraintLayout root;
    public final TextView leaveButton;
    public final TextView subtitle;
    public final TextView title;
    public final View separator;

    /**
     * Stores each view as passed, without a null check, so each field holds whatever the caller
     * supplied.
     */
    public LiveFatalErrorDialogBinding(ConstraintLayout root, TextView leaveButton, TextView subtitle,
            TextView title, View separator) {
        this.root = root;
        this.leaveButton = leaveButton;
        this.subtitle = subtitle;
        this.title = title;
        this.separator = separator;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
