package app.course.handlers;

import android.widget.TextView;

public final class CaptionBinding {
   public final TextView text;

    /**
     * Only stores the view; nothing is looked up or checked here.
     */
    public CaptionBinding(TextView text) {
        this.text = text;
    }

    /** Binds a layout whose root is the caption's TextView. */
    public static CaptionBinding bind(android.view.View view) {
        return new CaptionBinding((TextView) view);
    }
}
