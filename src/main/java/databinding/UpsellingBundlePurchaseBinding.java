package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import org.dalririx.buttons.PrimaryButton;
import org.dalririx.purchase_button.presentation.view.PurchaseAlsalorPackButtonView;

/**
 * Views of the bundle purchase dialog: the buy and close buttons, the status message, image and subtitle, the animation, the bundle list, the pack layout and the progress layout, in a ConstraintLayout root.
 */
public final class UpsellingBundlePurchaseBinding {
    public final ConstraintLayout root;
    public final PurchaseAlsalorPackButtonView viewBuy;
    public final PrimaryButton btnClose;
    public final TextView statusMessage;
    public final ImageView statusImage;
    public final TextView statusSubtitle;
    public final LottieAnimationView animationView;
    public final RecyclerView alsalorList;
    public final ConstraintLayout packActivityRoot;
    public final ConstraintLayout progressBar;

    public UpsellingBundlePurchaseBinding(ConstraintLayout root, PurchaseAlsalorPackButtonView viewBuy, PrimaryButton btnClose, TextView statusMessage, ImageView statusImage, TextView statusSubtitle, LottieAnimationView animationView, RecyclerView alsalorList, ConstraintLayout packActivityRoot, ConstraintLayout progressBar) {
        this.root = root;
        this.viewBuy = viewBuy;
        this.btnClose = btnClose;
        this.statusMessage = statusMessage;
        this.statusImage = statusImage;
        this.statusSubtitle = statusSubtitle;
        this.animationView = animationView;
        this.alsalorList = alsalorList;
        this.packActivityRoot = packActivityRoot;
        this.progressBar = progressBar;
    }

    /** The list of the bundle's items, under the name the render states submit them by. */
    public RecyclerView getItemsView() {
        return alsalorList;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** The status image, under the name the purchase states set it by. */
    public ImageView getImage() {
        return statusImage;
    }

    /** The status headline. */
    public TextView getTitle() {
        return statusMessage;
    }

    /** The status line under the headline. */
    public TextView getSubtitle() {
        return statusSubtitle;
    }

    /** The dialog's one action button. */
    public PrimaryButton getButton() {
        return btnClose;
    }

    /** The loading footer, shown while the purchase starts. */
    public ConstraintLayout getFooter() {
        return progressBar;
    }
}
