/*
 * Binds the views of the Plus subscription row. bind first checks that all five child ids resolve
 * under the given view. It then looks each one up again and hands them, with the view cast to
 * ConstraintLayout, to the constructor, which only stores them.
 */
package app.course.handlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.dalririx.R;

/**
 * Views of the Profile row of the user's Plus subscription (item_managed_plus_subscription).
 */
public final class ManagePlusSubscriptionBinding {
    public final ConstraintLayout root;
    public final LinearLayout managedContainer;
    public final TextView subscriptionText;
    public final TextView paymentText;
    public final TextView renewText;
    public final TextView currencyExchangeText;

    public ManagePlusSubscriptionBinding(ConstraintLayout root, LinearLayout managedContainer, TextView subscriptionText,
            TextView paymentText, TextView renewText, TextView currencyExchangeText) {
        this.root = root;
        this.managedContainer = managedContainer;
        this.subscriptionText = subscriptionText;
        this.paymentText = paymentText;
        this.renewText = renewText;
        this.currencyExchangeText = currencyExchangeText;
    }

    /** Binds the row, naming the first view the layout lacks. */
    public static ManagePlusSubscriptionBinding bind(View view) {
        // The array order decides which id is reported: if both paymentText and renewText are
        // absent, paymentText is named.
        int[] ids = {R.id.managedContainer, R.id.subscriptionText, R.id.paymentText, R.id.renewText, R.id.currencyExchangeText};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
        }
        // The cast throws ClassCastException when the given view is not a ConstraintLayout; each
        // lookup here repeats one that the loop above has already shown to be non-null.
        return new ManagePlusSubscriptionBinding((ConstraintLayout) view, view.findViewById(R.id.managedContainer),
                view.findViewById(R.id.subscriptionText), view.findViewById(R.id.paymentText),
                view.findViewById(R.id.renewText), view.findViewById(R.id.currencyExchangeText));
    }
}
