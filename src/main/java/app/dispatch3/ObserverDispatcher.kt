/*
 * Routes every value emitted to one Observer to one of nine screen-specific handlers, chosen by
 * the integer kind fixed at construction, with a catch-all branch for any other kind. Each handler
 * casts the target to its screen type and the value to its state type, so a mismatched kind,
 * target and value fails with a ClassCastException on the first emission. The handlers then work
 * directly on the target's binding, view model, intent, window and lazily held values, so the
 * observer is meant to be registered only while those exist. Several handlers use nullable casts
 * and an empty else branch, so a null or unmatched state does nothing.
 */
package app.dispatch3

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.payment.PayPalCallback
import Bq.ObfuscatedBinder
import comments.CommentsFragmentListener
import app.downloads.viewstate.ViewStateConstants
import app.peldero.ReturnUnitFunctionTwo
import app.events4.ChildCourseContentViewState
import app.events4.CourseClosedEvent
import app.events4.CourseEventBase
import events.CourseLoadedEvent
import app.events4.ProjectsSelectedState
import app.events4.SelvoLiaContentShowCarouselState
import app.util.unboxOrZero
import app.url.ImageUrlResolver
import logging.Logger
import pagination.PaginationEvent
import app.purchase6.PlusEmptyViewState
import plus.PlusGenericErrorViewState
import plus.PlusNetworkErrorViewState
import app.purchase6.PlusSuccessViewState
import app.purchase6.PlusUserWithCreditsViewState
import app.purchase6.PlusUserWithoutCreditsViewState
import app.purchase6.PlusViewStateBase
import app.purchase3.PurchaseStateParcelable
import app.restart.AppRestarter
import player.rotation.AutoRotationMode
import rotation.ForcedPortraitRotationMode
import player.rotation.LandscapeRotationMode
import player.rotation.LockedRotationMode
import player.rotation.PortraitRotationMode
import player.rotation.RotationMode
import player.rotation.UnknownRotationMode
import rx.RxUtils
import search.SearchRetryEvent
import app.courses.directory.SearchResultsErrorState
import app.courses.directory.SearchResultsLoadingState
import app.courses.directory.SearchResultsParcelState
import app.courses.directory.SearchResultsRetryState
import terms3.Dismissed
import terms3.Loading
import terms3.Success
import terms3.TermsState
import listeners.setGone
import app.ui.setImageResourceSafe
import app.ui.setQuantityText
import app.ui.setStrikeThrough
import app.ui.setTextOrHideFormatted
import listeners.setVisible
import listeners.showAlertDialog
import listeners.showToastDefault
import listeners.submitRenderables
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.payments.credits.ui.dialogs.PlusPurchaseDialog
import org.dalririx.player.main.presentation.views.PlayerActivity
import org.dalririx.purchase_button.presentation.view.PurchaseButtonView
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.dalririx.selvolia.presentation.view.dialog.ChildCourseContentDialog
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment
import org.dalririx.search.presentation.views.SearchFragment
import org.dalririx.termsandconditions.presentation.view.TermsAndConditionsDialog
import java.util.Locale

/**
 * Shared observer: [kind] selects which screen handles the emitted value, [target] is that screen.
 */
class ObserverDispatcher(
    val target: Any,
    val kind: Int
) : Observer<Any?> {

    /**
     * Dispatches on kind alone, never on the runtime type of value: a dispatcher built with kind 3
     * always treats its target as a SearchFragment. Nothing is returned. Every effect is a side
     * effect on the target or on objects reachable from it.
     */
    override fun onChanged(value: Any?) {
        when(kind) {
            // The purchase button handler casts without a null check, so a null emission throws
            // here; all rendering is left to applyState.
            0 -> {
                (target as PurchaseButtonView).applyState(value as PurchaseStateParcelable)
            }
            1 -> {
                // Both casts are non-null, so a null value or a target of another type throws
                // before the inner when runs.
                val state = value as CourseEventBase
                val activity = target as SelvoLiaActivity
                when (state) {
                    is ProjectsSelectedState -> {
                        // Projects mode pauses playback before hiding the player, lessons list and
                        // placeholder, so the hidden player is not left playing.
                        activity.binding.playerView.pause()
                        activity.binding.playerView.setGone()
                        activity.binding.lessonsContainer.setGone()
                        activity.binding.placeholderView.setGone()
                        activity.findCommentsFragment()?.showMessageRes(activity.getCourseId())
                        // The extra is consumed once. It is read, acted on, then removed from the
                        // intent, so a later ProjectsSelectedState emission does not switch to the
                        // community tab again.
                        val isProjectsTabSelected = activity.intent.getBooleanExtra("PROJECTS_TAB_SELECTED", false)
                        if (isProjectsTabSelected) {
                            activity.selectCommunityTab()
                            activity.intent.removeExtra("PROJECTS_TAB_SELECTED")
                        }
                        // setLoading runs after any tab switch and receives the tab the state came
                        // from.
                        activity.findCommentsFragment()?.setLoading(state.sourceTab)
                    }
                    is CourseLoadedEvent -> {
                        activity.binding.playerView.pause()
                        activity.binding.playerView.setGone()
                        activity.binding.lessonsContainer.setGone()
                        activity.binding.placeholderView.setGone()
                        val course = state.course
                        // Community is shown only for basic courses, and a null course counts as
                        // not basic. Example: isBasic true with id 42 gives courseId 42; isBasic
                        // false gives 0 whatever the id is.
                        val isCommunityVisible = course?.isBasic ?: false
                        val courseId = if (isCommunityVisible) course?.id.unboxOrZero() else 0
                        // Only the first attached fragment that implements
                        // CommentsFragmentListener is told about the change. If none is attached,
                        // nothing is notified.
                        activity.supportFragmentManager.fragments.filterIsInstance(CommentsFragmentListener::class.java).firstOrNull()?.onLessonChanged(
                            activity.getCourseId(), activity.definedId, isCommunityVisible, courseId
                        )
                        // This is another one-shot intent extra. Index 1 is selected both in the
                        // TabLayout and in the view model so the two stay in step, and then the
                        // extra is removed so a repeated CourseLoadedEvent leaves the tab alone.
                        val showCommunityOnStart = activity.intent.getBooleanExtra("COMMUNITY_TAB_SELECTED", false)
                        if (showCommunityOnStart) {
                            val communityTabIndex = 1
                            activity.binding.tabLayout.getTabAt(communityTabIndex)?.select()
                            activity.viewModel.selectTab(communityTabIndex, 0, false)
                            activity.intent.removeExtra("COMMUNITY_TAB_SELECTED")
                        }
                    }
                    // The placeholder mirrors contentView. It is visible only when contentView is
                    // VISIBLE; contentView GONE or INVISIBLE hides it.
                    CourseClosedEvent -> {
                        activity.binding.playerView.setVisible()
                        activity.binding.lessonsContainer.setVisible()
                        activity.binding.placeholderView.visibility =
                            if (activity.binding.contentView.visibility != View.VISIBLE) View.GONE else View.VISIBLE
                    }
                    else -> {}
                }
            }
            2 -> {
                // A null view state is ignored. Otherwise the short description and the HTML
                // description are written into the two TextViews held by the binding's listener,
                // and a null listener skips both.
                val viewState = value as ChildCourseContentViewState?
                val dialog = target as ChildCourseContentDialog
                if (viewState != null) {
                    ((dialog.binding?.listener as PayPalCallback?)?.configuration as TextView?)?.setText(viewState.courseDescription.shortDescription)
                    ((dialog.binding?.listener as PayPalCallback?)?.callback as TextView?)?.setText(viewState.courseDescription.descriptionHtml)
                }
            }
            3 -> {
                val state = value as SearchResultsParcelState?
                val fragment = target as SearchFragment
                // Retry does nothing. Error cancels the progress listener only when one is set.
                // Loading clears the search bar's filters and posts SearchRetryEvent to its
                // searchStatus. A null state or any other state is ignored.
                when (state) {
                    SearchResultsRetryState -> {}
                    SearchResultsErrorState -> fragment.videoProgressListener?.onCancel()
                    SearchResultsLoadingState -> {
                        fragment.binding.searchBar.viewModel?.let {
                            it.clearFilters()
                            it.searchStatus.value = SearchRetryEvent
                        }
                    }
                    else -> {}
                }
            }
            4 -> {
                val viewState = value as SelvoLiaContentShowCarouselState?
                val fragment = target as SelvoLiaContentFragment
                if (viewState != null) {
                    // The carousel content is copied into a new mutable list before it is
                    // submitted, and a null state leaves the list unchanged.
                    fragment.binding?.recyclerView?.submitRenderables(viewState.content.toMutableList(), null)
                }
            }
            5 -> {
                val state = value as RotationMode?
                val activity = target as PlayerActivity
                // Each rotation state sets the window flags, the requested orientation and the
                // player lifecycle. A null or unrecognised mode does nothing.
                when (state) {
                    is PortraitRotationMode -> {
                        Logger.d(activity.logTag(), null, "=> PortraitState")
                        // The flag is assigned with = rather than or-ed in, so every other system
                        // UI flag is cleared. The player view is stopped before releasePlayer
                        // runs.
                        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        activity.playerView?.onStop()
                        activity.releasePlayer()
                    }
                    is LandscapeRotationMode -> {
                        Logger.d(activity.logTag(), null, "=> LandscapeState")
                        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // The value assigned here is the one left in effect for landscape: an
                        // immersive-sticky fullscreen with hidden navigation. The player view is
                        // started before setupPlayerView.
                        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        activity.playerView?.onStart()
                        activity.setupPlayerView()
                    }
                    is UnknownRotationMode -> {
                        Logger.d(activity.logTag(), null, "=> Undefined")
                        // Orientation goes back to the user's setting and the orientation listener
                        // is switched off, so no lock remains.
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                        activity.orientationListener.disable()
                    }
                    is LockedRotationMode -> {
                        // Locked mode only restarts the player view and leaves the orientation and
                        // the listener as they were.
                        activity.playerView?.onStart()
                    }
                    is AutoRotationMode -> {
                        Logger.d(activity.logTag(), null, "=> ForcedLandscapeState")
                        // lockedOrientation is set before enable(), so the listener has its target
                        // orientation by the time it starts receiving events.
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                        activity.orientationListener.lockedOrientation = Configuration.ORIENTATION_LANDSCAPE
                        activity.orientationListener.enable()
                    }
                    is ForcedPortraitRotationMode ->  {
                        Logger.d(activity.logTag(), null, "=> ForcedPortraitState")
                        // This mirrors the landscape lock with portrait values: portrait
                        // orientation request, portrait lockedOrientation, then enable.
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                        activity.orientationListener.lockedOrientation = Configuration.ORIENTATION_PORTRAIT
                        activity.orientationListener.enable()
                    }
                    else -> {}
                }
            }
            6 -> {
                // Only PaginationEvent.Exhausted triggers an app restart, and every other event is
                // ignored. Only ClassNotFoundException is caught and printed; any other exception
                // from restartApp propagates out of onChanged.
                val state = value as PaginationEvent
                val activity = target as BaseActivity
                if (state == PaginationEvent.Exhausted) {
                    try {
                        AppRestarter.restartApp(activity)
                    } catch (exception: ClassNotFoundException) {
                        exception.printStackTrace()
                    }
                }
            }
            7 -> {
                val viewState = value as PlusViewStateBase
                val dialog = target as PlusPurchaseDialog
                when (viewState) {
                    // The empty state only reveals contentContainer and leaves the other
                    // containers in whatever state an earlier emission left them.
                    PlusEmptyViewState -> {
                        dialog.binding?.contentContainer?.setVisible()
                    }
                    is PlusUserWithoutCreditsViewState -> {
                        dialog.binding?.contentContainer?.setGone()
                        dialog.binding?.loadingContainer?.setVisible()

                        // The next-credit value is formatted into linkText. The same substring is
                        // then found case-insensitively and styled with a StyleSpan. Example: the
                        // text "Next credit in 3 hours" with the value "3 hours" gives startIndex
                        // 15 and endIndex 22. If the value is not found, startIndex is -1 and the
                        // text stays plain.
                        val hourRelativeTimePlaceholderValue = viewState.nextAvailableCreditOn
                        dialog.binding?.linkText?.setTextOrHideFormatted(2131886904, hourRelativeTimePlaceholderValue)
                        dialog.binding?.linkText?.run {
                            // LinkMovementMethod makes any clickable spans in the formatted text
                            // respond to taps, and the transparent highlight removes the
                            // pressed-state tint.
                            movementMethod = LinkMovementMethod.getInstance()
                            highlightColor = Color.TRANSPARENT
                            val fullText = text.toString()
                            val clickableText = hourRelativeTimePlaceholderValue
                            val startIndex = fullText.lowercase(Locale.ROOT).indexOf(clickableText.lowercase(Locale.ROOT))
                            val endIndex = startIndex + clickableText.length
                            if (startIndex >= 0) {
                                val spannableString = SpannableString(fullText)
                                spannableString.setSpan(StyleSpan(2131952047), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                text = spannableString
                            }
                        }
                        dialog.binding?.infoText?.setVisible()
                    }
                    is PlusUserWithCreditsViewState -> {
                        // Title, price, cover and prices come from the dialog's held values, not
                        // from the view state. The view state supplies only the credit count.
                        dialog.binding?.titleText?.text = dialog.title.value
                        dialog.binding?.priceText?.text = dialog.currencyPriceWithPlus.value
                        val courseCover = dialog.cover.value
                            // The cover loads only while the dialog has a context, because the
                            // corner radius is read from its resources. The URL is resolved at
                            // MEDIUM size and shown with a crossfade.
                            dialog.getContext()?.let {
                                dialog.binding?.coverImage?.load(dialog.plusService.value.resolve(courseCover, ImageUrlResolver.ImageSize.MEDIUM)) {
                                    crossfade(true)
                                    transformations(RoundedCornersTransformation(it.resources.getDimension(2131166040)))
                                }
                            }

                        val credits = viewState.availableUserCredits.toString()
                        dialog.binding?.quantityText?.setQuantityText(credits, 2131886147, 2131886135)
                        val currencyPriceWithoutPlusText = dialog.currencyPriceWithoutPlus.value
                        dialog.binding?.originalPriceText?.setStrikeThrough(currencyPriceWithoutPlusText)
                        dialog.binding?.creditsText?.text = dialog.getString(2131887094, dialog.currencyPriceWithoutPlus.value)

                        // For this state the content container is hidden and the loading and
                        // success containers are shown.
                        dialog.binding?.contentContainer?.setGone()
                        dialog.binding?.loadingContainer?.setVisible()
                        dialog.binding?.successContainer?.setVisible()
                        // The buy button label shows the credit price and its loader is hidden.
                        // Each emission replaces the click listener, so onBuy runs once per tap.
                        dialog.binding?.buyButton?.let {
                            val plusText = dialog.plusCreditPrice.value
                            val buttonBinding = it.binding
                            buttonBinding.label.setQuantityText(plusText, 2131887179, 2131887178)
                            buttonBinding.loader.setGone()
                        }
                        dialog.binding?.buyButton?.setOnClickListener {
                            dialog.onBuy()
                        }
                    }
                    // The generic error and the network error differ only in the button text. Both
                    // retry by calling setupViews and then switch to the error layout.
                    PlusGenericErrorViewState -> {
                        dialog.binding?.actionButton?.setupText(dialog.getString(2131886642))
                        dialog.binding?.actionButton?.setOnClickListener {
                            dialog.setupViews()
                        }
                        dialog.showErrorState()
                    }
                    PlusNetworkErrorViewState -> {
                        dialog.binding?.actionButton?.setupText(dialog.getString(2131886633))
                        dialog.binding?.actionButton?.setOnClickListener {
                            dialog.setupViews()
                        }
                        dialog.showErrorState()
                    }
                    is PlusSuccessViewState -> {
                        // The course unlock is requested only when miveRoActivity is present, but
                        // the success UI below is applied either way. The unlock runs on the IO
                        // scheduler and is observed on the use case's scheduler. The disposable
                        // goes into the landing view model, so the subscription follows that view
                        // model's lifetime rather than the dialog's.
                        dialog.miveRoActivity?.let {
                            val courseId = dialog.courseId
                            val landingViewModel = it.landingViewModel
                            val courseIds = listOf(courseId)
                            val useCase = landingViewModel.coursesListUseCase
                            val disposable = RxUtils.observeOnScheduler(
                                RxUtils.applyIoScheduler(useCase.repository.unlockCourses(courseIds)),
                                useCase.scheduler
                            ).subscribe(ObfuscatedBinder(landingViewModel, 5))
                            landingViewModel.disposables.add(disposable)
                        }
                        // The sheet is expanded and the loading, success, info and content views
                        // are hidden, so only the restyled status, icons and action button remain.
                        dialog.bottomSheetBehavior.value.state = BottomSheetBehavior.STATE_EXPANDED
                        dialog.binding?.loadingContainer?.setGone()
                        dialog.binding?.successContainer?.setGone()
                        dialog.binding?.infoText?.setGone()
                        dialog.binding?.contentContainer?.setGone()
                        dialog.binding?.icon1?.setImageResourceSafe(2131231481)
                        dialog.binding?.icon2?.setImageResourceSafe(2131231464)
                        dialog.binding?.statusText?.setTextAppearance(2131951978)
                        dialog.binding?.statusText?.text = dialog.getString(2131886165)
                        dialog.binding?.divider?.setGone()
                        dialog.binding?.actionButton?.setupText(dialog.getString(2131886163))
                        dialog.binding?.root?.setBackgroundResource(2131231687)
                        dialog.binding?.actionButton?.setButtonStyle(9)
                        dialog.binding?.actionButton?.setOnClickListener {
                            // The course id comes from the success state, not from
                            // dialog.courseId.
                            dialog.onRedeemSuccess(viewState.courseId)
                        }
                        // requireContext throws if the dialog is no longer attached when this
                        // state arrives.
                        dialog.dialog?.window?.statusBarColor = dialog.requireContext().getColor(2131100360)
                        dialog.binding?.bottomDivider?.setVisible()
                    }
                    else -> {}
                }
            }
            8 -> {
                // Unlike the other handlers, a missing binding throws NullBindingException instead
                // of being skipped, and a null state does nothing.
                val viewState = value as TermsState?
                val dialog = target as TermsAndConditionsDialog
                when (viewState) {
                    is Dismissed -> {
                        val context = dialog.requireContext()
                        // The dismissed state shows only a toast and leaves the progress view alone.
                        dialog.getString(2131886776).showToastDefault(context)
                    }
                    is Loading -> (dialog.binding ?: throw NullBindingException).progressView.showAfterDelay(3000L)
                    is Success -> {
                        (dialog.binding ?: throw NullBindingException).progressView.showLoadedState()
                        // The progress view is switched to its loaded state before the markdown is
                        // rendered into termsText.
                        dialog.settings.value.setMarkdown((dialog.binding ?: throw NullBindingException).termsText, viewState.termsAndConditions)
                    }
                    else -> {}
                }
            }
            else -> {
                // Any kind outside 0 to 8, including negative values, lands here. Each emission of
                // any ViewStateConstants value logs the message, asks the view model to remove all
                // downloaded lessons for the activity's course and shows the alert dialog, with
                // ReturnUnitFunctionTwo as its callback.
                val downloadsState = value as ViewStateConstants
                val activity = target as DownloadLessonsActivity
                Logger.d(activity.logTag(), null, "=> RemoveAllDownloadedLessonsError")
                activity.viewModel.removeAllDownloadedLessons(activity.courseId)
                activity.showAlertDialog(
                    null,
                    activity.getString(2131886548),
                    activity.getString(2131886632),
                    ReturnUnitFunctionTwo
                )
            }
        }

    }
}
