package app.lessons.list;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import org.dalririx.R;

/**
 * Holds the views of a unit row of the course content: the unit's label (number or final project
 * title) in [owner] and its name in [data].
 */
public final class UnitRowBinding {
    public final View root;
    public final TextView owner;
    public final TextView data;

    public UnitRowBinding(View root, TextView owner, TextView data) {
        this.root = root;
        this.owner = owner;
        this.data = data;
    }

    public View getRoot() {
        return root;
    }

    /** Finds the row's views; a missing one throws, naming its id. */
    public static UnitRowBinding bind(View rootView) {
        int id = R.id.unit_row_number;
        TextView owner = ViewBindings.findChildViewById(rootView, id);
        if (owner != null) {
            id = R.id.unit_row_name;
            TextView data = ViewBindings.findChildViewById(rootView, id);
            if (data != null) {
                return new UnitRowBinding(rootView, owner, data);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
