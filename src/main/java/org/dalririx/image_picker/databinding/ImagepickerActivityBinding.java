package org.dalririx.image_picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalririx.R;

/**
 * Holds the views of the image picker's gallery screen (imagepicker_activity): its root and its
 * toolbar with the Done action.
 */
public final class ImagepickerActivityBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;

    public ImagepickerActivityBinding(LinearLayout root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates R.layout.imagepicker_activity without a parent; a missing view names the error. */
    public static ImagepickerActivityBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.imagepicker_activity, null, false);
        View toolbarRoot = view.findViewById(R.id.imagepicker_toolbar);
        TextView doneText = view.findViewById(R.id.imagepicker_done_text);
        int missing = toolbarRoot == null ? R.id.imagepicker_toolbar : doneText == null ? R.id.imagepicker_done_text : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missing)));
        }
        return new ImagepickerActivityBinding((LinearLayout) view, new Toolbar(toolbarRoot, doneText));
    }

    /** The gallery's toolbar and its Done action. */
    public static final class Toolbar {
        public final View root;
        public final TextView doneText;

        public Toolbar(View root, TextView doneText) {
            this.root = root;
            this.doneText = doneText;
        }
    }
}
