/*
 * Bundles ten no-argument callbacks behind one function type, choosing the body by the integer
 * mode fixed at construction; each branch casts the stored target to the type it needs and returns
 * either a result or Unit. Mode 7 is the largest: it finds or creates a fragment's Koin scope and,
 * when the activity has a scope, links it so the returned scope can also resolve through the
 * activity scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.textfield

import app.download.lessons.setPercent
import app.text.util.update
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import billing.BillingViewModel
import billingstate.PurchaseReset
import collectionops.CollectionOps
import downloads.DownloadItemView
import helpers.Helpers
import org.koin.android.ext.android.getKoin
import org.koin.core.logger.Level
import org.koin.core.scope.Scope
import app.util.LibraryInternals
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.progress.DownloadProgressView
import org.dalririx.progress.RoundedProgressBar
import org.dalririx.signInUp.presentation.views.SignInFragment
import org.koin.androidx.scope.ScopeFragment
import presenters.ActionPresenter
import refresh.RefreshEntry
import org.koin.androidx.scope.createScope
import org.koin.core.component.getScopeId
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import app.viewmodel5.StateViewModel
import app.subscription.state.InitialState
import viewutils.ViewUtils

class CallbackDispatchLambda(
    private val target: Any?,
    private val mode: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                (target as TextFieldSelectionManager).enterSelectionMode(true)
                // The true result is what the long-click accessibility action reports.
                true
            }
            1 -> {
                (target as BillingViewModel).mutablePurchase.update(PurchaseReset.INSTANCE)
                Unit
            }
            // Mode 2 runs nothing; it returns a new closed drawer state whose confirm-change
            // callback is the stored target.
            2 -> DrawerState(DrawerValue.Closed, target as (DrawerValue) -> Boolean)
            3 -> {
                (target as ActionPresenter).trigger()
                Unit
            }
            4 -> {
                val item = target as DownloadItemView
                ((item.binding.progressView as DownloadProgressView).binding.progressBar as RoundedProgressBar).setPercent(0.0F)
                ViewUtils.hide(item.binding.progressView as DownloadProgressView)
                Unit
            }
            5 -> Helpers.fromArray(target as Array<Any?>)
            6 -> {
                val playerView = target as CustomPlayerView
                val state = CustomPlayerView.controllerOf(playerView).currentState()
                playerView.listener?.onStateChanged(state)
                Unit
            }
            7 -> {
                val fragment: Fragment = target as ScopeFragment
                // An existing scope under the fragment's scope id is reused; a new one is created
                // only when none is registered.
                var fragmentScope = fragment.getKoin().getScopeOrNull(fragment.getScopeId())
                if (fragmentScope == null) {
                    fragmentScope = fragment.createScope(fragment)
                }
                val activity: FragmentActivity = fragment.requireActivity()
                val activityScope = activity.getKoin().getScopeOrNull(activity.getScopeId())
                if (activityScope != null) {
                    val links = arrayOf(activityScope)
                    // Linking into a root scope throws, and this check runs only when an activity
                    // scope exists.
                    if (fragmentScope.isRoot) {
                        throw IllegalStateException("Can't add scope link to a root scope")
                    }
                    // The activity scope is appended directly to the fragment scope's linked-scope
                    // list, read by field name through LibraryInternals.
                    CollectionOps.appendAll(LibraryInternals.get(fragmentScope, "linkedScopes") as ArrayList<Scope>, links)
                } else {
                    // Without an activity scope the fragment scope stays unlinked and only a debug
                    // message is logged.
                    val logger = fragmentScope.logger
                    val message = "Fragment '$fragment' can't be linked to parent activity scope"
                    val level = Level.DEBUG
                    if (logger.isAt(level)) {
                        logger.log(level, message)
                    }
                }
                fragmentScope
            }
            8 -> {
                (target as SignInFragment).secondaryButton?.applyState(4)
                Unit
            }
            9 -> {
                (target as StateViewModel).state.update(InitialState)
                Unit
            }
            else -> {
                // Any mode above 9 pads the listener's view equally on all four sides with a
                // dimension resource truncated to whole pixels; nothing happens if the listener or
                // its view is null.
                val swipeRefreshEntry = target as RefreshEntry
                val holder = swipeRefreshEntry.listener
                if (holder != null) {
                    val view = holder.view
                    if (view != null) {
                        val span = swipeRefreshEntry.context.getResources().getDimension(2131166092).toInt()
                        view.setPadding(span, span, span, span)
                    }
                }
                Unit
            }
        }
    }
}
