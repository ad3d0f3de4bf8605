/*
 * Routes LiveData emissions to one of several screen-specific handlers. The constructor fixes a
 * target object and an integer kind, and every onChanged call switches on that kind. Each branch
 * casts the target to its screen's view, fragment or activity and casts the emitted value to that
 * screen's event or state type, then updates views or calls listeners and view models. Kinds 0 to
 * 6 each have their own branch, and every other kind goes to the discover handler. The casts are
 * not checked against kind, so an instance must only observe a stream whose values match the
 * target given with that kind, or the first emission throws.
 */
package app.dispatch3

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.auth.callbacks.AuthCallbacks
import app.auth.forms.RegisterUseCase
import app.courses.directory.BaseEvent2
import app.courses.directory.DefaultEvent
import app.courses.directory.GoToMiveRoEvent
import app.courses.directory.GoToSelvoLiaEvent
import app.courses.directory.IdleEvent
import app.courses.directory.OpenAreaFilterDialogEvent
import app.courses.directory.OpenCategoryFilterDialogEvent
import app.courses.directory.OpenCourseTypeFilterDialogEvent
import app.courses.directory.OpenSoftwareFilterDialogEvent
import app.discover.callbacks.DiscoverCallbacks
import app.discover.state.DiscoverOpenSignal
import app.discover.state.DiscoverRefreshSignal
import app.discover.state.DiscoverSignalBase
import app.discover.util.handleSearchVisibility
import app.filter.SearchFilterItem
import app.listeners2.ActionClickListener
import app.model.filter.ClearFilter
import app.model.filter.ResetFilter
import app.model.filter.ShowAllFilter
import app.observers.ScreenActionLambda
import app.observers.EventHandler as ScreenCallbackLambda
import app.observers.ScreenQueryLambda
import app.player.state.VideoProgressViewState
import app.profile.settings.SettingsState
import app.profile.settings.ShowAlertState
import app.purchase3.PackEventDismissed
import app.purchase3.PackEventIdle
import app.purchase3.PackEventOther
import app.purchase3.PackPurchaseEvent
import app.purchase3.PurchasePackCanStartEvent
import rx.observeOnScheduler
import app.rx.subscribeOnIo
import app.search.filters.SearchFilterRow
import app.state2.ParcelableEventObject
import app.state2.WishlistState
import app.state2.WishlistSuccessState
import app.ui.setGone
import app.ui.setVisible
import app.ui.showAlertDialog
import app.ui.startFadeAnimation
import app.ui.submitRenderables
import app.util.unboxOrZero
import java.net.URI
import org.dalririx.discover.presentation.views.DiscoverFragment
import org.dalririx.image_picker.ui.imagepicker.ImagePickerActivity
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.profile.presentation.views.SettingsDialog
import org.dalririx.purchase_button.presentation.view.PurchasePackButtonView
import org.dalririx.search.presentation.views.CourseDirectoryFragment
import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment
import org.dalririx.wishlist.presentation.mywishlist.views.WishListFragment
import signin.confirmation.FirstParagraphFadeIn
import signin.confirmation.FirstParagraphTextSetter
import signin.confirmation.SecondParagraphFadeIn
import signin.confirmation.SecondParagraphTextSetter
import signin.confirmation.states.ConfirmationState
import signin.confirmation.states.ConfirmationStateBase
import signin.confirmation.states.NewUserConfirmation
import signin.confirmation.states.ResetPasswordConfirmation

/**
 * Observer shared by several screens; [kind] selects which screen handler runs on [target].
 */
class ScreenEventObserver(val target: Any, val kind: Int) : Observer<Any?> {

    /**
     * Runs on every emission. A null or mismatched value throws in branches 0, 2, 3, 4, 5 and 6.
     * Branch 1 and the default branch cast to nullable types, so they accept null.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val view = target as PurchasePackButtonView
                // Subtypes not matched below fall to the else arm and are ignored.
                when (val event = t as PackPurchaseEvent) {
                    is PurchasePackCanStartEvent -> {
                        // Passes the event's item and order ids to the listener. With no listener
                        // set, the event has no effect.
                        view.listener?.onPriceChanged(
                            itemId = event.itemId,
                            id = event.orderId
                        )
                    }

                    // The idle and the other event both lead to the same onBuyClicked call.
                    PackEventIdle,
                    PackEventOther -> {
                        view.listener?.onBuyClicked()
                    }

                    PackEventDismissed -> {
                        view.listener?.onCountdownFinished()
                    }

                    else -> Unit
                }
            }

            1 -> {
                // A null list passes this nullable cast. It is only dereferenced when the done
                // button is not forced on.
                val images = t as ArrayList<*>?
                val activity = target as ImagePickerActivity
                var result = true
                val binding = activity.binding
                // The done text is hidden only when alwaysShowDoneButton is not true (false, null
                // or no config) and the list is empty. For example, no config and zero images
                // gives GONE, while the flag set to true shows it even with zero images.
                // Short-circuit evaluation means images!! runs only in the first case.
                if (activity.config?.alwaysShowDoneButton != true && images!!.isEmpty()) {
                    result = false
                }
                val doneText = binding.toolbar.doneText
                doneText.visibility = if (result) View.VISIBLE else View.GONE
            }

            2 -> {
                val fragment = target as WishListFragment
                // The empty state hides the list and shows the empty layout, and success does the
                // reverse. Either state leaves exactly one of the two views visible.
                when (val state = t as WishlistState) {
                    ParcelableEventObject -> {
                        fragment.binding.wishlistsList.setGone()
                        fragment.binding.emptyInclude.root.setVisible()
                    }

                    is WishlistSuccessState -> {
                        fragment.binding.wishlistsList.setVisible()
                        fragment.binding.emptyInclude.root.setGone()
                        fragment.binding.wishlistsList.submitRenderables(
                            state.wishListsRenderables,
                            null
                        )
                    }

                    else -> Unit
                }
            }

            3 -> {
                val fragment = target as SettingsDialog
                val state = t as SettingsState
                // Only ShowAlertState opens the dialog; other settings states are ignored.
                if (state is ShowAlertState) {
                    // activity is null when the dialog is not attached, and then no alert is
                    // shown. The positive and negative buttons run callbacks built from the
                    // fragment.
                    fragment.activity?.showAlertDialog(
                        title = fragment.getString(2131886122),
                        message = fragment.getString(2131886120),
                        positiveButton = fragment.getString(2131887327),
                        positiveAction = ScreenActionLambda(fragment, 6),
                        negativeButton = fragment.getString(2131886211),
                        negativeAction = ScreenQueryLambda(fragment, 8)
                    )
                }
            }

            4 -> {
                val fragment = target as CourseDirectoryFragment
                when (val event = t as BaseEvent2) {
                    is OpenAreaFilterDialogEvent -> {
                        val title = fragment.getString(2131886144)
                        // Selected area ids are unboxed, and each row is checked when its area id
                        // matches one of them. For example, selected ids [3, 7] check the row for
                        // area 7 and leave area 5 unchecked. A null area name becomes an empty
                        // label.
                        val selectedIds = event.selectedAreas.map { it.id.unboxOrZero() }
                        val searchItems = event.areas.map { area ->
                            SearchFilterRow(
                                SearchFilterItem(
                                    area.id.toString(),
                                    area.name ?: "",
                                    selectedIds.firstOrNull { it == area.id } != null
                                )
                            )
                        }
                        // Unlike the other three filter dialogs, the area dialog takes its filter
                        // type from the event rather than a fixed value.
                        fragment.showFilterDialog(
                            filterType = event.type,
                            title = title,
                            searchItems = searchItems
                        )
                    }

                    is OpenCategoryFilterDialogEvent -> {
                        // The category, software and course-type dialogs each pass a fixed filter
                        // type: ResetFilter here, then ShowAllFilter and ClearFilter below.
                        val filterType = ResetFilter
                        val title = fragment.getString(2131887278)
                        val selectedIds = event.selectedCategories.map { it.id.unboxOrZero() }
                        // Category titles are used as labels with no empty-string fallback. Ids
                        // are matched the same way as areas.
                        val searchItems = event.categories.map { category ->
                            SearchFilterRow(
                                SearchFilterItem(
                                    category.id.toString(),
                                    category.title,
                                    selectedIds.firstOrNull { it == category.id } != null
                                )
                            )
                        }
                        fragment.showFilterDialog(
                            filterType = filterType,
                            title = title,
                            searchItems = searchItems
                        )
                    }

                    is OpenSoftwareFilterDialogEvent -> {
                        val filterType = ShowAllFilter
                        val title = fragment.getString(2131887341)
                        val selectedIds = event.selectedSoftware.map { it.id.unboxOrZero() }
                        // Software rows follow the area pattern, including the empty label for a
                        // missing name.
                        val searchItems = event.software.map { software ->
                            SearchFilterRow(
                                SearchFilterItem(
                                    software.id.toString(),
                                    software.name ?: "",
                                    selectedIds.firstOrNull { it == software.id } != null
                                )
                            )
                        }
                        fragment.showFilterDialog(
                            filterType = filterType,
                            title = title,
                            searchItems = searchItems
                        )
                    }

                    is OpenCourseTypeFilterDialogEvent -> {
                        val filterType = ClearFilter
                        val title = fragment.getString(2131886383)
                        val filtersViewModel = fragment.filtersViewModel
                        // Course types are matched by equality of the whole object rather than by
                        // id.
                        val selectedTypes = event.selectedCourseTypes.map { it }
                        val searchItems = event.courseTypes.map { courseType ->
                            val label = filtersViewModel.getCourseTypeLabel(courseType.id)
                            SearchFilterRow(
                                SearchFilterItem(
                                    courseType.id,
                                    label,
                                    selectedTypes.firstOrNull { it == courseType } != null
                                )
                            )
                        }
                        fragment.showFilterDialog(
                            filterType = filterType,
                            title = title,
                            searchItems = searchItems
                        )
                    }

                    // Navigation events go to the activity view model. DefaultEvent cancels, while
                    // GoToMiveRoEvent and GoToSelvoLiaEvent forward the event's course id.
                    DefaultEvent -> fragment.activityViewModel.value.onCancel()
                    is GoToMiveRoEvent -> fragment.activityViewModel.value.onProgress(id = event.courseId)
                    is GoToSelvoLiaEvent -> fragment.activityViewModel.value.onStateChanged(
                        courseId = event.courseId
                    )

                    // Clears focus from the focused view and from the window's decor view. Nothing
                    // happens if the context is not an AppCompatActivity or no view holds focus.
                    IdleEvent -> {
                        (fragment.context as? AppCompatActivity)?.run {
                            currentFocus?.let {
                                it.clearFocus()
                                (fragment.context as? AppCompatActivity)?.window?.decorView?.clearFocus()
                            }
                        }
                    }

                    else -> Unit
                }
            }

            5 -> {
                // All progress-state handling is delegated to CustomPlayerView's static handler,
                // with the target view passed in.
                CustomPlayerView.onPendingTextChanged(
                    view = target as CustomPlayerView,
                    _state = t as VideoProgressViewState
                )
            }

            6 -> {
                val fragment = target as ConfirmationMailFragment
                // Confirmation states not listed below fall to else and are ignored.
                when (t as ConfirmationStateBase) {
                    is ConfirmationState -> {
                        // The unsettled state only logs.
                        fragment.logger.d(message = "UnsettledConfirmation")
                    }

                    is NewUserConfirmation -> {
                        fragment.logger.d(message = "NewUserConfirmation")
                        // The resend request needs a URL, so with no URL only the fade animations
                        // below run. A missing email becomes an empty string.
                        fragment.url?.let { url ->
                            val email = fragment.email ?: ""
                            val mailViewModel = fragment.mailViewModel
                            // The resend request is only made for a well-formed URL.
                            val isValidUrl = try {
                                // URI parsing throws on malformed syntax, and toURL throws for a
                                // relative URI or an unknown scheme. Each of these cases yields
                                // false.
                                URI(url).toURL()
                                true
                            } catch (e: Exception) {
                                false
                            }
                            if (isValidUrl) {
                                val params = RegisterUseCase.UrlUserParams(url, email)
                                val registerUseCase = mailViewModel.registerUseCase
                                // Runs the repository call on the IO scheduler and delivers
                                // results on the use case's scheduler. Results are reported
                                // through AuthCallbacks bound to the view model.
                                val disposable = registerUseCase.repository
                                    .resendConfirmationEmail(params.url, params.email)
                                    .subscribeOnIo()
                                    .observeOnScheduler(registerUseCase.scheduler)
                                    .subscribe(AuthCallbacks(mailViewModel, 17))
                                // The subscription is stored in the view model's disposables, so
                                // its lifetime follows that container rather than this observer.
                                mailViewModel.disposables.add(disposable)
                            }
                        }
                        // These fades run for every new-user confirmation, whether or not a resend
                        // request was made.
                        fragment.emailText?.startFadeAnimation()
                        fragment.descriptionText?.startFadeAnimation()
                    }

                    is ResetPasswordConfirmation -> {
                        fragment.logger.d(message = "ResetPasswordConfirmation")
                        fragment.logger.d("ConfirmationMailFragment", "=> handleResetPasswordView() :: Start")
                        // The title and resend label get reset-password text before the paragraph
                        // animations start.
                        fragment.titleText?.text =
                            fragment.context?.getString(2131887230)
                        fragment.resendView?.text =
                            fragment.context?.getString(2131887228)
                        // The start and end callbacks built from the fragment run as each
                        // paragraph's fade begins and finishes.
                        fragment.emailText?.startFadeAnimation(
                            onAnimationStart = FirstParagraphTextSetter(fragment),
                            onAnimationEnd = FirstParagraphFadeIn(fragment)
                        )
                        fragment.descriptionText?.startFadeAnimation(
                            onAnimationStart = SecondParagraphTextSetter(fragment),
                            onAnimationEnd = SecondParagraphFadeIn(fragment)
                        )
                        // Resend clicks are routed through an ActionClickListener bound to the
                        // fragment.
                        fragment.resendView?.setOnClickListener(ActionClickListener(fragment, 4))
                        fragment.logger.d("ConfirmationMailFragment", "=> handleResetPasswordView :: End")
                    }

                    else -> Unit
                }
            }

            else -> {
                // A null state passes this cast but matches neither check below, so it does
                // nothing. This branch serves kind 7 and any other value not handled above,
                // negative ones included.
                val state = t as DiscoverSignalBase?
                val fragment = target as DiscoverFragment
                if (state is DiscoverOpenSignal) {
                    // On open, the categories view starts observing the search filters view model.
                    // Navigation events are observed with viewLifecycleOwner, so that observer
                    // follows the fragment's view lifecycle rather than the fragment's.
                    fragment.binding.categoriesView.observeViewModel(
                        searchFiltersViewModel = fragment.filtersViewModel.value,
                        owner = fragment.viewLifecycleOwner
                    )
                    fragment.filtersViewModel.value.navigationLiveData.observe(
                        fragment.viewLifecycleOwner,
                        DiscoverFragment.FunctionObserver(ScreenCallbackLambda(fragment, 22))
                    )
                    // Both views fade in after their observers are attached.
                    fragment.binding.categoriesView.startFadeAnimation()
                    fragment.binding.searchBar.startFadeAnimation()
                } else if (state is DiscoverRefreshSignal) {
                    // A refresh reports whether the categories view is currently VISIBLE;
                    // INVISIBLE and GONE both count as not visible.
                    val isVisible = fragment.binding.categoriesView.visibility == View.VISIBLE
                    handleSearchVisibility(DiscoverCallbacks(fragment, 13), isVisible)
                }
            }
        }
    }
}
