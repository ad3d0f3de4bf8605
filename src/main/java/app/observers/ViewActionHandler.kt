/*
 * Sends observed values and callback inputs to one of many screens, view models and helpers,
 * chosen by the integer type given at construction. Each instance pairs a receiver, re, with a
 * type. invoke casts re, and often the input, to the class that branch expects and then calls into
 * it, so a mismatched pair fails with a ClassCastException. The same object works as a
 * one-argument function and as a LiveData Observer, and onChanged forwards each value to invoke.
 * Every branch returns Unit except type 23, which returns the Boolean result of handing a
 * MotionEvent to a View.
 */
package app.observers

import androidx.lifecycle.Observer
import app.action.GoToSelvoLia
import app.action.GoToSupport
import app.action.GoToAlsalorBundlePurchaseDialog
import app.action.PurchaseHidden
import analytics.AnalyticsEvents
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import app.search2.ShouldHandleAppLink
import app.search2.ShouldIgnoreAppLink
import creditmodel.CreditRedemption
import app.credits3.RedeemPlusCreditViewModel
import credittracking.creditRedemptionProperties
import app.lesson.download.DownloadEvent
import app.lesson.download.WrongNetworkToDownloadEvent
import app.model.filter.FilterBase
import interaction.DeferredAction
import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.content3.NavigationOrigin
import org.dalririx.R
import org.dalririx.community.presentation.view.EditorDialog
import org.dalririx.community.presentation.view.TopicDetailActivity
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.courses_landing.teacher_bio.presentation.view.TeacherBioDialog
import org.dalririx.courses_landing.alsalor.presentation.views.AlsalorBundlePurchaseDialog
import org.dalririx.courses_projects.presentation.view.SelvoLiaProjectsFragment
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.mycourses.presentation.views.MyCoursesFragment
import org.dalririx.payments.billing.presentation.dialogs.PurchaseHelpDialog
import org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialog
import org.dalririx.plus.subscription.manage.presentation.ui.ReplaceCreditCardFragment
import org.dalririx.plus_wallet.presentation.view.PlusWalletDialog
import org.dalririx.presentation.AppLinkHandlerActivity
import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import org.dalririx.selvolia.presentation.view.TaskContentActivity
import org.dalririx.search.presentation.views.SearchFilterDialog
import org.dalririx.splash.presentation.activities.SplashActivity
import org.dalririx.tracking.IllegalTrackingApiArgument
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity
import org.dalririx.wishlist.presentation.mywishlist.dialogs.WishlistActionHandler
import org.dalririx.wishlist.presentation.mywishlist.dialogs.WishlistBottomSheetDialog
import org.dalririx.wishlist.presentation.mywishlist.views.WishListFragment
import usecases.CardTokenizationUseCase
import app.dispatch2.execute
import app.profile2.ProfileScreenController
import projects2.TelvoNiaState
import projects2.InitialContentSuccessState
import app.paging.Labeled as Renderable
import subscription2.GoToBuySubscriptionEvent
import subscription.GoToCancelSubscriptionEvent
import subscription2.SubscriptionEvent
import app.events4.TaskContentState
import text.TextChangeEvent
import textfield.TextFieldStateHolder
import app.course4.BannerPlacement
import app.course4.PageType
import app.course4.Visibility
import app.course4.WishListParams
import listeners.openInBrowser
import listeners.showAlertDialog
import listeners.showPermissionSettingsDialog
import listeners.submitRenderables
import app.ui.submitRenderables
import app.util.unboxOrZero
import views.AbstractFrameView
import views.LikeButtonView
import views.ProjectImageView
import views.ProjectOverlayView
import plus.wallet.PlusWalletViewState

/**
 * re is the receiver each branch casts, and type picks the branch. Any type outside 0 through 23,
 * negatives included, falls to the DeferredAction branch, so the pair must be chosen together when
 * an instance is built.
 */
class ViewActionHandler(private val re: Any?, private val type: Int) : Lambda<Any?>(1), (Any?) -> Any?, Observer<Any?> {

    /** As a LiveData observer, each value runs the same body as a call. */
    override fun onChanged(value: Any?) {
        invoke(value)
    }
    /**
     * The branch is picked by type, not by the input's class. Branches 2, 3, 6, 8, 9, 11, 12, 14
     * and 19 ignore the input and use only re.
     */
    override fun invoke(input: Any?): Any? {
        when (type) {
            // Type 0: re is a ProjectActivity and the input is the clicked view. Its subclass
            // picks follow, like toggle or share, and a view of any other subclass does nothing.
            0 -> {
                val view = input as AbstractFrameView
                with(re as ProjectActivity) {
                    when (view) {
                        is ProjectImageView -> {
                            // The image view always sets favorite to true rather than toggling it,
                            // and then reports the follow click with the floating bar placement.
                            detailsViewModel.setFavorite(
                                    projectId = projectId.toInt(),
                                    actionFavorite = true
                            )
                            projectViewModel.followButtonClicked(BannerPlacement.FLOATING_BAR)
                        }
                        is LikeButtonView -> {
                            // liked true gives false, while liked false or null gives true, so an
                            // unknown state is treated as not liked.
                            val actionFavorite = view.liked != true
                            setProjectFavorite(actionFavorite, BannerPlacement.FLOATING_BAR)
                        }
                        is ProjectOverlayView -> {
                            // The share click is tracked before the share starts, so it is
                            // recorded even if the share fails.
                            projectViewModel.projectTracker.analytics.track(
                                    AnalyticsEvents,
                                    "share_clicked",
                                    "page_type" to PageType.PROJECT_VIEWER
                            )
                            projectViewModel.shareProject()
                        }
                    }
                }
            }
            // Type 1: the card number, expiry and CVV are read from the bound fields at click time
            // and wrapped into one CardParams.
            1 -> {
                //Observer handle tokenize card click
                with(re as ReplaceCreditCardFragment) {
                    val vm = creditCardViewModel
                    val cardNumber = binding.cardFields.cardNumber
                    val cardExpirationDate = binding.cardFields.cardExpirationDate
                    val cvv = binding.cardFields.cvv
                    val cardParams = CardTokenizationUseCase.Input.CardParams(cardNumber,
                            cardExpirationDate,
                            cvv)

                    // onTokenizationStarted runs when the subscription begins.
                    // onTokenizationFinished runs in doFinally, so it follows success, error or
                    // disposal alike, while only a success token reaches onCardTokenized.
                    val disposable = vm.cardTokenizationUseCase.execute(cardParams)
                            .doOnSubscribe { vm.onTokenizationStarted() }
                            .doFinally { vm.onTokenizationFinished() }
                            .subscribe { token -> vm.onCardTokenized(token) }
                    // Adding the disposable to the view model's container ties the subscription's
                    // lifetime to it.
                    vm.disposables.add(disposable)
                }
            }
            2 -> {
                with(re as PurchaseHelpDialog) {
                    // Type 2: the dialog is found and dismissed by its tag.
                    dismissDialogByTag("PurchaseHelpDialog")
                }
            }
            3 -> {
                //Edit wishlist action
                with((re as WishListDetailActivity)) {
                    // Type 3: the list's visibility is read once so the tracked list type matches
                    // the state the editor opens with.
                    val isPublic = isListPublic
                    viewModel.wishlistTracker.trackMyWishlistsClickedEvent(
                            WishListParams(
                                    pageType = PageType.LIST_DETAILS,
                                    listType = if (isPublic) Visibility.PUBLIC else Visibility.PRIVATE
                            )
                    )
                    viewModel.listData = null
                    // The activity is passed as the dialog's owner and actionListener, and it also
                    // feeds the WishlistActionHandler, so every callback from the sheet comes back
                    // to this activity.
                    WishlistBottomSheetDialog.newInstance(listId, this@with, listTitle, isListPublic).apply {
                        actionListener = this@with
                        listener = WishlistActionHandler(this@with, this)
                    }.show(
                            supportFragmentManager,
                            "EDIT_WISHLIST_DIALOG"
                    )
                }
            }
            4 -> {
                // Type 4: the input must be a non-null Boolean, and it is copied into the holder's
                // isValid value.
                val textValid = input as Boolean
                with(re as TextFieldStateHolder) {
                    isValid.value = textValid
                }
            }
            5 -> {
                // Type 5: the input is a navigation event from the course landing screen, and an
                // event of any other class is ignored.
                with(re as MiveRoActivity) {
                    when (input) {
                        is GoToSelvoLia -> {
                            // The player starts for the event's course and the landing activity
                            // finishes, so it leaves the back stack.
                            playerViewModel.startPlayerActivity(input.courseId)
                            finish()
                        }
                        is GoToSupport -> {
                            // The pending purchase dialog is cleared before leaving for support,
                            // so it is not shown again on return.
                            landingViewModel.clearPurchaseDialog()
                            playerViewModel.navigateToSupport(input.title, input.price)
                        }
                        is PurchaseHidden -> {
                            binding.paymentButton.clearLoadingState()
                        }
                        is GoToAlsalorBundlePurchaseDialog -> {
                            landingViewModel.clearPurchaseDialog()
                            // The activity is passed for both of the last two parameters, after
                            // the COURSE_LANDING origin.
                            playerViewModel.navigateToProAlsalorDialog(
                                    input.purchaseDomain,
                                    0,
                                    input.fullBriraVio,
                                    NavigationOrigin.COURSE_LANDING,
                                    this@with,
                                    this@with
                            )
                        }
                    }
                }
            }
            6 -> {
                with(re as TeacherBioDialog) {

                    val eventViewModel = eventsViewModel
                    val teacher = params.teacher
                    // A null teacher or a null id becomes an empty string, so the website event is
                    // still sent.
                    val teacherId = teacher?.id.orEmpty()
                    eventViewModel.onViewTeacherWebsite(teacherId)
                }
            }
            // Type 7: empty text leaves the flag unchanged, and this branch never sets it back to
            // true.
            7 -> {
                // Clear the captured flag once the text is not empty
                if ((input as TextChangeEvent).snapshot.content.annotatedText.text.length > 0)
                {
                    (re as Ref.BooleanRef).element = false
                }
            }
            8 -> {
                with(re as WishListFragment) {
                    // Type 8: the safe call makes this a no-op when the fragment has no activity
                    // view model.
                    activityViewModel?.goBack()
                }
            }
            9 -> {
                //Publish dialog confirmation
                with(re as EditorDialog) {
                    // Type 9: publish runs at once, with no check in this branch.
                    publish()
                }
            }
            10 -> {
                val view = input as AbstractFrameView
                // Type 10: this uses the same view classes as type 0, but the image view retries a
                // reply and the like button acts on the topic.
                with(re as TopicDetailActivity) {
                    when (view) {
                        is ProjectImageView -> {
                            //Replay retry
                            onReplyRetry()
                        }
                        is LikeButtonView -> {
                            //Like topic
                            val actionFavorite = view.liked == true
                            if (!actionFavorite) {
                                topicViewModel.likeTopic(unboxOrZero(topicParams?.topicId).toString())
                            } else if (actionFavorite) {
                                topicViewModel.unlikeTopic(unboxOrZero(topicParams?.topicId).toString())
                            }
                        }
                        // The overlay has no action on a topic.
                        is ProjectOverlayView -> Unit
                    }
                }
            }
            11 ->{
                with(re as ProfileScreenController) {
                    // Type 11: this only hides the profile tabs.
                    hideTabs()
                }
            }
            12 -> {
                with(re as AlsalorBundlePurchaseDialog) {
                    // Type 12: closes the bundle purchase dialog.
                    dismiss()
                }
            }
            13 -> {
                //Task content
                val state = input as TaskContentState
                // Type 13: the input must be a TaskContentState, and its renderables replace the
                // list contents.
                with(re as TaskContentActivity) {
                    val currentRecyclerView = binding.taskContentRecyclerView
                    // The one added before is taken off first, so the list holds the decoration once.
                    currentRecyclerView.removeItemDecoration(lastItemDecoration)
                    currentRecyclerView.addItemDecoration(lastItemDecoration)
                    binding.taskContentRecyclerView.submitRenderables(state.renderables, null)
                    // Scrolling is posted to the view's queue, so it runs after the current pass
                    // that handles the submitted list.
                    binding.taskContentRecyclerView.post {
                        scrollToCurrentTask()
                    }
                }
            }
            14 -> {
                with(re as SearchFilterDialog) {
                    // The FILTER_TYPE argument, which is null when absent, and the current filters
                    // go to the callback. The dialog closes even when no callback is set.
                    selectionChangedCallback?.invoke(
                            this@with.arguments?.getParcelable<FilterBase>("FILTER_TYPE"),
                            this@with.getCurrentFilters()
                    )


                    dismiss()
                }
            }
            15 -> {
                // Type 15: re is a RedeemPlusCreditViewModel, and the input is the completed
                // redemption.
                val redemption = input as CreditRedemption
                with((re as RedeemPlusCreditViewModel).plusTracking) {
                    analytics.track(
                            AnalyticsEvents,
                            "credit_redemption_completed",
                            *creditRedemptionProperties(redemption, null)
                    )
                    // Each redemption reports 1 for total_app_credits_redeemed.
                    val userProperties = arrayOf("total_app_credits_redeemed" to 1)
                    // If no destination is registered under AnalyticsEvents, this throws
                    // IllegalTrackingApiArgument, after the completed event has already been
                    // tracked.
                    analytics.destinations[AnalyticsEvents]?.updateUserProperties(mapOf(*userProperties))
                            ?: throw IllegalTrackingApiArgument
                }
            }
            16 -> {
                val state = input as PlusWalletViewState
                with(re as PlusWalletDialog) {
                    binding.walletList.submitRenderables(state.content, null)
                }
            }
            17 -> {
                (input as DownloadEvent?)?.let { event ->
                    with(re as DownloadLessonsActivity) {
                        when (event) {
                            is WrongNetworkToDownloadEvent -> {
                                // Retry downloads again the lesson the event names, and cancel
                                // only closes the dialog.
                                showAlertDialog(
                                        context = this,
                                        title = getString(R.string.COMMON__LBL_ATTENTION),
                                        message = getString(R.string.MY_COURSES__DOWNLOADS_LBL_ERROR_NETWORK),
                                        buttonTitle = getString(R.string.MY_COURSES__DOWNLOADS_LBL_RETRY),
                                        clickAction = { retryLessonDownload(event.lessonId) },
                                        cancelTitle = getString(R.string.PLUS_PAYWALL__LBL_CANCEL_GENERIC),
                                        cancelAction = {}
                                )
                            }
                        }
                    }
                }
            }
            18 -> {
                with(re as AppLinkHandlerActivity) {
                    // Type 18: a handled link restarts the app at SplashActivity with the link as
                    // the intent data, and an ignored link opens in the browser. Either way the
                    // handler activity then finishes, whatever the input was.
                    when (input) {
                        is ShouldHandleAppLink -> startActivity(Intent(this, SplashActivity::class.java).apply {
                            data = Uri.parse(input.appLink)
                        })
                        is ShouldIgnoreAppLink -> openInBrowser(input.appLink)
                    }
                    finish()
                }

            }
            19 -> {
                with(re as MyCoursesFragment) {
                    // Type 19: shows the permission settings dialog with the fragment's context.
                    // requireContext throws if the fragment is not attached.
                    showPermissionSettingsDialog(requireContext())
                }
            }
            20 ->{
                val state = input as TelvoNiaState
                with(re as SelvoLiaProjectsFragment) {
                    // Both states submit the same content and call updateContent, but only the
                    // initial success state passes a completion that calls onProjectsRendered. A
                    // null binding skips the submit, while updateContent still runs.
                    val isContentSuccess = state is InitialContentSuccessState
                    val renderCont: List<Renderable> = state.content

                    if (isContentSuccess) {
                        binding?.projectsRecyclerView?.submitRenderables(renderCont) {
                            onProjectsRendered()
                        }
                        updateContent()
                    } else {
                        binding?.projectsRecyclerView?.submitRenderables(renderCont, null)
                        updateContent()
                    }
                }
            }
            21 ->{
                // Restricts the query to the given transaction ids
                val query = input as RealmQuery<*>
                query.`in`(
                        "transactionId",
                        (re as List<String>).toTypedArray()
                )
            }
            22 ->{
                val event = input as SubscriptionEvent
                with(re as PlusSubscriptionDialog) {
                    when (event) {
                        is GoToBuySubscriptionEvent -> {
                            purchaseCallbacks.onNavigate(event.planId, navigationOrigin)
                        }
                        is GoToCancelSubscriptionEvent -> {
                            dismiss()
                            purchaseCallbacks.onCancel()
                        }
                    }
                }
            }
            23 ->{
                // Touch actions go to dispatchTouchEvent, everything else to dispatchGenericMotionEvent
                return if ((input as MotionEvent).actionMasked in listOf(
                                MotionEvent.ACTION_DOWN,
                                MotionEvent.ACTION_UP,
                                MotionEvent.ACTION_MOVE,
                                MotionEvent.ACTION_CANCEL,
                                MotionEvent.ACTION_OUTSIDE,
                                MotionEvent.ACTION_POINTER_DOWN,
                                MotionEvent.ACTION_POINTER_UP
                        )) {
                    with(re as View) {
                        dispatchTouchEvent(input)
                    }
                } else with(re as View) {
                    dispatchGenericMotionEvent(input)
                }
            }
            else ->{
                // A disabled action is skipped, not saved for later. It runs only if enabled is
                // true when the value arrives.
                with(re as DeferredAction) {
                    if (enabled) {
                        action()
                    }
                }
            }
        }
        // Every branch except type 23 ends here, so an observer or caller always gets Unit back.
        return Unit
    }
}
