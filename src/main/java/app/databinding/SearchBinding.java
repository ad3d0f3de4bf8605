package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.R;
import org.dalririx.buttons.Button;

/**
 * Views of a list with a title or an action button (layouts courses_detail_project_carousel and
 * fragment_upgrade_subscription), or of a row that is a single text (row_subscription_charge_warning).
 * Only the views of the layout in use are set; the others stay null.
 */
public final class SearchBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final Button button;
    public final TextView title;
    public final TextView text;

    private SearchBinding(View root, RecyclerView recyclerView, Button button, TextView title, TextView text) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.button = button;
        this.title = title;
        this.text = text;
    }

    public SearchBinding(View root, RecyclerView recyclerView, Button button) {
        this(root, recyclerView, button, null, null);
    }

    public SearchBinding(TextView text) {
        this(text, null, null, null, text);
    }

    /** The list, the first view of the list-and-button layout. */
    public View getFirst() {
        return recyclerView;
    }

    /** The button, the second view of the list-and-button layout. */
    public View getSecond() {
        return button;
    }

    /**
     * Binds a titled list; throws NullPointerException when the layout lacks one of the two.
     */
    public static SearchBinding bind(View rootView) {
        int id = R.id.recycler_view;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView != null) {
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title != null) {
                return new SearchBinding(rootView, recyclerView, null, title, null);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
