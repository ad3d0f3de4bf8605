/*
 * Holds a ConstraintLayout row and its TextView. bind looks the TextView up by id and throws a
 * NullPointerException naming the resource when it is absent.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutTextBinding {
    public final ConstraintLayout root;
    public final TextView text;

    public LayoutTextBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.text = textView;
    }

    /** Binds a row whose root is a ConstraintLayout holding the TextView {@code text}. */
    public static LayoutTextBinding bind(View view) {
        TextView text = view.findViewById(org.dalririx.R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(org.dalririx.R.id.text));
        }
        // The cast requires the passed view itself to be the ConstraintLayout root; any other root
        // type throws ClassCastException.
        return new LayoutTextBinding((ConstraintLayout) view, text);
    }
}
