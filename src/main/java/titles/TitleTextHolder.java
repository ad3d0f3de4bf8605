package titles;

import android.widget.TextView;

/**
 * Views of a row that is one title text (the row's root view).
 */
public final class TitleTextHolder {
    public final TextView textView;

    public TitleTextHolder(TextView textView) {
        this.textView = textView;
    }
}
