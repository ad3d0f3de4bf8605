/*
 * Binds the live class layout: inflate builds the layout without a parent and passes it to bind,
 * which finds the one fragment container and wraps it with the root.
 */
package org.dalririx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import org.dalririx.R;

/** The live class screen (live_activity): one container that holds the lobby, player or end fragment. */
public final class LiveActivityBinding {
    private final FrameLayout rootView;
    public final FragmentContainerView fragmentContainerView;

    private LiveActivityBinding(FrameLayout rootView, FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static LiveActivityBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.live_activity, null, false));
    }

    /**
     * The root must be a FrameLayout holding a fragment_container_view child: a missing child
     * throws NullPointerException naming the id, and any other root type fails the cast.
     */
    public static LiveActivityBinding bind(View rootView) {
        FragmentContainerView container = ViewBindings.findChildViewById(rootView, R.id.fragment_container_view);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_container_view));
        }
        return new LiveActivityBinding((FrameLayout) rootView, container);
    }
}
