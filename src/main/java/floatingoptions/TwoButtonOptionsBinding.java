/*
 * Inflates or binds the two_button_options layout and keeps its FrameLayout root and the
 * LinearLayout the floating action buttons go into. inflate never lets the inflater attach the
 * view; it adds the view to the parent itself when asked, then goes through bind, so both paths
 * check the container the same way.
 */
package floatingoptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import org.dalririx.R;

/**
 * Views of two_button_options: the container the floating action buttons are added to.
 */
public final class TwoButtonOptionsBinding {
    public final FrameLayout root;
    public final LinearLayout optionsContainer;

    private TwoButtonOptionsBinding(FrameLayout root, LinearLayout optionsContainer) {
        this.root = root;
        this.optionsContainer = optionsContainer;
    }

    public static TwoButtonOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the addView below, which runs only when attachToParent
        // is true; a null parent therefore works only with false.
        View root = inflater.inflate(R.layout.two_button_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static TwoButtonOptionsBinding bind(View rootView) {
        LinearLayout optionsContainer = rootView.findViewById(R.id.optionsContainer);
        if (optionsContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.optionsContainer));
        }
        // The cast expects the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return new TwoButtonOptionsBinding((FrameLayout) rootView, optionsContainer);
    }
}
