/*
 * Bundles many unrelated zero-argument callbacks into one class. The constructor fixes a target
 * and an integer kind, and invoke switches on kind, casts target to the type that branch expects
 * and acts on it. Most branches return Unit. Branch 4 returns a swipe fraction and branches 5, 6
 * and 10 return intent extras. Any kind without its own branch runs the PlusSubscriptionDialog
 * branch, and a target of the wrong type fails with ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.handlers

import app.tracking.purchase.PurchaseTracker
import android.widget.ImageView
import animation.DecaySpec
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import app.util.LibraryInternals
import androidx.compose.ui.platform.LocalDensity
import app.ui.ViewExtensions
import composenode.CompositionLocalReader
import coursestate.FirstTimeReset
import dates.DateFormatter
import decay.FlingDecay
import java.util.Date
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import app.downloads.viewmodel.MyCoursesViewModel
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialog
import org.dalririx.profile.presentation.dialogs.CopyrightImageDialog
import org.dalririx.profile.presentation.views.ProfileActivity
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.dalririx.signInUp.presentation.views.SignInFragment
import org.dalririx.social.presentation.views.FollowButton
import org.dalririx.zendesk.presentation.view.ZendeskWebViewHelpDeskDialog
import swipe.SwipeState
import tracking.DefaultTracker
import app.units.Density
import app.data.adapter3.XpViewModel
import xpevents.NoXpUpdate
import xpevents.XpUpdate

/**
 * Function0 implementations, selected by [kind] and applied to [target].
 */
class ViewActionHandler(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Rebuilds the node's fling decay from the current density
                val local = LocalDensity
                val node = target as ScrollableNode
                // Density is read from the node's composition locals when invoke runs, so the
                // decay is built from the density current at that moment.
                val density = CompositionLocalReader.read(node, local) as Density
                val decay = FlingDecay(density)
                // The new spec replaces flingDecay on the node's default fling behavior, which is
                // reached through LibraryInternals by the field name given as a string.
                val spec = DecaySpec<Float>(decay)
                (LibraryInternals.get(node, "defaultFlingBehavior") as DefaultFlingBehavior).flingDecay = spec
                Unit
            }
            1 -> {
                // Sizes both loader images of the follow button
                val button = target as FollowButton
                val binding = button.binding
                // getDimension returns pixels as a Float and toInt truncates it, so 47.9 becomes
                // 47. Both loaders get that same width and height.
                val loaderSize = button.getResources().getDimension(2131165519).toInt()
                val loaderClicked = binding.loaderClicked
                val loaderClicked2 = loaderClicked as ImageView
                val layoutParams = loaderClicked2.getLayoutParams()
                layoutParams.width = loaderSize
                layoutParams.height = loaderSize
                val loaderFollowed = binding.loaderFollowed
                val loaderFollowed2 = loaderFollowed as ImageView
                val layoutParams2 = loaderFollowed2.getLayoutParams()
                layoutParams2.width = loaderSize
                layoutParams2.height = loaderSize
                Unit
            }
            2 -> {
                // Records the first purchase date and flags it locally
                val analytics = target as PurchaseTracker
                val source = DefaultTracker
                val now = Date()
                // The current time is formatted with the tracker's own dateFormat before being
                // sent as the appFirstPurchaseDateAt user property.
                val result = DateFormatter.format(analytics.dateFormat, now)
                val pair = Pair("appFirstPurchaseDateAt", result)
                // Nothing here checks FIRST_PURCHASE first, so each run sends a fresh date and
                // then sets the flag again.
                analytics.client.setUserProperties(source, arrayOf(pair), false)
                analytics.flags.storage.preferences.putBoolean("FIRST_PURCHASE", true)
                Unit
            }
            3 -> {
                val dialog = target as CopyrightImageDialog
                val viewBinding = dialog.requireBinding()
                val zoomView = viewBinding.copyrightEmptyImage as ImageView
                ViewExtensions.gone(zoomView)
                Unit
            }
            4 -> {
                // Fraction of the way from the current anchor to the target anchor, clamped to [0, 1]
                val swipeable = target as SwipeState
                // A state missing from the anchor map reads as 0, and so does a missing target
                // anchor below.
                val sourceValue = (swipeable.anchors()[swipeable.currentValueState.value] as Float?) ?: 0.0f
                val anchorDest = (swipeable.anchors()[swipeable.targetValueState.value] as Float?) ?: 0.0f
                val range = anchorDest - sourceValue
                // When both anchors sit at the same position, or both are missing and default to
                // 0, the range is near zero and progress counts as complete, so the branch returns
                // 1.
                if (abs(range) > 1.0E-6f) {
                    val sx = swipeable.offsetState.value as Float?
                    if (sx == null) {
                        // A null offset means layout hasn't run yet, so the fraction can't be
                        // computed and the branch throws instead of guessing.
                        throw IllegalStateException("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
                    }
                    // Example: anchors at 0 and 300 with an offset of 120 give (120 - 0) / 300 =
                    // 0.4. An offset of 310 gives 1.03, which is clamped to 1.
                    val l = (sx - sourceValue) / range
                    // Results below 1e-6, negative ones included, snap to 0, and results above
                    // 0.999999 snap to 1.
                    val result = if (l < 1.0E-6f) {
                        0.0f
                    } else {
                        if (l > 0.999999f) 1.0f else l
                    }
                    return result
                }
                1.0f
            }
            5 -> {
                val activity = target as ProfileActivity
                val intent = activity.getIntent()
                // Returns the PROFILE_USER_ID_PARAM extra, or null when the intent lacks it.
                intent.getStringExtra("PROFILE_USER_ID_PARAM")
            }
            6 -> {
                val activity = target as SelvoLiaActivity
                val intent = activity.getIntent()
                // Returns the LESSON_ID extra, or 0 when the intent lacks it.
                intent.getIntExtra("LESSON_ID", 0)
            }
            7 -> {
                // Shows the web view and hides the progress indicator
                val dialog = target as ZendeskWebViewHelpDeskDialog
                // The web view and the progress view are each null-checked on their own, so a
                // missing one is skipped without affecting the other.
                val webView = dialog.webView()
                if (webView != null) {
                    ViewExtensions.visible(webView)
                }
                val binding = dialog.progressView
                if (binding != null) {
                    binding.hide()
                }
                Unit
            }
            8 -> {
                val viewModel = target as XpViewModel
                val xpState = viewModel.xpState
                // XpUpdate is posted first and NoXpUpdate second, to two separate states on the
                // view model.
                xpState.setValue(XpUpdate)
                val noXpState = viewModel.noXpState
                noXpState.setValue(NoXpUpdate)
                Unit
            }
            9 -> {
                val fragment = target as SignInFragment
                val button = fragment.signInButton
                if (button != null) {
                    // Skipped when the fragment has no sign-in button; otherwise the button is set
                    // to state 4.
                    button.setState(4)
                }
                Unit
            }
            10 -> {
                val activity = target as DownloadLessonsActivity
                val intent = activity.getIntent()
                val title = intent.getStringExtra("COURSE_DOWNLOAD_TITLE")
                // Unlike the other intent reads, a missing title throws IllegalArgumentException
                // instead of returning null.
                if (title == null) {
                    throw IllegalArgumentException("course title not provided")
                }
                title
            }
            11 -> {
                val viewModel = target as MyCoursesViewModel
                val firstTime = viewModel.firstTime
                // Resets firstTime before tracking the MyCourses screen through the default
                // tracker.
                firstTime.setValue(FirstTimeReset)
                val analytics = viewModel.analytics
                val featureName = DefaultTracker
                analytics.client.trackScreen(featureName, "MyCourses")
                Unit
            }
            else -> {
                // Every kind not listed above lands here, including negative values and values
                // above 11.
                val dialog = target as PlusSubscriptionDialog
                val presenter = dialog.presenter()
                presenter.refresh()
                Unit
            }
        }
    }
}
