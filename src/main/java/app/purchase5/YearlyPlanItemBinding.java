package app.purchase5;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * The views of a yearly plan row (layout yearly_plan_item) that the row binds: the root, the
 * selection check box, the renewal date text and the price text.
 */
public final class YearlyPlanItemBinding {
    public final ConstraintLayout root;
    public final MaterialCheckBox checkBox;
    public final TextView dateText;
    public final TextView priceText;

    public YearlyPlanItemBinding(ConstraintLayout root, MaterialCheckBox checkBox, TextView dateText, TextView priceText) {
        this.root = root;
        this.checkBox = checkBox;
        this.dateText = dateText;
        this.priceText = priceText;
    }
}
