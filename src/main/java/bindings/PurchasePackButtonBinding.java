package bindings;

import android.view.View;
import android.widget.TextView;

import org.dalririx.R;
import org.dalririx.buttons.Button;

/**
 * Views of a pack purchase button (layout purchase_pack_button): the buy button, the final, old
 * and discount price labels, the time-left tag and the divider. The bundle button builds it
 * without the final price label, which it leaves null.
 */
public final class PurchasePackButtonBinding {
    public final View root;
    public final Button purchasePackButton;
    public final TextView planPriceShowFinalAlsalor;
    public final TextView planPriceShowStrikeThroughAlsalor;
    public final TextView discountPercentageAlsalor;
    public final TextView timeLeftTag;
    public final View view;

    private PurchasePackButtonBinding(View root, Button purchasePackButton, TextView planPriceShowFinalAlsalor,
                                      TextView planPriceShowStrikeThroughAlsalor, TextView discountPercentageAlsalor,
                                      TextView timeLeftTag, View view) {
        this.root = root;
        this.purchasePackButton = purchasePackButton;
        this.planPriceShowFinalAlsalor = planPriceShowFinalAlsalor;
        this.planPriceShowStrikeThroughAlsalor = planPriceShowStrikeThroughAlsalor;
        this.discountPercentageAlsalor = discountPercentageAlsalor;
        this.timeLeftTag = timeLeftTag;
        this.view = view;
    }

    public PurchasePackButtonBinding(View root, Button purchasePackButton, TextView planPriceShowStrikeThroughAlsalor,
                                     TextView discountPercentageAlsalor, TextView timeLeftTag, View view) {
        this(root, purchasePackButton, null, planPriceShowStrikeThroughAlsalor, discountPercentageAlsalor, timeLeftTag, view);
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static PurchasePackButtonBinding bind(View rootView) {
        return new PurchasePackButtonBinding(rootView,
                required(rootView, R.id.purchasePackButton),
                required(rootView, R.id.planPriceShowFinalAlsalor),
                required(rootView, R.id.planPriceShowStrikeThroughAlsalor),
                required(rootView, R.id.discountPercentageAlsalor),
                required(rootView, R.id.timeLeftTag),
                required(rootView, R.id.view));
    }

    /** The pack's final price, as the pack discount observer names it. */
    public TextView getPurchaseButtonPrice() {
        return planPriceShowFinalAlsalor;
    }

    /** The pack's final price, as the pack button names it. */
    public TextView getPurchaseButtonCurrentPrice() {
        return planPriceShowFinalAlsalor;
    }

    /** The pack's price before the discount, struck through. */
    public TextView getPurchaseButtonOldPrice() {
        return planPriceShowStrikeThroughAlsalor;
    }

    public TextView getPurchaseButtonDiscount() {
        return discountPercentageAlsalor;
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
