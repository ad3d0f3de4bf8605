package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalririx.R;

/**
 * Views of a course card in a carousel (layout course_item_plus): image, title, subtitle, students
 * and progress with their icons, countdown, length, trial label and badge, the shimmer and content
 * blocks, and the Plus offer (background, timer, icon and cost).
 */
public final class CourseItemBinding {
    public final View root;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final TextView time;
    public final View timeIcon;
    public final View progressIcon;
    public final TextView progress;
    public final TextView countdown;
    public final TextView length;
    public final View trialLabel;
    public final View trialBadge;
    public final View shimmer;
    public final View content;
    public final View offerBackground;
    public final View offerTimer;
    public final View plusIcon;
    public final TextView cost;
    /** The countdown to a free-to-watch course's start, under the name the card's callbacks use. */
    public final TextView freeToWatchCountdown;
    /** The free-to-watch label, under the name the card's callbacks use. */
    public final View watchForFree;

    private CourseItemBinding(View root, ImageView image, TextView title, TextView subtitle, TextView time, View timeIcon, View progressIcon, TextView progress, TextView countdown, TextView length, View trialLabel, View trialBadge, View shimmer, View content, View offerBackground, View offerTimer, View plusIcon, TextView cost) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.time = time;
        this.timeIcon = timeIcon;
        this.progressIcon = progressIcon;
        this.progress = progress;
        this.countdown = countdown;
        this.length = length;
        this.trialLabel = trialLabel;
        this.trialBadge = trialBadge;
        this.shimmer = shimmer;
        this.content = content;
        this.offerBackground = offerBackground;
        this.offerTimer = offerTimer;
        this.plusIcon = plusIcon;
        this.cost = cost;
        this.freeToWatchCountdown = countdown;
        this.watchForFree = trialLabel;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static CourseItemBinding bind(View rootView) {
        return new CourseItemBinding(rootView,
                required(rootView, R.id.image),
                required(rootView, R.id.title),
                required(rootView, R.id.subtitle),
                required(rootView, R.id.time),
                required(rootView, R.id.course_item_time_icon),
                required(rootView, R.id.course_item_progress_icon),
                required(rootView, R.id.progress),
                required(rootView, R.id.course_item_countdown),
                required(rootView, R.id.course_item_length),
                required(rootView, R.id.course_item_trial_label),
                required(rootView, R.id.course_item_trial_badge),
                required(rootView, R.id.shimmer),
                required(rootView, R.id.content),
                required(rootView, R.id.course_item_offer_background),
                required(rootView, R.id.course_item_offer_timer),
                required(rootView, R.id.course_item_plus_icon),
                required(rootView, R.id.course_item_cost));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public View getRoot() {
        return root;
    }
}
