/*
 * Holds typed references to the views of an already inflated live player layout, so callers read
 * fields instead of searching the view tree again. The private constructor is called only by bind,
 * which casts the given root and resolves each child id once through require; the fields are final
 * and never change afterwards.
 */
package livebinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import liveplayer.LivePlayerView;
import org.dalririx.R;
import org.dalririx.edit_text.view.CommentField;

/**
 * The live player screen (live_player_fragment): the video, the controls that move between
 * portrait and landscape, the teacher's line and the chat with its input field.
 */
public final class LivePlayerFragmentBinding {
    /**
     * The view handed to bind, kept private and returned by getRoot; the other fields are views
     * found under it.
     */
    private final ConstraintLayout rootView;
    public final ImageView avatarImage;
    public final ImageView buttonFullScreen;
    public final CommentField chipPresence;
    public final ImageView closeButtonPlayer;
    public final MotionLayout controlsMotion;
    public final TextView courseTitle;
    public final LottieAnimationView liveLottie;
    public final LivePlayerView playerView;
    public final RecyclerView recyclerView;
    public final TextView title;
    public final TextView userName;

    private LivePlayerFragmentBinding(ConstraintLayout rootView, ImageView avatarImage, ImageView buttonFullScreen,
            CommentField chipPresence, ImageView closeButtonPlayer, MotionLayout controlsMotion, TextView courseTitle,
            LottieAnimationView liveLottie, LivePlayerView playerView, RecyclerView recyclerView, TextView title,
            TextView userName) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.buttonFullScreen = buttonFullScreen;
        this.chipPresence = chipPresence;
        this.closeButtonPlayer = closeButtonPlayer;
        this.controlsMotion = controlsMotion;
        this.courseTitle = courseTitle;
        this.liveLottie = liveLottie;
        this.playerView = playerView;
        this.recyclerView = recyclerView;
        this.title = title;
        this.userName = userName;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated live_player_fragment; a missing view fails with its id's name. */
    public static LivePlayerFragmentBinding bind(View rootView) {
        // The arguments must follow the constructor's parameter order: several share a type, so
        // swapping two ImageView or TextView ids would still compile and bind the wrong views. A
        // root that is not a ConstraintLayout fails here with ClassCastException, as does a found
        // view whose class differs from its parameter's type.
        return new LivePlayerFragmentBinding((ConstraintLayout) rootView,
                require(rootView, R.id.avatar_image), require(rootView, R.id.button_full_screen),
                require(rootView, R.id.chip_presence), require(rootView, R.id.close_button_player),
                require(rootView, R.id.controls_motion), require(rootView, R.id.course_title),
                require(rootView, R.id.live_lottie), require(rootView, R.id.player_view),
                require(rootView, R.id.recyclerView), require(rootView, R.id.title),
                require(rootView, R.id.user_name));
    }

    /**
     * T is inferred from the constructor parameter each result is passed to, so no cast is written
     * here; the resource name lookup runs only when a view is missing.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
