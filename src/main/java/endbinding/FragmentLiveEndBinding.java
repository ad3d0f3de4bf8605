/*
 * Binds the end-of-live-class layout. bind looks up the three required child views in order under
 * the given root and keeps them with it, or throws when one is missing. The constructor is
 * private, so bind is the only way to build one.
 */
package endbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import org.dalririx.R;

/**
 * The end of a live class (live_end_fragment): the blurred poster behind, the "question x of y"
 * counter and the container the feedback questions are shown in.
 */
public final class FragmentLiveEndBinding {
    private final ConstraintLayout rootView;
    public final ImageView backgroundImage;
    public final TextView feedbackCounter;
    public final FrameLayout fragmentContainer;

    private FragmentLiveEndBinding(ConstraintLayout rootView, ImageView backgroundImage, TextView feedbackCounter,
            FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.feedbackCounter = feedbackCounter;
        this.fragmentContainer = fragmentContainer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentLiveEndBinding bind(View rootView) {
        // id is set before each lookup, so on failure it holds the first id whose view was not
        // found.
        int id = R.id.background_image;
        ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
        if (backgroundImage != null) {
            id = R.id.feedback_counter;
            TextView feedbackCounter = ViewBindings.findChildViewById(rootView, id);
            if (feedbackCounter != null) {
                id = R.id.fragment_container;
                FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer != null) {
                    // The root itself is cast to ConstraintLayout, so bind needs the layout's root
                    // view, not a child.
                    return new FragmentLiveEndBinding((ConstraintLayout) rootView, backgroundImage, feedbackCounter,
                            fragmentContainer);
                }
            }
        }
        // Reached when any lookup returned null; the message names the missing view's resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
