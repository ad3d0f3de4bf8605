/*
 * Holds an alert banner's views as final fields, each set once by the constructor from views the
 * caller has already looked up; the countdown is a nested binding rather than a single view.
 */
package alertbinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import countdownbinding.CountdownBinding;

/**
 * Views of an alert banner row: its close icon, countdown, title and root.
 */
public final class AlertBannerBinding {
    public final ImageView closeIcon;
    public final CountdownBinding countdown;
    public final TextView title;
    public final ConstraintLayout root;

    public AlertBannerBinding(ImageView closeIcon, CountdownBinding countdown, TextView title, ConstraintLayout root) {
        this.closeIcon = closeIcon;
        this.countdown = countdown;
        this.title = title;
        this.root = root;
    }
}
