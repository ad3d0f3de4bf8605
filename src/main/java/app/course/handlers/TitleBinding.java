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

    /** Binds a layout whose root is the title's TextView. */
    public static TitleBinding bind(android.view.View view) {
        return new TitleBinding((TextView) view);
    }
}
