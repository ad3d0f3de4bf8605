/*
 * Holds two TextViews, title and subtitle, each set once by the constructor and never changed.
 */
package app.course.handlers;

import android.widget.TextView;

public final class TextPairBinding {
    public final TextView title;
    public final TextView subtitle;

    public TextPairBinding(TextView title, TextView subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
