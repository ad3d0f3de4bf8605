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
}
