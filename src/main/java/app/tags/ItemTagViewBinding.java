package app.tags;

import android.view.View;

import org.dalririx.R;
import org.dalririx.tags.view.TagView;

/**
 * Views of a tag row (layout item_tag_view): the row and its tag.
 */
public final class ItemTagViewBinding {
    public final View root;
    public final TagView tagView;

    private ItemTagViewBinding(View root, TagView tagView) {
        this.root = root;
        this.tagView = tagView;
    }

    /**
     * Throws NullPointerException naming the tag view when the layout lacks it.
     */
    public static ItemTagViewBinding bind(View rootView) {
        TagView tagView = rootView.findViewById(R.id.tag_view);
        if (tagView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tag_view));
        }
        return new ItemTagViewBinding(rootView, tagView);
    }
}
