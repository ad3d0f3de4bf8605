/*
 * Runs one of many callbacks through a single function object: each instance is built with a
 * receiver and a branch number, and invoke casts both the receiver and its argument to the types
 * that branch expects, then runs that branch's UI, Compose, Rx or Realm action. Branches 0 to 18
 * each handle one case, and any other number falls through to the pointer-hover traversal visitor.
 * Every branch but the last returns Unit, while the last returns a traversal action. The casts are
 * unchecked, so a receiver or argument of the wrong type for the chosen branch throws
 * ClassCastException. The file-level suppression lets the code reach internal members of the
 * libraries it drives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import app.callbacks.k
import app.util.LibraryInternals
import androidx.compose.ui.layout.LayoutCoordinates
import io.reactivex.rxjava3.core.Single
import androidx.compose.ui.node.TraversableNode
import androidx.compose.foundation.text.LegacyTextFieldState
import app.binding.WishListDetailEmptyBinding
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import commentactions.EditComment
import commentactions.NewComment
import coursepresentation.CoursePresentationState
import mivero.MiveRoData
import downloadevents.DownloadsClosed
import downloadevents.DownloadsEvent
import downloadevents.DownloadsUnavailable
import downloadevents.StorageFull
import follow.FollowingState
import follow.NotFollowingState
import follow.ProfileLoaded
import io.realm.Case
import io.realm.RealmQuery
import kotlin.jvm.internal.Ref
import loginstate.LoginCompleted
import loginstate.LoginInProgress
import loginstate.LoginState
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.buttons.Button
import org.dalririx.courses_landing.course_presentation.presentation.view.CoursePresentationFragment
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.courses_landing.alsalor.presentation.views.AlsalorBundlePurchaseDialog
import org.dalririx.courses_projects.presentation.view.SelvoLiaProjectsFragment
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.libraries.endless_viewpager.EndLessAdapter
import org.dalririx.libraries.endless_viewpager.EndLessHolderFactory
import org.dalririx.libraries.endless_viewpager.EndLessTabLayout
import org.dalririx.libraries.endless_viewpager.EndLessViewPager
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialog
import org.dalririx.plus.subscription.manage.presentation.ui.ReplaceCreditCardFragment
import org.dalririx.plus.subscription.payment.presentation.ui.PaymentMainActivity
import org.dalririx.plus_wallet.presentation.view.PlusWalletDialog
import org.dalririx.profile.presentation.customview.ProfileToolbarOverlay
import org.dalririx.progress.ProgressView
import org.dalririx.projects.presentation.dravetia.view.CommentEditorView
import org.dalririx.selvolia.presentation.view.TaskContentActivity
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetDialogFragment
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity
import pagers.EndlessTabPageCallback
import payment.PaymentProgress
import planviews.createPlanViewHolder
import profileview.ProfileFollowView
import projectevents.ProjectsError
import replacecard.ReplaceCardEvent
import replacecard.ReplaceCardState
import responses.UnfollowResultCallbacks
import rxcallbacks.FollowCallbacks
import rxresults.FollowResultCallbacks
import rxschedulers.observeWith
import rxschedulers.subscribeInBackground
import shared.UnfollowCallbacks
import subscriptionplans.PlanCarouselState
import tabstrategies.TabConfigurationCallbacks
import tracking.AnalyticsChannel
import viewext.hide
import viewext.show
import viewext.showConnectionError
import viewext.showIconToast
import viewext.submitItems
import wallet.WalletLoading
import wallet.WalletReady
import plus.wallet.WalletState
import wishlist.WishListContent
import wishlist.WishListDetailState
import wishlist.WishListEmpty
import io.reactivex.rxjava3.internal.functions.Functions
import androidx.compose.ui.input.pointer.PointerHoverIconModifierNode
import androidx.compose.ui.unit.IntSize
import app.observers.videoSettingsViewModelOf

/**
 * receiver and branch are fixed at construction, and branch alone decides which of the when cases
 * runs on every later invoke.
 */
class EventDispatchLambda(
  val receiver: Any,
  val branch: Int,
) : (Any?) -> Any {
  /**
   * Callers that need a TraverseDescendantsAction back must build the instance with a branch
   * outside 0..18; all the numbered branches return Unit.
   */
  override fun invoke(p1: Any?): Any {
    when (branch) {
      0 -> {
        p1 as ReplaceCardEvent
        val this_ = receiver
        this_ as ReplaceCreditCardFragment

        // Completed passes a ReplaceCardState with both flags true to k on the view model's state,
        // and ButtonEnabled copies its enabled flag onto the button; any other event subtype has
        // no effect.
        when(p1) {
          is ReplaceCardEvent.Completed -> this_.viewModel.value.state.k(ReplaceCardState(true, true))
          is ReplaceCardEvent.ButtonEnabled -> (this_.binding.button as Button).isEnabled = p1.enabled
        }

        return Unit
      }
      1 -> {
        p1 as WishListDetailState

        val this_ = receiver
        this_ as WishListDetailActivity

        // The two cases are mirror images, so only one of the empty layout and the list is visible
        // after each state; only the content case submits items to the list.
        when(p1) {
          is app.wishlist.EmptyState -> {
            show((this_.binding.p as WishListDetailEmptyBinding).p as ConstraintLayout)
            hide(this_.binding.q as RecyclerView)
          }

          is WishListContent -> {
            hide((this_.binding.p as WishListDetailEmptyBinding).p as ConstraintLayout)
            show(this_.binding.q as RecyclerView)
            submitItems(this_.binding.q as RecyclerView, p1.items, null)
          }
        }

        return Unit
      }
      2 -> {
        p1 as LayoutCoordinates

        val this_ = receiver

        this_ as LegacyTextFieldState
        // If layoutResult is null, the new value is dropped.
        this_.layoutResult?.decorationBoxCoordinates = p1

        return Unit
      }
      3 -> {
        p1 as MiveRoData
        val this_ = receiver

        this_ as MiveRoActivity

        // Only the course field of the incoming data is used.
        this_.binding.CPreviewMiveRo.setCourse(p1.course)

        return Unit
      }
      4 -> {
        p1 as View

        val this_ = receiver

        this_ as ProfileToolbarOverlay

        // The clicked view is not used, and a null listener makes the click do nothing.
        this_.toolbarOverlayListener?.revealShareMenuItem()
        return Unit
      }
      5 -> {
        p1 as View

        val this_ = receiver

        this_ as ProfileFollowView

        val viewModel = this_.viewModel

        // The current follow state picks the action: NotFollowingState sends a follow request and
        // FollowingState sends an unfollow. Both need a loaded profile, and without a user id the
        // click returns early, before any request or analytics event.
        when (viewModel.followState.value) {
          is NotFollowingState -> {
            val user = (viewModel.profileState.value as? ProfileLoaded)?.user?.id ?: return Unit
            val followUseCase = viewModel.followUseCase
            // The repository call is wrapped by subscribeInBackground and then observeWith using
            // the use case's schedulers. The resulting subscription is added to the view model's
            // disposables.
            val request = observeWith(
              subscribeInBackground(followUseCase.repository.followUser(user)),
              followUseCase.schedulers,
            )
            // Errors go to Functions.ON_ERROR_MISSING, which in RxJava hands them to
            // RxJavaPlugins.onError instead of to a handler here.
            viewModel.disposables.add(
              request.doOnSubscribe(FollowCallbacks(viewModel, 12))
                .subscribe(FollowResultCallbacks(viewModel, 9), Functions.ON_ERROR_MISSING)
            )
            // The event is tracked right after subscribing, before the request has a result, so it
            // is recorded even if the follow later fails.
            viewModel.analytics.tracker.trackEvent(AnalyticsChannel, "user_followed", Pair("followed_user_id", user))
          }

          is FollowingState -> {
            val user = (viewModel.profileState.value as? ProfileLoaded)?.user?.id ?: return Unit
            val unfollowUseCase = viewModel.unfollowUseCase
            val request = observeWith(
              subscribeInBackground(unfollowUseCase.repository.unfollowUser(user)),
              unfollowUseCase.schedulers,
            )
            viewModel.disposables.add(
              request.doOnSubscribe(UnfollowCallbacks(viewModel, 5))
                .subscribe(UnfollowResultCallbacks(viewModel, 8), Functions.ON_ERROR_MISSING)
            )
            // It mirrors the follow event and uses the same followed_user_id key, so both events
            // carry the user id under one name.
            viewModel.analytics.tracker.trackEvent(AnalyticsChannel, "user_unfollowed", Pair("followed_user_id", user))
          }
          // A hidden button, or one whose state is not known yet, does nothing.
          else -> Unit
        }

        return Unit
      }
      6 -> {
        p1 as View
        val this_ = receiver
        this_ as AlsalorBundlePurchaseDialog
        // The dialog is dismissed first, and then the optional listener and the view model are
        // told of the close, in that order.
        this_.dismiss()
        this_.listener?.onPurchaseDialogClosed()
        this_.viewModel.onCloseClicked()
        return Unit
      }
      7 -> {
        p1 as PaymentProgress
        val this_ = receiver
        this_ as PaymentMainActivity
        // The three conditions cover every combination of the two flags. Active and completed
        // fades the loader out, active but not completed fades it in over 3000L, and inactive
        // hides it without animation. For example, active=true with completed=false starts the
        // fade-in.
        when {
          p1.active && p1.completed -> (this_.binding.CProgressViewPaymentMain as ProgressView).hideWithFadeOut()
          p1.active && !p1.completed -> (this_.binding.CProgressViewPaymentMain as ProgressView).loadWithFadeIn(3000L)
          !p1.active -> (this_.binding.CProgressViewPaymentMain as ProgressView).concealSilently()
        }
        return Unit
      }
      8 -> {
        p1 as View
        val this_ = receiver
        this_ as TaskContentActivity
        this_.finish()
        return Unit
      }
      9 -> {
        p1 as IntSize
        val this_ = receiver
        this_ as androidx.compose.ui.window.PopupLayout
        (this_ as androidx.compose.ui.window.PopupLayout).popupContentSize = p1
        // The size is stored before updatePosition runs, so the position is computed from the new
        // content size.
        this_.updatePosition()
        return Unit
      }
      10 -> {
        p1 as CoursePresentationState
        val this_ = receiver
        this_ as CoursePresentationFragment
        // A missing binding throws NullBindingException instead of skipping the update.
        val binding = this_.viewBinding ?: throw NullBindingException
        submitItems(binding.RvCoursePresentation as RecyclerView, p1.renderables, null)
        return Unit
      }
      11 -> {
        p1 as String
        val this_ = receiver
        this_ as CustomPlayerView
        // The string argument is passed unchanged as the quality to switch to.
        this_.videoSettingsViewModelOf().qualitySelector.player.changeVideoQuality(p1)
        return Unit
      }
      12 -> {
        p1 as LoginState
        val this_ = receiver
        this_ as LoginBottomSheetDialogFragment
        // Any other login state leaves the progress indicator as it is.
        when (p1) {
          is LoginInProgress -> this_.showProgress()
          is LoginCompleted -> this_.hideProgress()
        }
        return Unit
      }
      13 -> {
        p1 as WalletState
        val this_ = receiver
        this_ as PlusWalletDialog
        // WalletReady hides the progress at once and WalletLoading fades it in over 1000L; any
        // other state changes nothing.
        when (p1) {
          WalletReady -> (this_.binding.progressView as ProgressView).concealSilently()
          WalletLoading -> (this_.binding.progressView as ProgressView).loadWithFadeIn(1000L)
          else -> Unit
        }
        return Unit
      }
      14 -> {
        p1 as DownloadsEvent?
        p1 ?: return Unit

        val this_ = receiver
        this_ as DownloadLessonsActivity

        when (p1) {
          DownloadsUnavailable -> showConnectionError(this_)
          StorageFull -> showIconToast(this_.getString(R.string.downloads_storage_space_not_available), this_, R.drawable.ic_status_downloaded, 2)
          DownloadsClosed -> this_.closeDownloads()
        }

        return Unit
      }
      15 -> {
        p1 as View
        receiver as CommentEditorView

        val content = receiver.content

        // The trimmed editor text becomes the comment body, and whether content.text is empty
        // chooses the action. For example, content.text "old" with editor text "  hi " passes
        // EditComment("hi", "old") to k, while a null content.text passes NewComment("hi"). The
        // two conditions are complementary, so exactly one of them fires.
        with(receiver.binding.EtContentCommentEditor.text.toString().trim()) {

          when {
            content.text.isNullOrEmpty().not() ->
              content.mutableState.k(EditComment(this ?: "", content.text ?: ""))
            content.text.isNullOrEmpty() ->
              content.mutableState.k(NewComment(this ?: ""))
          }
        }
        return Unit
      }
      16 -> {
        p1 as ProjectsError

        val this_ = receiver
        this_ as SelvoLiaProjectsFragment

        // Fragment.context is null when the fragment is not attached, and in that case no error is
        // shown.
        this_.context?.let {
          showConnectionError(it)
        }

        return Unit
      }
      17 -> {
        p1 as RealmQuery<*>
        val this_ = receiver
        // In this branch the receiver is the token string itself. The result of equalTo is not
        // kept, so the condition is added to the p1 query that the caller holds.
        this_ as String
        // Restricts the query to the given transaction token
        p1.equalTo("transactionToken", this_, Case.SENSITIVE)
        return Unit
      }
      18 -> {
        p1 as PlanCarouselState
        val this_ = receiver
        this_ as PlusSubscriptionDialog

        // The carousel is rebuilt from the state on each call. The plans go into an endless
        // adapter whose holders come from createPlanViewHolder, and the title is set last.
        val carousel = this_.binding.CCarouselSelectPlanDialogPlusSubscription
        val viewPager = carousel.viewPager as EndLessViewPager
        val tabLayout = carousel.tabLayout as EndLessTabLayout
        val createEndlessViewHolder = ::createPlanViewHolder
        val pagerBinding = viewPager.pagerBinding

        (pagerBinding.pager as ViewPager2).adapter =
          EndLessAdapter(p1.plans, EndLessHolderFactory(createEndlessViewHolder))
        val pager = pagerBinding.pager as ViewPager2
        // TabLayoutMediator.attach requires the pager to already have an adapter, which is why the
        // adapter is assigned before this line.
        TabLayoutMediator(tabLayout, pager, TabConfigurationCallbacks(2)).attach()
        // EndlessTabPageCallback follows page changes on the pager, and setCurrentItem(1, false)
        // then jumps to position 1 without a smooth scroll.
        pager.registerOnPageChangeCallback(EndlessTabPageCallback(pager, tabLayout))
        pager.setCurrentItem(1, false)

        (carousel.titleView as TextView).text = p1.title
        return Unit
      }
      else -> {
        p1 as PointerHoverIconModifierNode
        val this_ = receiver
        this_ as Ref.ObjectRef<Any?>

        // Traversal continues by default; only a node with both cursorInBoundsOfNode and overrideDescendants set makes its subtree be
        // skipped, and any node with cursorInBoundsOfNode set is stored in element first.
        var result = TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
        if (LibraryInternals.get(p1, "cursorInBoundsOfNode") as Boolean) {
          // Each visited node whose cursor is in bounds overwrites element, so after the traversal
          // it holds the last such node reached.
          this_.element = p1
          if (p1.overrideDescendants) {
            result = TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
          }
        }
        return result
      }
    }
  }

}
