package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.R;

/**
 * Binding of a profile tab's list: the layout is the list itself.
 */
public final class ProfileListBinding {
    public final RecyclerView root;
    /** The list: the same view as root. */
    public final RecyclerView recyclerView;

    private ProfileListBinding(RecyclerView root) {
        this.root = root;
        this.recyclerView = root;
    }

    public RecyclerView getRoot() {
        return root;
    }

    public static ProfileListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.profile_list, parent, attachToParent);
        return new ProfileListBinding((RecyclerView) view);
    }
}
