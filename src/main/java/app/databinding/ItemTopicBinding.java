/*
 * Holds the views of one forum topic row. bind takes the inflated row as the root without checking
 * it, then finds ten views below it by id, one after another in field order. The first lookup that
 * returns null stops bind with a NullPointerException whose message names that id's resource, so
 * the views found before it are dropped and no binding is made.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalririx.R;
import org.dalririx.community.presentation.view.customviews.CommentsCountView;
import org.dalririx.community.presentation.view.customviews.FullContentView;
import org.dalririx.community.presentation.view.customviews.TopicLikesCountView;
import org.dalririx.community.presentation.view.customviews.TranslatedTopicView;
import org.dalririx.tags.view.TagView;

/**
 * Views of a forum topic row (layout item_review): its author, badge and markers, its title and
 * text with their translation, and its like and comment counts.
 */
public final class ItemTopicBinding {
    /**
     * The row passed to bind, stored as given; getRoot returns it.
     */
    public final View root;
    public final ImageView avatar;
    public final TextView permalink;
    public final TagView badge;
    public final TextView role;
    public final ImageView target;
    public final TextView title;
    /**
     * Two translation views of different types, found under separate ids and kept side by side.
     */
    public final FullContentView translatedContent;
    public final TranslatedTopicView translatedTopicContent;
    public final TopicLikesCountView likesCount;
    public final CommentsCountView commentsCount;

    /**
     * Private and reached only after all ten lookups succeed, so every field of a built binding is
     * non-null.
     */
    private ItemTopicBinding(View root, ImageView avatar, TextView permalink, TagView badge, TextView role, ImageView target, TextView title, FullContentView translatedContent, TranslatedTopicView translatedTopicContent, TopicLikesCountView likesCount, CommentsCountView commentsCount) {
        this.root = root;
        this.avatar = avatar;
        this.permalink = permalink;
        this.badge = badge;
        this.role = role;
        this.target = target;
        this.title = title;
        this.translatedContent = translatedContent;
        this.translatedTopicContent = translatedTopicContent;
        this.likesCount = likesCount;
        this.commentsCount = commentsCount;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static ItemTopicBinding bind(View rootView) {
        // findViewById searches the row and its subtree, so ids such as title, which other layouts
        // also use, resolve to this row's own view.
        ImageView avatar = rootView.findViewById(R.id.avatar);
        if (avatar == null) {
            // getResourceName is called only on this failure path, turning the int id into its
            // resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatar));
        }
        TextView permalink = rootView.findViewById(R.id.permalink);
        if (permalink == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.permalink));
        }
        TagView badge = rootView.findViewById(R.id.badge);
        if (badge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.badge));
        }
        TextView role = rootView.findViewById(R.id.role);
        if (role == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.role));
        }
        ImageView target = rootView.findViewById(R.id.target);
        if (target == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.target));
        }
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        FullContentView translatedContent = rootView.findViewById(R.id.translated_content);
        if (translatedContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.translated_content));
        }
        TranslatedTopicView translatedTopicContent = rootView.findViewById(R.id.translated_topic_content);
        if (translatedTopicContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.translated_topic_content));
        }
        // Example: a layout without likes_count passes the eight checks above, then bind throws
        // here with a message ending in id/likes_count; comments_count is never looked up.
        TopicLikesCountView likesCount = rootView.findViewById(R.id.likes_count);
        if (likesCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.likes_count));
        }
        CommentsCountView commentsCount = rootView.findViewById(R.id.comments_count);
        if (commentsCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.comments_count));
        }
        // Arguments follow the constructor's order, which matches the lookup order above.
        return new ItemTopicBinding(rootView, avatar, permalink, badge, role, target, title, translatedContent, translatedTopicContent, likesCount, commentsCount);
    }
}
