package socialbinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the follow button's views: the follow and following icons and their labels.
 */
public final class FollowButtonBinding {
    public final ImageView followIcon;
    public final TextView followingText;
    public final ImageView followingIcon;
    public final TextView followText;

    public FollowButtonBinding(ImageView followIcon, TextView followingText, ImageView followingIcon, TextView followText) {
        this.followIcon = followIcon;
        this.followingText = followingText;
        this.followingIcon = followingIcon;
        this.followText = followText;
    }

    /** The follow icon, under the name the follow callbacks use. */
    public ImageView getFollowButtonIcon() {
        return followIcon;
    }

    /** The following icon, under the name the follow callbacks use. */
    public ImageView getFollowingButtonIcon() {
        return followingIcon;
    }

    /** The follow icon, whose animated drawable is the loader shown once the button is clicked. */
    public ImageView getLoaderClicked() {
        return followIcon;
    }

    /** The following icon, the loader shown once the user is followed. */
    public ImageView getLoaderFollowed() {
        return followingIcon;
    }
}
