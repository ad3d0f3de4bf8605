package app.binding;

import android.widget.TextView;

/**
 * Holds the text views of a course's reviews header, all fixed at construction.
 */
public final class CourseReviewHeaderBinding {
    public final TextView votesUpRateView;
    public final TextView secondLabelView;
    public final TextView reviewsView;
    public final TextView firstLabelView;

    public CourseReviewHeaderBinding(TextView votesUpRateView, TextView secondLabelView, TextView reviewsView,
            TextView firstLabelView) {
        this.votesUpRateView = votesUpRateView;
        this.secondLabelView = secondLabelView;
        this.reviewsView = reviewsView;
        this.firstLabelView = firstLabelView;
    }
}
