/*
 * Holder with no inflate or bind of its own: callers build it through one of two constructors, and
 * that choice alone decides which group of fields is filled. Nothing records which constructor was
 * used, so code reading it must already know, because the other group's fields are null.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import org.dalririx.buttons.PrimaryButton;
import org.dalririx.categories_landing.presentation.view.ElveMexHeaderBackgroundView;
import org.dalririx.categories_landing.presentation.view.ElveMexHeaderInfoView;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Holds the views of a screen bound under this name: the purchase dialog (button, title, icon,
 * message, animation) or the category landing (header, list, toolbar, scroll view). The views of
 * the other screen stay null.
 */
public final class FragmentPurchaseBinding {
    /**
     * Both constructors set root, so it is the only view that is never null.
     */
    public final ConstraintLayout root;
    public final PrimaryButton button;
    public final TextView title;
    public final ImageView icon;
    public final TextView message;
    public final LottieAnimationView animation;
    public final ElveMexHeaderBackgroundView headerBackground;
    public final ElveMexHeaderInfoView headerInfo;
    public final RecyclerView recyclerView;
    public final ToolbarCustom toolbar;
    public final NestedScrollView scrollView;

    /**
     * Dialog form: the five dialog views are set and the five landing fields are left null, so
     * reading toolbar or recyclerView here gives null.
     */
    public FragmentPurchaseBinding(ConstraintLayout root, PrimaryButton button, TextView title, ImageView icon,
            TextView message, LottieAnimationView animation) {
        this.root = root;
        this.button = button;
        this.title = title;
        this.icon = icon;
        this.message = message;
        this.animation = animation;
        this.headerBackground = null;
        this.headerInfo = null;
        this.recyclerView = null;
        this.toolbar = null;
        this.scrollView = null;
    }

    /**
     * Landing form, the mirror case: button, title, icon, message and animation are null.
     */
    public FragmentPurchaseBinding(ConstraintLayout root, ElveMexHeaderBackgroundView headerBackground,
            ElveMexHeaderInfoView headerInfo, RecyclerView recyclerView, ToolbarCustom toolbar,
            NestedScrollView scrollView) {
        this.root = root;
        this.button = null;
        this.title = null;
        this.icon = null;
        this.message = null;
        this.animation = null;
        this.headerBackground = headerBackground;
        this.headerInfo = headerInfo;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
    }

    /** The purchase dialog's message, under the name its state observer uses. */
    public TextView getDescription() {
        // Returns the same view as message, so it is null when the landing constructor was used.
        return message;
    }
}
