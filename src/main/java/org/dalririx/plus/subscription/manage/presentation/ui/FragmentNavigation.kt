/*
 * Lets any fragment open the manage-subscription activity, carrying the destination as an intent
 * extra.
 */
package org.dalririx.plus.subscription.manage.presentation.ui

import android.content.Intent
import androidx.fragment.app.Fragment

/** Opens the manage-subscription screen at [destination]. */
fun Fragment.handleNavigation(destination: ManageSubscriptionMainActivity.Destination) {
    // requireContext throws if the fragment is detached.
    startActivity(
        Intent(requireContext(), ManageSubscriptionMainActivity::class.java)
            .putExtra(ManageSubscriptionMainActivity.DESTINATION_EXTRA, destination)
    )
}
