/*
 * Holds two TextViews as final fields, in the order they are passed to the constructor.
 */
package app.callbacks;

import android.widget.TextView;

public final class PairTextBinding {
    public final TextView firstText;
    public final TextView secondText;

    public PairTextBinding(TextView textView, TextView textView2) {
        this.firstText = textView;
        this.secondText = textView2;
    }
}
