/*
 * Base activity that links two view models to screen behaviour: each Locale from the primary state
 * recreates the activity, each action link opens through a navigator built with this activity, and
 * each ReviewInfo starts the review flow. onCreate subscribes all three streams and registers a
 * receiver for system locale-change broadcasts, which onDestroy unregisters.
 */
package org.dalririx.base.presentation.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.events.ResultListener
import com.google.android.play.core.review.ReviewInfo
import java.util.Locale
import org.koin.androidx.scope.ScopeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import baseactivity.ActivityBroadcastReceiver
import app.navigation2.Refreshable
import viewmodel.PrimaryViewModel
import viewmodel.SecondaryViewModel

public open class BaseActivity : ScopeActivity() {

    val primaryViewModel: PrimaryViewModel by viewModel()
    val secondaryViewModel: SecondaryViewModel by viewModel()
    private val injectedService: Refreshable by inject()

    private var localeReceiver: ActivityBroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        primaryViewModel.state.observe(this, ::dispatch)
        secondaryViewModel.actions.observe(this, ::actionFollow)
        secondaryViewModel.reviews.observe(this, ::reviewing)
        // The null check keeps one registration per instance; RECEIVER_NOT_EXPORTED limits
        // delivery to the system and this app.
        if (localeReceiver == null) {
            localeReceiver = ActivityBroadcastReceiver(this)
            registerReceiver(
                localeReceiver,
                IntentFilter(Intent.ACTION_LOCALE_CHANGED),
                Context.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onDestroy() {
        // Undoes the registration made in onCreate before the activity goes away.
        unregisterReceiver(localeReceiver)
        super.onDestroy()
    }

    /** The locale-dependent content was reloaded: the screen is built again, in the new language. */
    fun dispatch(locale: Locale) {
        recreate()
    }

    /** Opens the screen that the link leads to, with this activity's navigator. */
    fun actionFollow(link: String) {
        // A ResultListener is resolved from Koin on every call, with this activity passed as its
        // parameter.
        get<ResultListener> { parametersOf(this) }.openDeepLink(link)
    }

    /** Launches the store's review sheet over this activity. */
    fun reviewing(reviewInfo: ReviewInfo) {
        secondaryViewModel.reviewManager.launchReviewFlow(this, reviewInfo)
    }
}
