package org.dalririx.plus.subscription.landing.presentation.ui

import android.os.Bundle
import app.content3.NavigationOrigin

/** The Plus landing dialog's arguments: the screen it was opened from ([navigationOrigin]). */
data class PlusSubscriptionDialogArgs(val navigationOrigin: NavigationOrigin) {

    fun toBundle(): Bundle = Bundle().apply { putParcelable(NAVIGATION_ORIGIN, navigationOrigin) }

    companion object {
        const val NAVIGATION_ORIGIN = "navigationOrigin"

        /** Throws IllegalArgumentException when [bundle] has no navigation origin. */
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PlusSubscriptionDialogArgs {
            bundle.classLoader = NavigationOrigin::class.java.classLoader
            val origin = bundle.getParcelable<NavigationOrigin>(NAVIGATION_ORIGIN)
                ?: throw IllegalArgumentException("Argument \"navigationOrigin\" is missing")
            return PlusSubscriptionDialogArgs(origin)
        }
    }
}
