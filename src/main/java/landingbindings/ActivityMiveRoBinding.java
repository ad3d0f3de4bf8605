package landingbindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import headerbindings.LayoutMiveRoHeaderBinding;

import org.dalririx.R;
import org.dalririx.player.main.presentation.views.CustomPlayerView;
import org.dalririx.purchase_button.presentation.view.PurchaseButtonView;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Views of the course landing screen: a MotionLayout root holding the header, the player, the
 * purchase button, the tabs with their container, the toolbar and the pager, and the content block
 * below the header.
 */
public final class ActivityMiveRoBinding {
    public final MotionLayout root;
    public final MotionLayout motionLayout;
    public final LayoutMiveRoHeaderBinding header;
    public final CustomPlayerView player;
    public final PurchaseButtonView purchaseButton;
    public final TabLayout tabs;
    public final FrameLayout tabsContainer;
    public final ToolbarCustom toolbar;
    public final ViewPager2 viewPager;
    /** The landing content below the header, looked up in the root. */
    public final LayoutMiveRoContentBinding content;
    /** The header's footer, shown once the landing has loaded. */
    public final View footer;

    /** The purchase button, under the name the landing's purchase handlers use. */
    public PurchaseButtonView getPaymentButton() {
        return purchaseButton;
    }

    public ActivityMiveRoBinding(MotionLayout root, MotionLayout motionLayout, LayoutMiveRoHeaderBinding header, CustomPlayerView player, PurchaseButtonView purchaseButton, TabLayout tabs, FrameLayout tabsContainer, ToolbarCustom toolbar, ViewPager2 viewPager) {
        this.root = root;
        this.motionLayout = motionLayout;
        this.header = header;
        this.player = player;
        this.purchaseButton = purchaseButton;
        this.tabs = tabs;
        this.tabsContainer = tabsContainer;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        View contentView = root.findViewById(R.id.mive_ro_content);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.mive_ro_content));
        }
        this.content = LayoutMiveRoContentBinding.bind(contentView, header);
        this.footer = header.footer.root;
    }

    /** The header's price area, as the purchase button reads it. */
    public FrameLayout getPriceLayout() {
        return header.price.root;
    }

    public MotionLayout getRoot() {
        return root;
    }
}
