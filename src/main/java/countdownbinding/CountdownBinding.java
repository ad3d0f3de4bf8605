/*
 * Holds the countdown's views, found once under a given root, so callers reach them as final
 * fields instead of repeated lookups. bind is the only way to build one: it finds each view in
 * field order, checks it, and passes all of them with the root to the private constructor. Every
 * field is final, so an instance stays tied to the root it was bound from.
 */
package countdownbinding;

import android.view.View;
import android.widget.TextView;
import org.dalririx.R;

/**
 * Views of the alert banner's countdown: the value and label of days, hours, minutes and seconds, their separators and the group that holds them.
 */
public final class CountdownBinding {
    /**
     * The view passed to bind, kept as given; the other fields are views found under it by id.
     */
    public final View root;
    public final TextView daysValue;
    public final TextView dayLabel;
    public final TextView hoursValue;
    public final TextView hoursLabel;
    public final TextView minutesValue;
    public final TextView minutesLabel;
    public final TextView secondsValue;
    public final TextView secondsLabel;
    public final TextView separatorOne;
    public final TextView separatorTwo;
    public final TextView separatorThree;
    /**
     * Typed as a plain View, unlike the other lookups, so a view of any kind with this id
     * satisfies bind.
     */
    public final View countdownGroup;

    /**
     * Private so that instances come only from bind, after each view has been checked non-null;
     * the constructor itself stores its arguments without checks.
     */
    private CountdownBinding(View root, TextView daysValue, TextView dayLabel, TextView hoursValue, TextView hoursLabel, TextView minutesValue, TextView minutesLabel, TextView secondsValue, TextView secondsLabel, TextView separatorOne, TextView separatorTwo, TextView separatorThree, View countdownGroup) {
        this.root = root;
        this.daysValue = daysValue;
        this.dayLabel = dayLabel;
        this.hoursValue = hoursValue;
        this.hoursLabel = hoursLabel;
        this.minutesValue = minutesValue;
        this.minutesLabel = minutesLabel;
        this.secondsValue = secondsValue;
        this.secondsLabel = secondsLabel;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.countdownGroup = countdownGroup;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static CountdownBinding bind(View rootView) {
        // The generic result is assigned to TextView, so a view with this id but of another type
        // fails with ClassCastException rather than at the null check.
        TextView daysValue = rootView.findViewById(R.id.daysValue);
        if (daysValue == null) {
            // getResourceName turns the numeric id into its full resource name for the message,
            // and runs only on this failure path.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.daysValue));
        }
        // Lookups run in field order, so when several views are missing the message names the
        // earliest one in this sequence, for example daysValue before secondsLabel.
        TextView dayLabel = rootView.findViewById(R.id.dayLabel);
        if (dayLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dayLabel));
        }
        TextView hoursValue = rootView.findViewById(R.id.hoursValue);
        if (hoursValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hoursValue));
        }
        TextView hoursLabel = rootView.findViewById(R.id.hoursLabel);
        if (hoursLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hoursLabel));
        }
        TextView minutesValue = rootView.findViewById(R.id.minutesValue);
        if (minutesValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.minutesValue));
        }
        TextView minutesLabel = rootView.findViewById(R.id.minutesLabel);
        if (minutesLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.minutesLabel));
        }
        TextView secondsValue = rootView.findViewById(R.id.secondsValue);
        if (secondsValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondsValue));
        }
        TextView secondsLabel = rootView.findViewById(R.id.secondsLabel);
        if (secondsLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondsLabel));
        }
        TextView separatorOne = rootView.findViewById(R.id.separatorOne);
        if (separatorOne == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.separatorOne));
        }
        TextView separatorTwo = rootView.findViewById(R.id.separatorTwo);
        if (separatorTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.separatorTwo));
        }
        TextView separatorThree = rootView.findViewById(R.id.separatorThree);
        if (separatorThree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.separatorThree));
        }
        // The group gets the same null check as the text views, so a layout without it fails here
        // too.
        View countdownGroup = rootView.findViewById(R.id.countdownGroup);
        if (countdownGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.countdownGroup));
        }
        // Reached only when all twelve lookups found a view; rootView itself becomes root.
        return new CountdownBinding(rootView, daysValue, dayLabel, hoursValue, hoursLabel, minutesValue, minutesLabel, secondsValue, secondsLabel, separatorOne, separatorTwo, separatorThree, countdownGroup);
    }
}
