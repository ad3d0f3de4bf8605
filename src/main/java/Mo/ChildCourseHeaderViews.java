package Mo;

import android.widget.TextView;

/** The text views of the child course dialog's header: intro, number, detail and title. */
public final class ChildCourseHeaderViews {
    public final TextView introText;
    public final TextView numberText;
    public final TextView detailText;
    public final TextView titleText;

    public ChildCourseHeaderViews(TextView introText, TextView numberText, TextView detailText, TextView titleText) {
        this.introText = introText;
        this.numberText = numberText;
        this.detailText = detailText;
        this.titleText = titleText;
    }
}
