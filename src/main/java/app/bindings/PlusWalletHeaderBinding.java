package app.bindings;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.dalririx.buttons.Button;

/**
 * Views of the wallet's header row: the credit count, title, subtitle and next credit date, the two
 * buttons and the pending-purchase card, which stands where the buttons were while a purchase is
 * pending.
 */
public final class PlusWalletHeaderBinding {
    public final ConstraintLayout root;
    public final TextView nextDateText;
    public final TextView subtitleText;
    public final TextView creditCountText;
    public final TextView titleText;
    public final Button primaryButton;
    public final CardView unsubscribeButton;
    public final Button secondaryButton;

    public PlusWalletHeaderBinding(ConstraintLayout root, TextView nextDateText, TextView subtitleText,
                                   TextView creditCountText, TextView titleText, Button primaryButton,
                                   CardView pendingPurchaseCard, Button secondaryButton) {
        this.root = root;
        this.nextDateText = nextDateText;
        this.subtitleText = subtitleText;
        this.creditCountText = creditCountText;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.unsubscribeButton = pendingPurchaseCard;
        this.secondaryButton = secondaryButton;
    }
}
