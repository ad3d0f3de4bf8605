package landingnavigation

import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialog

/**
 * Where the course landing's player and toolbar send the user: back, to the Plus offer, or to
 * the trailer again after a playback error. One per landing, made with it.
 */
class MiveRoNavigator(private val activity: MiveRoActivity) {

    /** A maximized trailer is collapsed first; otherwise the landing closes. */
    fun goBack() {
        if (activity.binding.motionLayout.currentState == MAXIMIZED_STATE) {
            activity.onPlayerCollapseRequested()
        } else {
            activity.finish()
        }
    }

    /** Opens the Plus subscription offer over the landing. */
    fun launchUpsell() {
        PlusSubscriptionDialog().show(activity.supportFragmentManager, "PlusSubscriptionDialog")
    }

    /** Prepares the trailer again after a playback error and plays it. */
    fun retry() {
        val player = activity.binding.player
        player.player.prepare()
        player.play()
    }

    companion object {
        /** The motion state of the landing with the trailer maximized. */
        const val MAXIMIZED_STATE = 2131362383
    }
}
