package app.purchases.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.dalririx.R;

/**
 * Views of a monthly plan option row: its renewal date, its price and the check box that marks
 * the selected plan.
 */
public final class CourseItemBinding {
    public final View root;
    public final TextView dateView;
    public final TextView priceView;
    public final CheckBox checkBox;

    private CourseItemBinding(View root, TextView dateView, TextView priceView, CheckBox checkBox) {
        this.root = root;
        this.dateView = dateView;
        this.priceView = priceView;
        this.checkBox = checkBox;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static CourseItemBinding bind(View rootView) {
        TextView dateView = rootView.findViewById(R.id.date_view);
        if (dateView == null) {
            throw missing(rootView, R.id.date_view);
        }
        TextView priceView = rootView.findViewById(R.id.price_view);
        if (priceView == null) {
            throw missing(rootView, R.id.price_view);
        }
        CheckBox checkBox = rootView.findViewById(R.id.check_box);
        if (checkBox == null) {
            throw missing(rootView, R.id.check_box);
        }
        return new CourseItemBinding(rootView, dateView, priceView, checkBox);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public View getRoot() {
        return root;
    }
}
