/*
 * Caches the purchase dialog's views from its root in one pass of id lookups, covering the
 * content, loading and success containers and the buy, redeem and action buttons. bind only wraps
 * the constructor, with no check that any view exists.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.dalririx.R;
import org.dalririx.buttons.PrimaryButton;

/**
 * Views of plus_purchase_dialog, looked up by PlusPurchaseDialog and the observers that render its states.
 */
public final class PlusPurchaseDialogBinding {
    public final View root;
    public final View contentContainer;
    public final View loadingContainer;
    public final View successContainer;
    public final TextView titleText;
    public final TextView priceText;
    public final ImageView coverImage;
    public final TextView quantityText;
    public final TextView originalPriceText;
    public final TextView creditsText;
    public final TextView linkText;
    public final TextView infoText;
    public final ImageView icon1;
    public final ImageView icon2;
    public final TextView statusText;
    public final View divider;
    public final View bottomDivider;
    public final PrimaryButton buyButton;
    public final PrimaryButton redeemButton;
    public final PrimaryButton actionButton;

    /**
     * Unlike the binders that throw, a view missing from the layout leaves its field null here, so
     * callers must expect null for any id the layout lacks.
     */
    private PlusPurchaseDialogBinding(View root) {
        this.root = root;
        // Each lookup result is cast to the field's type on assignment, so a view of another class
        // under that id throws ClassCastException during construction.
        this.contentContainer = root.findViewById(R.id.content_container);
        this.loadingContainer = root.findViewById(R.id.loading_container);
        this.successContainer = root.findViewById(R.id.success_container);
        this.titleText = root.findViewById(R.id.title_text);
        this.priceText = root.findViewById(R.id.price_text);
        this.coverImage = root.findViewById(R.id.cover_image);
        this.quantityText = root.findViewById(R.id.quantity_text);
        this.originalPriceText = root.findViewById(R.id.original_price_text);
        this.creditsText = root.findViewById(R.id.credits_text);
        this.linkText = root.findViewById(R.id.link_text);
        this.infoText = root.findViewById(R.id.info_text);
        this.icon1 = root.findViewById(R.id.icon1);
        this.icon2 = root.findViewById(R.id.icon2);
        this.statusText = root.findViewById(R.id.status_text);
        this.divider = root.findViewById(R.id.divider);
        this.bottomDivider = root.findViewById(R.id.bottom_divider);
        this.buyButton = root.findViewById(R.id.buy_button);
        this.redeemButton = root.findViewById(R.id.redeem_button);
        this.actionButton = root.findViewById(R.id.action_button);
    }

    /**
     * This costs one findViewById per field, so bind once per root and reuse the result.
     */
    public static PlusPurchaseDialogBinding bind(View root) {
        return new PlusPurchaseDialogBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
