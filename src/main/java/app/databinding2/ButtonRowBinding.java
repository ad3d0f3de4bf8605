/*
 * Binds a row whose root is a LinearLayout holding one required button. bind casts the root and
 * fetches the button through required, which throws instead of returning null.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import org.dalririx.buttons.Button;

import org.dalririx.R;

/**
 * Views of a row that is one button (layout button_row).
 */
public final class ButtonRowBinding {
    public final LinearLayout root;
    public final Button button;

    private ButtonRowBinding(LinearLayout root, Button button) {
        this.root = root;
        this.button = button;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static ButtonRowBinding bind(View rootView) {
        return new ButtonRowBinding((LinearLayout) rootView,
                required(rootView, R.id.button));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked, and the caller's expected type decides T. A view of another type
        // therefore fails with ClassCastException where the result is used, not here.
        return (T) view;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
