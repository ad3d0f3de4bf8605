package app.course.handlers;

import android.widget.TextView;

public final class TitleBinding {
   public final TextView text;

    /**
     * Only stores the view; nothing is looked up or checked here.
     */
    public TitleBinding(TextView text) {
        this.text = text;
    }
}
