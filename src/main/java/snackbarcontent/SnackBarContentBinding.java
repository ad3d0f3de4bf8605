package snackbarcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of the custom snack bar: its root, the action label, the icon and the message.
 */
public final class SnackBarContentBinding {
    public final View root;
    public final TextView tvSnackAction;
    public final ImageView icon;
    public final TextView message;

    public SnackBarContentBinding(View root, TextView tvSnackAction, ImageView icon, TextView message) {
        this.root = root;
        this.tvSnackAction = tvSnackAction;
        this.icon = icon;
        this.message = message;
    }
}
