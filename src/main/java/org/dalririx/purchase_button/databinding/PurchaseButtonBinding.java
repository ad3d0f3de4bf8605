/*
 * Holds the purchase button layout's views, each found once by id under the root given to bind and
 * kept in a public final field. bind is the only way to create an instance: it passes each of the
 * fourteen child ids through required, which throws with the resource name of the first view
 * missing, so a built binding has no null child view. Callers then read the views from the fields
 * or from getRoot.
 */
package org.dalririx.purchase_button.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.dalririx.buttons.Button;

import org.dalririx.R;

/**
 * Views of the course purchase button (layout purchase_button): the buy and Plus buttons, the price labels, the countdown and the validating label.
 */
public final class PurchaseButtonBinding {
    /**
     * The view passed to bind; a root that is not a LinearLayout fails with ClassCastException
     * before any child is looked up.
     */
    public final LinearLayout root;
    public final View purchaseContainer;
    public final View purchaseBeingValidated;
    public final TextView purchasedLabel;
    public final View purchaseLayoutPrices;
    public final TextView purchaseButtonCurrentPrice;
    public final TextView purchaseButtonOldPrice;
    public final TextView purchaseButtonDiscount;
    public final View purchaseButtonAvailableFrom;
    public final View purchaseSeparator;
    /**
     * Bound from R.id.purchase_buy_button, an id that does not follow this field's name.
     */
    public final Button purchaseButton;
    public final View purchasePlusButton;
    public final TextView purchasePlusButtonCredit;
    public final View countdownView;
    public final TextView countdownText;

    private PurchaseButtonBinding(LinearLayout root, View purchaseContainer, View purchaseBeingValidated, TextView purchasedLabel, View purchaseLayoutPrices, TextView purchaseButtonCurrentPrice, TextView purchaseButtonOldPrice, TextView purchaseButtonDiscount, View purchaseButtonAvailableFrom, View purchaseSeparator, Button purchaseButton, View purchasePlusButton, TextView purchasePlusButtonCredit, View countdownView, TextView countdownText) {
        this.root = root;
        this.purchaseContainer = purchaseContainer;
        this.purchaseBeingValidated = purchaseBeingValidated;
        this.purchasedLabel = purchasedLabel;
        this.purchaseLayoutPrices = purchaseLayoutPrices;
        this.purchaseButtonCurrentPrice = purchaseButtonCurrentPrice;
        this.purchaseButtonOldPrice = purchaseButtonOldPrice;
        this.purchaseButtonDiscount = purchaseButtonDiscount;
        this.purchaseButtonAvailableFrom = purchaseButtonAvailableFrom;
        this.purchaseSeparator = purchaseSeparator;
        this.purchaseButton = purchaseButton;
        this.purchasePlusButton = purchasePlusButton;
        this.purchasePlusButtonCredit = purchasePlusButtonCredit;
        this.countdownView = countdownView;
        this.countdownText = countdownText;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static PurchaseButtonBinding bind(View rootView) {
        // Java evaluates these arguments left to right, so the lookups run in field order and the
        // exception names the first missing view in that order.
        return new PurchaseButtonBinding((LinearLayout) rootView,
                required(rootView, R.id.purchase_container),
                required(rootView, R.id.purchase_being_validated),
                required(rootView, R.id.purchased_label),
                required(rootView, R.id.purchase_layout_prices),
                required(rootView, R.id.purchase_button_current_price),
                required(rootView, R.id.purchase_button_old_price),
                required(rootView, R.id.purchase_button_discount),
                required(rootView, R.id.purchase_button_available_from),
                required(rootView, R.id.purchase_separator),
                required(rootView, R.id.purchase_buy_button),
                required(rootView, R.id.purchase_plus_button),
                required(rootView, R.id.purchase_plus_button_credit),
                required(rootView, R.id.countdown_view),
                required(rootView, R.id.countdown_text));
    }

    /**
     * The cast to T is unchecked here; a view of another type than the constructor expects throws
     * ClassCastException in bind instead.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // The resource name, not the raw number, identifies the missing view in the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }

    /**
     * Returns the same root as the public field.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
