/*
 * Holds an inflated root view together with its play image and progress ring, which bind finds
 * once by id; bind is the only way to build it, since the constructor is private.
 */
package playbinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.dalririx.R;

/**
 * Views of play_button_layout: the play image and the progress ring around it.
 */
public final class PlayButtonLayoutBinding {
    public final View root;
    public final ImageView imageView;
    public final CircularProgressIndicator progressIndicator;

    private PlayButtonLayoutBinding(View root, ImageView imageView, CircularProgressIndicator progressIndicator) {
        this.root = root;
        this.imageView = imageView;
        this.progressIndicator = progressIndicator;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static PlayButtonLayoutBinding bind(View root) {
        // The search covers root and its descendants, so a null result means the layout has no
        // view with that id.
        ImageView imageView = root.findViewById(R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.imageView));
        }
        CircularProgressIndicator progress = root.findViewById(R.id.progressIndicator);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.progressIndicator));
        }
        // Reached only when both lookups succeeded, so neither field is ever null.
        return new PlayButtonLayoutBinding(root, imageView, progress);
    }
}
