/*
 * Inflates the loading dialog's layout once and keeps its root and both dot views in final fields,
 * so the dialog can set its content and toggle the dots without looking them up again.
 */
package loading;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalririx.R;

/**
 * Holds the loading dialog's root layout and its two animated dots (layout dialog_loading).
 */
public final class LoadingDialogBinding {
    public final LinearLayout root;
    public final TextView firstDot;
    public final TextView secondDot;

    private LoadingDialogBinding(LinearLayout root, TextView firstDot, TextView secondDot) {
        this.root = root;
        this.firstDot = firstDot;
        this.secondDot = secondDot;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so setContentView supplies the layout parameters; the root must
        // be a LinearLayout for the cast below.
        View view = inflater.inflate(R.layout.dialog_loading, null, false);
        return new LoadingDialogBinding((LinearLayout) view, view.findViewById(R.id.first_dot),
                view.findViewById(R.id.second_dot));
    }
}
