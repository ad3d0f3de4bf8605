/*
 * Collects the views of a forum topic's header from an inflated root so the header can be filled
 * from one object. Only bind creates an instance: it looks up nine views under the root in a fixed
 * order and throws on the first missing one. It keeps the root as a plain View, so any container
 * type works.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalririx.R;
import org.dalririx.community.presentation.view.customviews.FullContentView;
import org.dalririx.community.presentation.view.customviews.TranslatedTopicView;
import org.dalririx.tags.view.TagView;

/**
 * Views of the header of a forum topic above its posts (layout post_results_topic_header): the
 * author with date and tags, the title, the text with its translation and the locked marker.
 */
public final class PostResultsTopicHeaderBinding {
    /**
     * The root is kept uncast, unlike bindings that need a LinearLayout root, so bind accepts
     * whatever view type the layout's top level is.
     */
    public final View root;
    public final TagView specialTag;
    public final TextView topicTitle;
    public final ImageView avatar;
    public final TextView permalink;
    public final TextView topicDate;
    public final FullContentView fullContent;
    public final TagView roleTag;
    public final TranslatedTopicView translatedTopic;
    public final View dataView;

    /**
     * The constructor is private, so instances come only from bind, which rules out null fields.
     */
    private PostResultsTopicHeaderBinding(View root, TagView specialTag, TextView topicTitle, ImageView avatar, TextView permalink, TextView topicDate, FullContentView fullContent, TagView roleTag, TranslatedTopicView translatedTopic, View dataView) {
        this.root = root;
        this.specialTag = specialTag;
        this.topicTitle = topicTitle;
        this.avatar = avatar;
        this.permalink = permalink;
        this.topicDate = topicDate;
        this.fullContent = fullContent;
        this.roleTag = roleTag;
        this.translatedTopic = translatedTopic;
        this.dataView = dataView;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static PostResultsTopicHeaderBinding bind(View rootView) {
        // Checks follow field order, with special_tag first and data_view last; with both avatar
        // and role_tag missing, the message names avatar.
        TagView specialTag = rootView.findViewById(R.id.special_tag);
        if (specialTag == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.special_tag));
        }
        TextView topicTitle = rootView.findViewById(R.id.topic_title);
        if (topicTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.topic_title));
        }
        ImageView avatar = rootView.findViewById(R.id.avatar);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatar));
        }
        TextView permalink = rootView.findViewById(R.id.permalink);
        if (permalink == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.permalink));
        }
        TextView topicDate = rootView.findViewById(R.id.topic_date);
        if (topicDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.topic_date));
        }
        // FullContentView and TranslatedTopicView are custom view classes, so a plain view under
        // these ids passes the null check but fails the cast at assignment with
        // ClassCastException.
        FullContentView fullContent = rootView.findViewById(R.id.full_content);
        if (fullContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.full_content));
        }
        TagView roleTag = rootView.findViewById(R.id.role_tag);
        if (roleTag == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.role_tag));
        }
        TranslatedTopicView translatedTopic = rootView.findViewById(R.id.translated_topic);
        if (translatedTopic == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.translated_topic));
        }
        // dataView is kept as a plain View, so a view of any type with the data_view id is
        // accepted.
        View dataView = rootView.findViewById(R.id.data_view);
        if (dataView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.data_view));
        }
        // This is reached only when all nine lookups have succeeded, so every field of the result
        // is non-null.
        return new PostResultsTopicHeaderBinding(rootView, specialTag, topicTitle, avatar, permalink, topicDate, fullContent, roleTag, translatedTopic, dataView);
    }
}
