/*
 * One Observer class serves several screens: the kind number given at construction picks how each
 * emitted value is cast and which target it drives. Kinds 0, 1, 2 and the default branch return
 * early on a null value. Kinds 3 and 4 cast with no null check, so a null or mismatched value
 * makes the cast throw. A target whose type does not match its kind throws the same way.
 */
package app.ui.bindings2

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.billing.toPurchaseOrigin
import app.content3.NavigationOrigin
import app.course.item.CarouselViewRow
import app.discover.state.DiscoverModuleState
import app.events4.SelvoLiaInstanceHolder
import app.following.state.ProfileLocationState
import app.following.state.ProfileStateBase
import app.purchase6.PurchaseHiddenValidationSuccessViewEvent
import app.state.BasePostState
import app.state.ImagePostSuccessState
import app.state.ImageRefreshState
import app.ui.setGone
import app.ui.submitRenderables
import org.dalririx.R
import org.dalririx.community.presentation.view.customviews.PaginatedCarouselView
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.CategoryOrder
import org.dalririx.discover.presentation.views.DiscoverFragment
import org.dalririx.presentation.MainActivity
import org.dalririx.profile.presentation.views.ProfileActivity
import org.dalririx.profile.presentation.views.ProfileFragment
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import util.text.hasText

/**
 * Kind 0 drives a carousel, 1 a profile activity, 2 a profile fragment, 3 a SelvoLia activity and
 * 4 the main activity; any other number drives the discover fragment.
 */
class ObserverAdapter(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as BasePostState?
                val target = target as PaginatedCarouselView
                if (state == null) return
                // A refresh state hides the carousel, and a success state submits its content. Any
                // other state does nothing.
                if (state is ImageRefreshState) {
                    target.setGone()
                } else if (state is ImagePostSuccessState) {
                    // A success state that arrives after the binding is cleared is dropped.
                    val binding = target.binding ?: return
                    binding.recyclerView.submitRenderables(state.content, null)
                }
            }

            1 -> {
                val state = value as ProfileLocationState?
                val target = target as ProfileActivity
                if (state == null) return
                // When the presenter is null, the update is skipped.
                target.presenter?.updateLocation(state)
            }
            2 -> {
                val state = value as ProfileStateBase?
                val target = target as ProfileFragment
                if (state == null) return
                target.presenter?.renderState(state)
            }
            3 -> {
                // The event's contents are never read: any emission just shows the
                // verification-error snackbar.
                val event = value as SelvoLiaInstanceHolder
                val target = target as SelvoLiaActivity
                target.showSnackbar(R.string.purchase_verification_error)
            }

            4 -> {
                val state = value as PurchaseHiddenValidationSuccessViewEvent
                val target = target as MainActivity
                // The purchase origin is always OTHER, converted through toPurchaseOrigin, and the
                // activity itself is passed as the last argument.
                target.getBillingManager().verifyOnGooglePlay(
                    state.purchaseDomain,
                    NavigationOrigin.OTHER.toPurchaseOrigin(),
                    target
                )
            }

            else -> {
                val state = value as DiscoverModuleState?
                val target = target as DiscoverFragment
                if (state == null) return
                val recyclerView = target.getBinding().recyclerView as RecyclerView
                val listOfRenderable = state.renderables
                // The renderables are submitted on every emission, before the full-load check.
                recyclerView.submitRenderables(listOfRenderable, null)
                // Tracking, trace stops and deep-link handling run only on a fully loaded state.
                if (state.fullDiscoverLoaded) {
                    val viewModel = target.getViewModel()
                    viewModel.discoverTracker.trackDiscoverLoaded()
                    val performanceEventTracker = viewModel.performanceEventTracker
                    performanceEventTracker.stopTrace("Application-starts")
                    performanceEventTracker.stopTrace("UpdateDirectoryHiddenCourses")
                    // A missing extra becomes the string "null" through toString before the
                    // hasText check.
                    val cat = target.requireActivity().intent
                        .getStringExtra("SEE_MORE_CATEGORY").toString()
                    if (hasText(cat)) {
                        // Removing the extra before navigating means later fully loaded emissions
                        // find no category and do not navigate again.
                        target.requireActivity().intent.removeExtra("SEE_MORE_CATEGORY")
                        // The highest-rated category opens with a fixed title string. Any other
                        // value is matched against the carousel rows.
                        if (cat == CategoryOrder.HIGHEST_RATED.type) {
                            target.getNavigator().showCourse(
                                Category(
                                    title = target.getString(R.string.most_highest_rated),
                                    order = CategoryOrder.HIGHEST_RATED
                                ),
                                NavigationOrigin.DISCOVER,
                                true
                            )
                        } else {
                            // There is no break, so each matching row opens its own category. When
                            // no row matches, nothing opens.
                            for (item in listOfRenderable) {
                                if (item is CarouselViewRow) {
                                    if (item.carouselViewType.order?.type == cat) {
                                        target.getNavigator().showCourse(
                                            Category(
                                                title = item.carouselViewType.title,
                                                order = item.carouselViewType.order
                                            ),
                                            NavigationOrigin.DISCOVER,
                                            true
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
