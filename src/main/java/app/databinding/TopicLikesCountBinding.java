package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of a topic's likes (layout content_community_recommend_topic_button): the likes count text
 * and the layout that holds the voters' avatars, both fixed at construction.
 */
public final class TopicLikesCountBinding {
    public final TextView topicsLike;
    public final RelativeLayout tracker;

    public TopicLikesCountBinding(TextView topicsLike, RelativeLayout tracker) {
        this.topicsLike = topicsLike;
        this.tracker = tracker;
    }
}
