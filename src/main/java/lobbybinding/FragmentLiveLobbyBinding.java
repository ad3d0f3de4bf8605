/*
 * Binds an already inflated lobby layout: bind finds the close button under the given root and
 * wraps root and button in an immutable holder, failing at once if the button is absent.
 */
package lobbybinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import org.dalririx.R;

/** The lobby shown before a live class starts (live_lobby_fragment): its close button. */
public final class FragmentLiveLobbyBinding {
    private final ConstraintLayout rootView;
    public final ImageView closeButtonPlayer;

    private FragmentLiveLobbyBinding(ConstraintLayout rootView, ImageView closeButtonPlayer) {
        this.rootView = rootView;
        this.closeButtonPlayer = closeButtonPlayer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentLiveLobbyBinding bind(View rootView) {
        ImageView closeButtonPlayer = ViewBindings.findChildViewById(rootView, R.id.close_button_player);
        // A missing close button throws here, naming its resource id, instead of leaving a null
        // field for callers to trip on later.
        if (closeButtonPlayer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.close_button_player));
        }
        return new FragmentLiveLobbyBinding((ConstraintLayout) rootView, closeButtonPlayer);
    }
}
