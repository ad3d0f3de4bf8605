/*
 * Binds an inflated forum post row to its ten child views in one call. bind passes each id through
 * require, which looks the view up from the row root and either returns it typed or throws, so a
 * built holder has no null fields. The root is kept twice, as root and as receiver, and is not
 * cast, so any View type works as the row's root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalririx.R;
import org.dalririx.buttons.CommentButton;
import org.dalririx.buttons.LikeButton;
import org.dalririx.community.presentation.view.customviews.PostRowImagesGridView;
import org.dalririx.community.presentation.view.customviews.TranslatedTopicView;
import org.dalririx.tags.view.TagView;

/**
 * Views of a post row of a forum topic (layout lesson_row): the author's avatar, name, role tag and time, the
 * text with its translation toggle, the images, the like and comment buttons and the actions icon.
 */
public final class LessonRowBinding {
    public final View root;
    /** The whole row, which takes the taps outside its buttons. */
    public final View receiver;
    public final ImageView avatarView;
    public final TextView permalinkView;
    public final TagView tagView;
    public final TextView timeView;
    public final ImageView featuredIconView;
    public final TextView readMoreView;
    public final TranslatedTopicView translatedTopicView;
    public final PostRowImagesGridView imagesGridView;
    public final LikeButton likeButton;
    public final CommentButton commentButton;

    private LessonRowBinding(View root, ImageView avatarView, TextView permalinkView, TagView tagView,
            TextView timeView, ImageView featuredIconView, TextView readMoreView,
            TranslatedTopicView translatedTopicView, PostRowImagesGridView imagesGridView, LikeButton likeButton,
            CommentButton commentButton) {
        this.root = root;
        // receiver is the same object as root, so a click listener set on either one is set on the
        // single row view.
        this.receiver = root;
        this.avatarView = avatarView;
        this.permalinkView = permalinkView;
        this.tagView = tagView;
        this.timeView = timeView;
        this.featuredIconView = featuredIconView;
        this.readMoreView = readMoreView;
        this.translatedTopicView = translatedTopicView;
        this.imagesGridView = imagesGridView;
        this.likeButton = likeButton;
        this.commentButton = commentButton;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static LessonRowBinding bind(View rootView) {
        // Arguments are evaluated in order, so when several ids are missing the exception names
        // the avatar first, then the permalink, and so on down the list.
        return new LessonRowBinding(rootView,
                require(rootView, R.id.post_row_avatar),
                require(rootView, R.id.post_row_permalink),
                require(rootView, R.id.post_row_tag),
                require(rootView, R.id.post_row_time),
                require(rootView, R.id.post_row_featured_icon),
                require(rootView, R.id.post_row_read_more),
                require(rootView, R.id.post_row_translated_topic),
                require(rootView, R.id.post_row_images_grid),
                require(rootView, R.id.post_row_like_button),
                require(rootView, R.id.post_row_comment_button));
    }

    /**
     * V is inferred from the matching constructor parameter; a view found under the id but of
     * another class fails with ClassCastException at the call, not here.
     */
    private static <V extends View> V require(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
