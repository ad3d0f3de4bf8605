package landing

import app.plus.subscription.PlusSubscriptionViewModel
import com.google.android.material.appbar.AppBarLayout
import org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Tells the Plus landing's view model how far its header has collapsed as the dialog scrolls. */
class ScrollListener(private val dialog: PlusSubscriptionDialog) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        val collapsedFraction = if (range == 0) 0f else -verticalOffset.toFloat() / range
        dialog.getViewModel<PlusSubscriptionViewModel>().onHeaderScrolled(collapsedFraction)
    }
}
