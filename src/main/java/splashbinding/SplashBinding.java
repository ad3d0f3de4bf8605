package splashbinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the splash layout's root and the views the splash screen binds, fixed at construction.
 */
public final class SplashBinding {
    public final ConstraintLayout root;
    public final TextView messageText;
    public final LottieAnimationView lottie;
    public final ProgressBar progressBar;

    public SplashBinding(ConstraintLayout root, TextView messageText, LottieAnimationView lottie, ProgressBar progressBar) {
        this.root = root;
        this.messageText = messageText;
        this.lottie = lottie;
        this.progressBar = progressBar;
    }

    /** The message text, under the name the status text event writes to. */
    public TextView getStatusText() {
        return messageText;
    }
}
