package suppliers

import android.app.Activity

/** A wishlist detail's list ([kind] 2): its LIST_ID_EXTRA, 0 when absent. */
class ActivityValueSupplier(private val activity: Activity, private val kind: Int) : () -> Int {
    override fun invoke(): Int = activity.intent.extras?.getInt("LIST_ID_EXTRA") ?: 0
}
