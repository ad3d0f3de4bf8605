package app.payments.plus

import android.view.View
import org.dalririx.payments.credits.ui.dialogs.PlusPurchaseDialog
import app.content3.NavigationOrigin

class PlusRedeemClickListener(private val dialog: PlusPurchaseDialog, private val credits: Int) :
  (View) -> Unit {

  override fun invoke(param: View) {
    // Dismisses first. Redemption and tracking run only if miveRoActivity is not null.
    dialog.dismiss()
    dialog.miveRoActivity?.apply {
      landingViewModel.onCreditsRedeemed(credits.toString())
      landingViewModel.trackNavigation(courseId, NavigationOrigin.PLUS_REDEEM_SUCCESS)
    }
  }
}
