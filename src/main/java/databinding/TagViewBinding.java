package databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the views of a tag (layout tag_view): second is the tag view itself, first its text.
 */
public final class TagViewBinding {
    public final View second;
    public final TextView first;

    public TagViewBinding(View second, TextView first) {
        this.second = second;
        this.first = first;
    }
}
