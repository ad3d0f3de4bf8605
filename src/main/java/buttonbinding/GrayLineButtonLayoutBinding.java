/*
 * Binds the gray line button layout. bind looks up the icon and label under a given root view and
 * wraps all three in a holder whose fields are final, failing at once if either child is absent.
 * Callers inflate or find the root first and then call bind. The constructor is private, so bind
 * is the only way to get an instance.
 */
package buttonbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalririx.R;

/**
 * Views of gray_line_button_layout: the root, the icon and the label.
 */
public final class GrayLineButtonLayoutBinding {
    public final View root;
    public final ImageView grayLineButtonIcon;
    public final TextView grayLineButtonLabel;

    private GrayLineButtonLayoutBinding(View root, ImageView grayLineButtonIcon, TextView grayLineButtonLabel) {
        this.root = root;
        this.grayLineButtonIcon = grayLineButtonIcon;
        this.grayLineButtonLabel = grayLineButtonLabel;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static GrayLineButtonLayoutBinding bind(View root) {
        // The icon is checked before the label, so a layout missing both reports the icon's
        // resource name.
        ImageView icon = root.findViewById(R.id.gray_line_button_icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.gray_line_button_icon));
        }
        TextView label = root.findViewById(R.id.gray_line_button_label);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.gray_line_button_label));
        }
        return new GrayLineButtonLayoutBinding(root, icon, label);
    }
}
