package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import org.dalririx.buttons.Button;

/**
 * Views of dialog_buy_credit_packs that the credit packs sheet keeps: the buy button, the content,
 * the pack list, the two dividers and the loading shimmer.
 */
public final class BuyCreditPacksBinding {
    public final ConstraintLayout root;
    public final Button ddsBuy;
    public final ConstraintLayout contentLayout;
    public final RecyclerView ddsPacks;
    public final View firstDivider;
    public final View secondDivider;
    public final ShimmerFrameLayout shimmer;

    public BuyCreditPacksBinding(ConstraintLayout root, Button ddsBuy, ConstraintLayout contentLayout, RecyclerView ddsPacks,
                                 View firstDivider, View secondDivider, ShimmerFrameLayout shimmer) {
        this.root = root;
        this.ddsBuy = ddsBuy;
        this.contentLayout = contentLayout;
        this.ddsPacks = ddsPacks;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.shimmer = shimmer;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
