package bindings;

import android.view.LayoutInflater;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.dalririx.R;

/**
 * Binding of the profile screen: its root holds the profile header and tabs, bound by
 * ProfileViewBinding.
 */
public final class ProfileBinding {
    public final CoordinatorLayout root;

    private ProfileBinding(CoordinatorLayout root) {
        this.root = root;
    }

    /** The root, the coordinator that the screen's snackbars are shown in. */
    public CoordinatorLayout getCoordinator() {
        return root;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        return new ProfileBinding((CoordinatorLayout) inflater.inflate(R.layout.fragment_profile, null, false));
    }
}
