/*
 * Runnable that, when run, asks the content fragment's Navigator to scroll the activity to the
 * captured index and offset, passing 0 and 0.0 as the last two arguments.
 */
package app.listeners3

import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment

class SelvoLiaScrollRunnable(
    private val activity: SelvoLiaActivity,
    private val index: Int,
    private val offset: Int
) : Runnable {

    override fun run() {
        SelvoLiaContentFragment.Navigator.scrollTo(activity, index, offset, 0, 0.0)
    }
}
