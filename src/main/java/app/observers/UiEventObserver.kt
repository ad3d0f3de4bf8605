/*
 * Reacts to LiveData emissions for several unrelated screens through one Observer class, with the
 * integer action given at construction choosing which branch runs. Each branch casts the stored
 * subject to the one screen or view type it expects, and casts the incoming event to the state
 * type that screen listens for. A mismatched subject, action and event triple fails with a
 * ClassCastException. The only state is the two constructor values, so one instance serves exactly
 * one pairing. Work that outlives the callback, such as Rx subscriptions and delayed runnables, is
 * handed to the subject's view model or handler rather than kept here.
 */
package app.observers

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvents
import analytics.AppDestination
import types.Platform
import app.dalsaza.ObmeVexState
import app.course4.TrackingSource
import app.logging.Logger
import app.projectview.model.ProjectViewLikeState
import app.projectview.model.ProjectViewSuccessState
import app.projectviewer.ProjectViewerUserActionsRow
import app.purchase3.PurchaseAlsalorPackCanStartEvent
import app.purchase3.AlsalorPackEventDismissed
import app.purchase3.AlsalorPackEventIdle
import app.purchase3.AlsalorPackEventOther
import app.purchase3.AlsalorPackPurchaseEvent
import app.search.state.SearchState
import app.courses.directory.SearchCoursesState
import app.signin.state.ErrorMessage
import app.signin.state.RecoverDefaultState
import app.signin.state.RecoverSuccessState
import app.signin.state.RecoverValidationState
import app.signin.state.RecoverWrongValidationState
import app.signin.state.SignInViewState
import app.state.AlternateTopicState
import app.state.BasePostsEmptyState
import app.state.BaseTopicState
import app.state.DefaultTopicState
import app.state.PostsEmptyState
import app.state.SelvoLiaCommunitySuccessState
import app.state2.ListState
import app.state2.ListStateObject
import app.state2.ListStateObjectTwo
import app.text.util.DispatchRunnable
import app.tracking.toTrackingPrice
import app.ui.listeners.ClickDispatcher
import app.ui.setGone
import app.ui.setVisible
import app.ui.showAlertDialog
import app.ui.startFadeAnimation
import app.ui.submitRenderables
import alsalor.AlsalorBundleConsumer
import org.dalririx.buttons.PrimaryButton
import org.dalririx.community.presentation.view.SelvoLiaCommunityFragment
import org.dalririx.community.presentation.view.customviews.EditorEditText
import org.dalririx.discover.presentation.views.DiscoverFragment
import org.dalririx.floating_actions.presentation.view.FloatingActions
import app.purchase.CoursePurchaseDomain
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import org.dalririx.purchase_button.presentation.view.PurchaseAlsalorPackButtonView
import org.dalririx.search.presentation.views.SearchCoursesByCategoryActivity
import org.dalririx.signInUp.presentation.views.SignInFragment
import org.dalririx.wishlist.presentation.mywishlist.views.WishListFragment
import views.LikeButtonView
import rx.applySchedulers

/**
 * Actions 0 to 7 each have their own branch, and every other value falls into the last branch,
 * which expects a DiscoverFragment subject and a SearchState event.
 */
class UiEventObserver<VM : Any>(private val subject: VM, private val action: Int) : Observer<Any?> {

    override fun onChanged(event: Any?) {
        when (action) {
            0 -> {
                // The nullable cast lets a null emission end handling quietly, but an event of any
                // other type still throws.
                val liked = event as ProjectViewLikeState? ?: return
                val activity: ProjectActivity = subject as ProjectActivity
                with(activity.binding) {
                    // The safe cast means that when the action view is missing or is not a
                    // LikeButtonView, the icon is left alone while the list update below still
                    // runs.
                    val iconView = (b as FloatingActions).findActionView() as? LikeButtonView
                    iconView?.setLikedStatus(liked.votedByUser)
                    activity.getProjectViewModel().viewerState.apply {
                        // The rows are only rewritten while the viewer holds a success state; in
                        // any other state the return skips it, and only the icon reflects the new
                        // like.
                        val projectViewData = value as? ProjectViewSuccessState? ?: return
                        // Only user action rows whose vote differs from the event are rebuilt,
                        // keeping their counts and callback. For example, a row with votedByUser
                        // false and an event with true becomes a new row with true, and other
                        // items pass through unchanged.
                        val data = projectViewData.renderables.mapIndexed { _, item ->
                            if (item is ProjectViewerUserActionsRow && item.votedByUser != liked.votedByUser) {
                                ProjectViewerUserActionsRow(
                                    liked.votedByUser,
                                    item.votesCountWithoutUser,
                                    item.commentsCount,
                                    item.enableCallback,
                                    true
                                )
                            } else {
                                item
                            }
                        }
                        // Assigning value re-emits to every viewerState observer. It does so even
                        // when no row changed, because a new state is always built.
                        value = ProjectViewSuccessState(data)
                    }
                }
            }
            1 -> {
                // This cast is not nullable, so a null emission throws here.
                val option = event as AlsalorPackPurchaseEvent
                val view = subject as PurchaseAlsalorPackButtonView
                // Without an open dialog the event is ignored; the label lets the start branch
                // abandon only this block when pack data is missing.
                view.dialog?.let dialogLet@{ dialog ->
                    when (option) {
                        is PurchaseAlsalorPackCanStartEvent -> {
                            val itemId = option.itemId
                            val orderId = option.orderId
                            // A purchase cannot start until the pack has loaded, so a null value
                            // ends handling before any use case runs.
                            val fullBriraVio = dialog.fullBriraVio.value ?: return@dialogLet
                            val viewModel = dialog.packViewModel.value
                            val purchaseDomain = dialog.getPurchaseDomain() as CoursePurchaseDomain
                            val authenticated = dialog.billingClient.isAuthenticated()
                            // The user use case result is handled by AlsalorBundleConsumer,
                            // which receives the order and item ids from the event together with
                            // the pack.
                            val disposable = viewModel.userUseCase.execute(true).applySchedulers().subscribe(
                                AlsalorBundleConsumer(
                                    viewModel,
                                    authenticated,
                                    purchaseDomain,
                                    orderId,
                                    itemId,
                                    fullBriraVio
                                )
                            )
                            // The subscription is stored in the view model's disposables rather
                            // than held by this observer.
                            viewModel.disposables.add(disposable)
                        }
                        // Both outcomes show the same alert, with its title, message and button
                        // text all read from string resources.
                        AlsalorPackEventDismissed, AlsalorPackEventOther -> {
                            showAlertDialog(
                                ctx = dialog.requireContext(),
                                title = dialog.getString(2131886150),
                                message = dialog.getString(2131886149),
                                buttonPositiveText = dialog.getString(2131886632)
                            )
                        }
                        // The idle event only sends tracking; it changes nothing on screen.
                        AlsalorPackEventIdle -> {
                            val viewModel = dialog.packViewModel.value
                            val fullBriraVio = dialog.fullBriraVio.value
                            val tracker = viewModel.tracker
                            // With no pack loaded, no event is sent at all.
                            if (fullBriraVio != null) {
                                val origin = TrackingSource.UPSELL.toTrackingValue()
                                // Builds one attribute map per course in the pack. All four price
                                // keys carry the same converted retail price, so a course priced
                                // at 10 reports that converted value four times.
                                val productAttributes = fullBriraVio.courses.map { course ->
                                    mapOf(
                                        "real_price" to toTrackingPrice(course.price.retailPrice),
                                        "final_price" to toTrackingPrice(course.price.retailPrice),
                                        "original_price" to toTrackingPrice(course.price.retailPrice),
                                        "sale_price" to toTrackingPrice(course.price.retailPrice),
                                        "pack_id" to fullBriraVio.packId,
                                        "teacher_name" to course.teacherName
                                    )
                                }
                                // The pack-level price fields pass the pack's retail price
                                // unconverted, unlike the per-course values above.
                                val packPrice = fullBriraVio.packItem.price
                                tracker.analytics.track(
                                    AnalyticsEvents,
                                    "payment_process_started",
                                    "origin" to origin,
                                    "event_sender" to Platform.android,
                                    "product_attributes" to productAttributes,
                                    "price_user_currency" to packPrice.retailPrice,
                                    "sale_price_user_currency" to packPrice.retailPrice,
                                    "price_usd" to packPrice.retailPrice,
                                    "sale_price_usd" to packPrice.retailPrice,
                                    "number_of_packs" to 1,
                                    "promotion_code" to "",
                                    "payment_methods_ready_to_use" to emptyList<Any>()
                                )
                            }
                        }
                    }
                }
            }
            2 -> {
                val state = event as ListState
                val fragment: WishListFragment = subject as WishListFragment
                // Only these two list states change the progress view, and any other ListState is
                // ignored.
                when (state) {
                    ListStateObject -> fragment.getBinding().progressView.showLoadedState()
                    // Showing is postponed by 1000L, so a state change that arrives sooner can
                    // keep the progress view from appearing.
                    ListStateObjectTwo -> fragment.getBinding().progressView.showAfterDelay(1000L)
                }
            }
            3 -> {
                // Null emissions are skipped, and a missing binding below also skips the update.
                val data = event as BasePostsEmptyState? ?: return
                val fragment: SelvoLiaCommunityFragment = subject as SelvoLiaCommunityFragment
                fragment.binding?.apply {
                    // Only the success state feeds the list; the empty state and any other subtype
                    // leave the recycler untouched.
                    when (data) {
                        is PostsEmptyState -> {
                        }
                        is SelvoLiaCommunitySuccessState ->
                            (recyclerView as RecyclerView).submitRenderables(data.content, null)
                        else -> {
                        }
                    }
                }
            }
            4 -> {
                val state = event as BaseTopicState
                val editText = subject as EditorEditText
                when (state) {
                    // The topic state is matched by equality against the two shared instances, so
                    // any other BaseTopicState has no effect.
                    AlternateTopicState.instance -> {
                        editText.binding?.apply {
                            clearFieldsText.startFadeAnimation()
                            clearFieldsText.setVisible()
                            // Each emission of this state fades in the clear control and installs
                            // a fresh click dispatcher with code 2, replacing the previous
                            // listener.
                            clearFieldsText.setOnClickListener(ClickDispatcher(editText, 2))
                        }
                    }
                    DefaultTopicState.instance -> {
                        editText.binding?.clearFieldsText?.let {
                            // The control is hidden only when it is still shown, so repeated
                            // default states do nothing.
                            if (it.visibility != View.GONE) {
                                it.setGone()
                            }
                        }
                    }
                }
            }
            5 -> {
                // A null emission leaves the course list as it is; otherwise the rows replace the
                // recycler's content.
                val data = event as SearchCoursesState? ?: return
                val activity: SearchCoursesByCategoryActivity = subject as SearchCoursesByCategoryActivity
                (activity.getBinding()
                    .coursesRecycler as RecyclerView)
                    .submitRenderables(data.rows, null)
            }
            // All handling of this state is left to the player view.
            6 -> {
                (subject as CustomPlayerView).onBingeStateChanged(event as ObmeVexState)
            }
            7 -> {
                val state = event as SignInViewState
                val fragment: SignInFragment = subject as SignInFragment
                // The default and error states only log. Success also passes the fragment's email
                // to the sign-in listener, and the two validation states switch the secondary
                // button between enabled and disabled.
                when (state) {
                    is RecoverDefaultState -> {
                        Logger.log(fragment.sessionManager, null, "=> RecoverPasswordDefaultViewState")
                    }
                    is RecoverSuccessState -> {
                        Logger.log(fragment.sessionManager, null, "=> RecoverPasswordSuccessViewState")
                        fragment.getSignInListener()?.showTitle(fragment.email)
                    }
                    is RecoverValidationState -> {
                        Log.d("SignInFragment", "=> RecoverPasswordSuccessValidationViewState")
                        fragment.secondaryButton?.applyStyle(PrimaryButton.PrimaryButtonStyle.ENABLED)
                    }
                    is RecoverWrongValidationState -> {
                        Log.d("SignInFragment", "=> RecoverPasswordWrongValidationViewState")
                        fragment.secondaryButton?.applyStyle(PrimaryButton.PrimaryButtonStyle.DISABLED)
                    }
                    is ErrorMessage -> {
                        Logger.log(fragment.sessionManager, null, "=> RecoverPasswordErrorState")
                    }
                }
            }
            else -> {
                // When the search state arrives, the search view model is notified first, and
                // three analytics calls record the page view.
                val state = event as SearchState
                val fragment: DiscoverFragment = subject as DiscoverFragment
                fragment.getSearchViewModel().onSearchEvent()
                val analytics = fragment.getDiscoverViewModel().tracker.analytics
                analytics.track(AnalyticsEvents, "search_page_viewed")
                analytics.trackEvent(AppDestination, "search_page_viewed")
                analytics.trackScreen(AppDestination, "Search")
                // Follow-up work runs 500L later through the fragment's handler; when mainHandler
                // is null it is not posted, but the analytics above have already been sent.
                fragment.mainHandler?.postDelayed(DispatchRunnable(state, 5, fragment), 500L)
            }
        }
    }
}
