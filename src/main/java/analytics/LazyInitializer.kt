package analytics

import org.dalririx.fullscreen_image_viewer.ui.FullscreenImageViewerActivity
import org.dalririx.plus.subscription.payment.presentation.ui.YourPurchaseFragment
import ui.scroll.CenterSmoothScroller

/**
 * Lazy initializer for a screen's value, chosen by [kind]: 0 is the full-screen viewer's scroller
 * that centres the active thumbnail, 9 the plan id handed to the purchase result screen.
 */
class LazyInitializer<T>(private val target: Any, private val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> CenterSmoothScroller(target as FullscreenImageViewerActivity)
        // A fragment opened without the argument gets an empty id.
        else -> (target as YourPurchaseFragment).arguments?.getString("SELECTED_PLAN_ID_ARG").orEmpty()
    } as T
}
