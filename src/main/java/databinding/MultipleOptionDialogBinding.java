/*
 * Wraps the views of the multiple_option_dialog layout so callers reach them as fields instead of
 * repeated lookups. inflate creates the layout and hands its root to bind, which looks up each
 * view by id, stops at the first one missing, and builds the holder. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.dalririx.R;

/**
 * Views of multiple_option_dialog: icon, title, subtitle, up to three options with separators, and the close button.
 */
public final class MultipleOptionDialogBinding {
    /**
     * This is the inflated layout's top view, and bind casts it to LinearLayout, so a layout with
     * any other top-level type fails there with ClassCastException.
     */
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView firstOption;
    public final View firstOptionSeparator;
    public final TextView secondOption;
    public final View secondOptionSeparator;
    public final TextView thirdOption;
    public final View thirdOptionSeparator;
    public final ImageView closeButon;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field of a built
     * binding is ever null.
     */
    private MultipleOptionDialogBinding(LinearLayout root, ImageView icon, TextView title, TextView subtitle, TextView firstOption, View firstOptionSeparator, TextView secondOption, View secondOptionSeparator, TextView thirdOption, View thirdOptionSeparator, ImageView closeButon) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.firstOption = firstOption;
        this.firstOptionSeparator = firstOptionSeparator;
        this.secondOption = secondOption;
        this.secondOptionSeparator = secondOptionSeparator;
        this.thirdOption = thirdOption;
        this.thirdOptionSeparator = thirdOptionSeparator;
        this.closeButon = closeButon;
    }

    public static MultipleOptionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still gives the root layout params from that
        // parent, and it returns the layout's own root rather than the parent. Attaching is done
        // by hand below, so bind always receives that root.
        View root = inflater.inflate(R.layout.multiple_option_dialog, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static MultipleOptionDialogBinding bind(View rootView) {
        // Lookups run in field order, so when several views are missing the message names the
        // earliest one here; for example, with both title and closeButon absent it names title.
        ImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
        }
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        TextView subtitle = rootView.findViewById(R.id.subtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle));
        }
        TextView firstOption = rootView.findViewById(R.id.firstOption);
        if (firstOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstOption));
        }
        View firstOptionSeparator = rootView.findViewById(R.id.firstOptionSeparator);
        if (firstOptionSeparator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstOptionSeparator));
        }
        TextView secondOption = rootView.findViewById(R.id.secondOption);
        if (secondOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondOption));
        }
        View secondOptionSeparator = rootView.findViewById(R.id.secondOptionSeparator);
        if (secondOptionSeparator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondOptionSeparator));
        }
        TextView thirdOption = rootView.findViewById(R.id.thirdOption);
        if (thirdOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.thirdOption));
        }
        View thirdOptionSeparator = rootView.findViewById(R.id.thirdOptionSeparator);
        if (thirdOptionSeparator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.thirdOptionSeparator));
        }
        ImageView closeButon = rootView.findViewById(R.id.closeButon);
        if (closeButon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeButon));
        }
        // The cast happens only after all ten lookups, so a root that is not a LinearLayout throws
        // ClassCastException even when every view is present.
        return new MultipleOptionDialogBinding((LinearLayout) rootView, icon, title, subtitle, firstOption, firstOptionSeparator, secondOption, secondOptionSeparator, thirdOption, thirdOptionSeparator, closeButon);
    }
}
