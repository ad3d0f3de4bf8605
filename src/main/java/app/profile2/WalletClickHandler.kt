/*
 * Handles a tap on the profile wallet. It tracks a wallet_clicked event with the credit count and
 * the profile origin. It then sets the view model's redirect to a PlusWalletClickedEvent built
 * from its following and public flags.
 */
package app.profile2

import android.view.View
import app.course4.WalletClickedParams
import app.course4.WalletOrigin
import app.following.state.PlusWalletClickedEvent
import app.tracking.TrackingDestination

/**
 * position is reported as availableCredits in the tracking event.
 */
class WalletClickHandler(
    private val host: ProfileScreenController,
    private val position: Int
) : (View) -> Unit {

    override fun invoke(view: View) {

        val profileViewModel = host.viewModel

        // Track wallet click event
        val params = WalletClickedParams(
            availableCredits = position,
            origin = WalletOrigin.PROFILE
        )
        // Tracking runs before the redirect is set.
        profileViewModel.tracker.client.track(
            TrackingDestination,
            "wallet_clicked",
            "availableCredits" to params.availableCredits,
            "origin" to params.origin.originValue
        )

        // Send wallet click data for redirect
        profileViewModel.mutableRedirect.value = PlusWalletClickedEvent(
            profileViewModel.isFollowing,
            profileViewModel.isPublic
        )
    }
}
