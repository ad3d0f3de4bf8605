package commentbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import org.dalririx.profile_view.ProfileUserNameView;
import org.dalririx.view_more.ViewMoreTextView;

import refresh.RefreshController;

/**
 * Holds the views of one project comment row.
 */
public final class CommentRowBinding {
    public final TextView avatar;
    public final ViewMoreTextView contentView;
    public final TextView dateView;
    public final ImageView likeIcon;
    public final LottieAnimationView likesAnimationView;
    public final TextView likesCounter;
    public final ConstraintLayout root;
    public final ImageView showMore;
    public final TextView translateButton;
    public final ProfileUserNameView userName;

    public CommentRowBinding(TextView avatar, ViewMoreTextView contentView, TextView dateView, ImageView likeIcon,
            LottieAnimationView likesAnimationView, TextView likesCounter, ConstraintLayout root, ImageView showMore,
            TextView translateButton, ProfileUserNameView userName) {
        this.avatar = avatar;
        this.contentView = contentView;
        this.dateView = dateView;
        this.likeIcon = likeIcon;
        this.likesAnimationView = likesAnimationView;
        this.likesCounter = likesCounter;
        this.root = root;
        this.showMore = showMore;
        this.translateButton = translateButton;
        this.userName = userName;
    }

    /** The like animation, under the name the like handler plays it by. */
    public LottieAnimationView getLikeAnimation() {
        return likesAnimationView;
    }

    /** The row's own layout, which full comments pad at its sides. */
    public ConstraintLayout getParent() {
        return root;
    }

    /** A tap on the row's text opens or closes its full length. */
    public RefreshController getTranslationOption() {
        return contentView::toggleExpanded;
    }
}
