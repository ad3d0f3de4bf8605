package providers

import android.app.Activity

/**
 * How many courses a wishlist detail expects ([kind] 1), shown as placeholders while they load:
 * its LIST_COURSES_COUNT_EXTRA, 0 when absent.
 */
class ActivityValueProvider(private val activity: Activity, private val kind: Int) : () -> Int {
    override fun invoke(): Int = activity.intent.extras?.getInt("LIST_COURSES_COUNT_EXTRA") ?: 0
}
