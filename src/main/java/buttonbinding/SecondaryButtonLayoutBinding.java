/*
 * Wraps a secondary button's inflated layout. bind searches the given root for the clickable
 * container, the text and the left icon, and returns them with the root in one holder whose fields
 * are final. Each lookup is checked in turn. A missing view stops binding with a
 * NullPointerException carrying that view's resource name, rather than returning a partly filled
 * holder.
 */
package buttonbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalririx.R;

/**
 * Views of secondary_button_layout: the root, the clickable container, its text and left icon.
 */
public final class SecondaryButtonLayoutBinding {
    public final View root;
    public final View layoutParent;
    public final TextView buttonTextView;
    public final ImageView imageViewLeft;

    private SecondaryButtonLayoutBinding(View root, View layoutParent, TextView buttonTextView, ImageView imageViewLeft) {
        this.root = root;
        this.layoutParent = layoutParent;
        this.buttonTextView = buttonTextView;
        this.imageViewLeft = imageViewLeft;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static SecondaryButtonLayoutBinding bind(View root) {
        // findViewById also matches the root itself, so the container may be the root or any view
        // below it. The order of the checks decides which missing view is named first.
        View layoutParent = root.findViewById(R.id.layoutParent);
        if (layoutParent == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.layoutParent));
        }
        TextView text = root.findViewById(R.id.buttonTextView);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.buttonTextView));
        }
        ImageView icon = root.findViewById(R.id.imageViewLeft);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.imageViewLeft));
        }
        return new SecondaryButtonLayoutBinding(root, layoutParent, text, icon);
    }
}
