package databinding;

import android.widget.TextView;

/**
 * Views the course requirements row keeps: the requirements description.
 */
public final class CourseRequirementsBinding {
    public final TextView description;

    public CourseRequirementsBinding(TextView description) {
        this.description = description;
    }
}
