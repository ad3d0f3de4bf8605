package app.course.handlers;

import android.widget.TextView;

public final class SubtitleBinding {
   public final TextView text;

    /**
     * Only stores the view; nothing is looked up or checked here.
     */
    public SubtitleBinding(TextView text) {
        this.text = text;
    }

    /** Binds a layout whose root is the text itself. */
    public static SubtitleBinding bind(android.view.View view) {
        return new SubtitleBinding((TextView) view);
    }
}
