package routing

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import app.content3.NavigationOrigin
import org.dalririx.plus.subscription.payment.presentation.ui.PaymentMainActivity

/** Opens the app's screens from [activity]. */
class ActivityRouter(private val activity: FragmentActivity) {

    /** Opens the Plus checkout at the purchase summary of plan [planId], opened from [origin]. */
    fun openPlusCheckout(planId: String, origin: NavigationOrigin?) {
        activity.startActivity(
            Intent(activity, PaymentMainActivity::class.java)
                .putExtra("PLAN_ID_EXTRA", planId)
                .putExtra("NAVIGATION_ORIGIN_EXTRA", origin as Parcelable?)
                .putExtra("DESTINATION_EXTRA", PaymentMainActivity.YourPurchaseDestination)
        )
    }
}
