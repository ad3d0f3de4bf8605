/*
 * Dispatches callbacks and LiveData values from many screens through one class: each instance
 * pairs a receiver object with an integer tag, and invoke switches on that tag, casts the receiver
 * and the incoming value to the types that branch expects, and acts on them. Most branches react
 * to view state or events by changing views, showing dialogs or toasts, posting to view models, or
 * sending analytics events, and then return Unit. The tag 1 and tag 4 branches return a computed
 * value instead. A receiver or value of the wrong type for its tag fails with a ClassCastException
 * at the cast, so whoever builds an instance must pair the tag with a matching receiver and value
 * kind. Any tag from 22 upward, and any negative tag, falls through to the DiscoverFragment
 * branch.
 */
package app.observers

import androidx.lifecycle.Observer
import android.animation.LayoutTransition
import android.content.DialogInterface
import android.widget.EditText
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.action.NavigateBackAction
import app.action.OpenCoursePreviewAction
import app.action.PurchaseEvent
import app.action.StartPurchase
import app.analytics.TrackerHolder
import app.animations.ViewAnimationEndAction
import app.billing.BillingProcessCanStart
import app.billing.BillingProcessFinished
import app.billing.BillingProcessIdle
import app.billing.BillingProcessStarted
import app.billing.BillingProcessState
import project.comment.events.ProjectCommentEvent
import app.comments.ui.ImageCarouselViewHolder
import app.courses.directory.GoToMiveRo
import app.courses.directory.GoToSelvoLia
import app.courses.directory.SearchResultsEventBase
import app.courses.filter.ApplyAreaFilterAction
import app.courses.filter.FilterLanguagesAction
import app.courses.mapper.ProductAttributes
import app.credits.CreditRedemptionParams
import app.credits3.TelvaDexOrderConsumer
import app.credits3.RedeemPlusCreditViewModel
import app.editor.DialogCallback
import app.editor.RetryCallback
import app.editor.ScrollAction
import app.effects.ViewFadeEndAction
import app.feed.ContentListOps
import app.listevents.AdditionEventCompanion
import app.listevents.RemovalEventCompanion
import app.listevents.WishListEvent
import app.login.LoginViewEvent
import app.purchase9.NonceResult
import app.projectview.model.ProjectViewBackEvent
import app.projectview.model.ProjectViewEvent
import app.projectview.model.ProjectViewRefreshEvent
import app.projectview.model.ShareProjectUrlEvent
import app.projectview.model.ViewOwnerUserProfileEvent
import app.purchase.BriraVioPurchaseDomain
import app.purchase.CoursePurchaseDomain
import app.purchase.CreditsPackPurchaseDomain
import app.purchase.UncompletedPurchaseInfo
import app.purchase6.PurchaseHelpUserDataViewState
import app.purchase11.PurchaseMappers
import app.course4.PurchaseStartParams
import app.course4.TrackingSource
import app.state.ClearEditorEvent
import app.state.ClearEvent
import app.state.DefaultEditorEvent
import app.state.DefaultState
import app.state.EditorDragImageDeleted
import app.state.EditorDragImageEnded
import app.state.EditorDragImageStarted
import app.state.EditorDragNoop
import app.state.EditorDragReset
import app.state.EditorDragTextDeleted
import app.state.EditorDragTextEnded
import app.state.EditorDragTextStarted
import app.state.EmptyState
import app.state.ErrorState2
import app.state.LoadingState
import app.state.PublishButtonVisibilityEvent
import app.state.RefreshEvent
import app.state.RetryEvent
import app.state.ViewState
import app.subscription.state.PlanState
import dispatch.ViewTask
import app.textfield.RangeSliderState
import app.textfield.ValueConsumer
import app.tracking.LandingCourseTracker
import analytics.AnalyticsEvents
import types.Platform
import app.tracking.providers.CampaignAnalyticsEvents
import app.ui.actions2.ViewAction
import app.ui.animateBackgroundTo
import app.ui.animateCardScale
import app.ui.animateLayoutTransition
import app.ui.fadeOut
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible
import app.ui.shareText
import app.ui.showAlertDialog
import app.ui.showToastDefault
import app.ui.submitRenderables
import app.ui.zoomIn
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import io.realm.Case
import io.realm.RealmQuery
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.buttons.Button
import org.dalririx.community.presentation.view.EditorDialog
import org.dalririx.courses_landing.course_detail.presentation.view.DetailCourseDialog
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.courses_landing.teacher_bio.presentation.view.TeacherBioDialog
import org.dalririx.discover.presentation.views.DiscoverFragment
import org.dalririx.payments.billing.presentation.dialogs.PurchaseHelpDialog
import org.dalririx.payments.credits.ui.dialogs.BuyCreditPacksBottomSheetDialogFragment
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.plus.subscription.manage.presentation.ui.UpgradeSubscriptionFragment
import org.dalririx.plus.subscription.payment.presentation.ui.YourPurchaseFragment
import org.dalririx.progress.ProgressView
import org.dalririx.projects.presentation.dravetia.view.DraveTiaActivity
import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import org.dalririx.search.presentation.views.SearchFilterDialog
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetModalDialogFragment
import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog

// Shared callback whose behaviour is selected by [tag]; [receiver] is the object it acts on.
class EventHandler(@JvmField val receiver: Any?, @JvmField val tag: Int) : Lambda<Any?>(1), Function1<Any?, Any?>, Observer<Any?> {
    /** As a LiveData observer: each value runs the same branch. */
    override fun onChanged(value: Any?) {
        // The result of invoke is dropped here, so the value returned by the tag 1 and tag 4
        // branches only reaches callers that invoke this object directly as a function.
        invoke(value)
    }

    /**
     * p1 is the event, state or value for the chosen branch. The return value is that branch's
     * result, or Unit for branches that only cause side effects.
     */
    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> {
                // Tag 0: handles events from the project viewer screen. Each handled
                // ProjectViewEvent subtype maps to one UI reaction, and any other subtype does
                // nothing.
                val activity = receiver as ProjectActivity
                val i = p1 as ProjectViewEvent
                // The listener has an empty body, so tapping the dialog's positive button runs no
                // extra code here.
                val positiveListener = { _: DialogInterface, _: Int -> }

                when (i) {
                    // A refresh event shows a dialog with the no-connection message and a
                    // try-again button label, and no title.
                    ProjectViewRefreshEvent -> showAlertDialog(activity, null, activity.getString(R.string.projectview_no_connection), activity.getString(R.string.projectview_try_again), positiveListener)
                    // The same string resource id is passed both as the first argument and,
                    // resolved to text, as the message. 5000 is passed as the duration argument.
                    ProjectViewBackEvent -> activity.snackBarManager.value.show(
                        R.string.general_issue_with_project,
                        activity.binding.a as ConstraintLayout,
                        activity.getString(R.string.general_issue_with_project),
                        5000)

                    is ShareProjectUrlEvent -> shareText(activity, i.urlToShare)
                    is ViewOwnerUserProfileEvent -> activity.detailsViewModel.openUserProfile(i.userId)
                    else -> {}
                }
                Unit
            }

            // Tag 1: the receiver is a list of single-argument functions, applied from right to
            // left. The last function runs first on p1, and each earlier function receives the
            // result of the one after it. Example: with [f, g] the result is f(g(p1)). An empty
            // list returns p1 unchanged.
            1 -> {
                (receiver as ArrayList<*>).foldRight(p1) { it, acc -> (it as Function1<Any?, Any?>)(acc) }
            }

            2 -> {
                // Tag 2: renders plan states for the subscription upgrade screen and tells the
                // view model, through postResult, whether the result is empty.
                val plan = p1 as PlanState
                val fragment = receiver as UpgradeSubscriptionFragment
                when (plan) {
                    is PlanState.PlanLoading -> { fragment.upgradeViewModel.postResult(false); fragment.showDialog() }
                    is PlanState.PlanEmpty -> fragment.upgradeViewModel.postResult(true)
                    is PlanState.PlanSuccess -> {
                        // A successful load clears the empty flag before the list and the button
                        // are updated.
                        fragment.upgradeViewModel.postResult(false)
                        // The binding is null when the fragment has no view, and then
                        // NullBindingException is thrown. The binding is read again two lines
                        // below, and that second read is checked the same way.
                        val binding = fragment.binding ?: throw NullBindingException
                        (binding.first as RecyclerView).submitRenderables(plan.renderables, null)
                        // The upgrade button is enabled only when the plan state allows an
                        // upgrade.
                        val buttonBinding = fragment.binding ?: throw NullBindingException
                        (buttonBinding.second as Button).isEnabled = plan.isUpgradePlanEnabled
                    }
                    else -> {}
                }
                Unit
            }

            3 -> {
                // Tag 3: fills the purchase help form with a prewritten support message built from
                // the buyer's data and the dialog's purchase and transaction ids.
                val dialog = receiver as PurchaseHelpDialog
                val buyerInfo = p1 as PurchaseHelpUserDataViewState
                // A missing purchase id or transaction id becomes an empty string, so the format
                // string still receives all four arguments.
                val purchaseId = dialog.purchaseIdText ?: ""
                val transactionId = dialog.transactionIdText ?: ""
                // If the dialog has no binding, for example because its view is gone, the text is
                // not set and the branch does nothing.
                val binding = dialog.binding
                if (binding != null) {
                    // The format arguments are passed in this order: user name, purchase id,
                    // transaction id, email.
                    val contactSupportMessage = dialog.getString(R.string.support_contact_support_message, buyerInfo.userName, purchaseId, transactionId, buyerInfo.email)
                    (binding.p as EditText).setText(contactSupportMessage)
                }
                Unit
            }

            4 -> {
                // Tag 4: moves the slider's start thumb by the drag delta in p1, clamped so the
                // thumb stays between 0 and the end thumb. The branch returns the delta that was
                // actually applied.
                val state = receiver as RangeSliderState
                var diff = (p1 as Number).toFloat()
                // Example: start at 30, end at 80, delta 70 gives a target of 100, which is past
                // the end, so the delta becomes 50 and the thumb stops at 80.
                val target = state.startThumb.position + diff
                // A target exactly equal to the end thumb position is allowed, so the start thumb
                // may reach the end thumb.
                if (target > state.endThumb.position) {
                    diff = state.endThumb.position - state.startThumb.position
                } else if (target < 0f) {
                    // Example: start at 30 with delta -40 gives a target of -10, so the delta
                    // becomes -30 and the thumb lands on 0.
                    diff = -state.startThumb.position
                }
                // The value returned below is the clamped delta, not the delta the caller passed
                // in.
                state.startThumb.position = state.startThumb.position + diff
                diff
            }

            5 -> {
                // Tag 5: handles purchase events from the MiveRo course landing activity, either
                // as failures or as purchase starts.
                val event = p1 as PurchaseEvent
                val activity = receiver as MiveRoActivity
                when (event) {
                    is NavigateBackAction, is OpenCoursePreviewAction -> {
                        // Both NavigateBackAction and OpenCoursePreviewAction are handled as
                        // failures: a dialog with an empty title reports that the landing failed
                        // to load.
                        showAlertDialog(activity, "", activity.getString(R.string.failed_to_load_course_landing), activity.getString(R.string.projectview_try_again), { _: DialogInterface, _: Int -> })
                        // The failure is tracked as payment_error with store as the source. The
                        // error name is the event's simple class name, or an empty string when
                        // that name is null.
                        val tracking = activity.landingViewModel.miveRoTracking
                        tracking.tracker.track(
                            AnalyticsEvents,
                            "payment_error",
                            "error_source" to "store",
                            "error_name" to (event::class.simpleName ?: "")
                        )
                    }
                    is StartPurchase -> {
                        // Analytics for the purchase start depend on the domain type, but the
                        // purchase flow launched after this when block runs for every domain type.
                        val tracking = activity.landingViewModel.miveRoTracking
                        val purchaseDomain = event.purchaseDomain
                        when (purchaseDomain) {
                            is CoursePurchaseDomain -> {
                                // The mapper's result is cast to PurchaseStartParams, and every
                                // tracking field below is read from it.
                                val params = PurchaseMappers.courseDomainMapper(purchaseDomain) as PurchaseStartParams
                                // Every purchase started from this branch is tracked with the
                                // course landing source as its origin.
                                val origin = TrackingSource.COURSE_LANDING.toTrackingValue()
                                val tracker = tracking.tracker
                                // Course purchases report product_type from the params,
                                // number_of_packs as 0, an empty promotion code and an empty
                                // payment method list. A null packId is sent as an empty string.
                                tracker.track(
                                    AnalyticsEvents,
                                    "payment_process_started",
                                    "origin" to origin,
                                    "event_sender" to Platform.android,
                                    LandingCourseTracker.trackingPair(params.areaIds, "area_ids"),
                                    LandingCourseTracker.trackingPair(params.courseId, "course_id"),
                                    LandingCourseTracker.trackingPair(params.courseType, "product_type"),
                                    LandingCourseTracker.trackingPair(params.courseTitleEn, "product_name"),
                                    LandingCourseTracker.trackingPair(params.categoryId, "category_id"),
                                    LandingCourseTracker.trackingPair(params.categoryName, "category_name"),
                                    LandingCourseTracker.trackingPair(params.subtitleLanguages, "subtitle_language"),
                                    LandingCourseTracker.trackingPair(params.audioLanguage, "audio_language"),
                                    LandingCourseTracker.trackingPair(params.audioLanguage, "original_language"),
                                    LandingCourseTracker.trackingPair(params.courseTotalDuration, "course_total_duration_sec"),
                                    LandingCourseTracker.trackingPair(params.coursePositiveReviewsPct, "course_positive_reviews_pct"),
                                    LandingCourseTracker.trackingPair(params.courseTotalReviews, "course_total_reviews"),
                                    LandingCourseTracker.trackingPair(params.courseNumberOfStudents, "course_number_of_students"),
                                    LandingCourseTracker.trackingPair(params.courseEducationalLevel, "course_level"),
                                    LandingCourseTracker.trackingPair(params.courseLessonsCount, "course_number_of_lessons"),
                                    LandingCourseTracker.trackingPair(params.realPrice, "real_price"),
                                    LandingCourseTracker.trackingPair(params.finalPrice, "final_price"),
                                    LandingCourseTracker.trackingPair(params.originalPrice, "original_price"),
                                    LandingCourseTracker.trackingPair(params.salePrice, "sale_price"),
                                    LandingCourseTracker.trackingPair(params.teacherId, "teacher_id"),
                                    LandingCourseTracker.trackingPair(params.packId ?: "", "pack_id"),
                                    LandingCourseTracker.trackingPair(params.teacherName, "teacher_name"),
                                    "price_user_currency" to params.realPrice,
                                    "sale_price_user_currency" to params.finalPrice,
                                    "price_usd" to params.originalPrice,
                                    "sale_price_usd" to params.salePrice,
                                    "number_of_packs" to 0,
                                    "promotion_code" to "",
                                    "payment_methods_ready_to_use" to emptyList<Any>()
                                )
                                // Only course purchases also send the campaign appPurchaseStart
                                // event. Its payment method, status and campaign-id entries are
                                // sent as null.
                                tracker.track(
                                    CampaignAnalyticsEvents,
                                    "appPurchaseStart",
                                    "category_id" to params.categoryId,
                                    "area_ids" to params.areaIds,
                                    "course_id" to params.courseId,
                                    "audio_language" to params.audioLanguage,
                                    "sale_price" to params.salePrice,
                                    "original_price" to params.originalPrice,
                                    "course_type" to params.courseType,
                                    "payment_method" to null,
                                    "purchase_event_status" to null,
                                    "INCLUDE_CAMPAIGN_ID" to null
                                )
                            }
                            is BriraVioPurchaseDomain -> {
                                // Pack purchases use the pack mapper and report product_type as
                                // the fixed text pack and number_of_packs as 1. They send no
                                // campaign event.
                                val params = PurchaseMappers.packDomainMapper(purchaseDomain) as PurchaseStartParams
                                val origin = TrackingSource.COURSE_LANDING.toTrackingValue()
                                tracking.tracker.track(
                                    AnalyticsEvents,
                                    "payment_process_started",
                                    "origin" to origin,
                                    "event_sender" to Platform.android,
                                    LandingCourseTracker.trackingPair(params.areaIds, "area_ids"),
                                    LandingCourseTracker.trackingPair(params.courseId, "course_id"),
                                    LandingCourseTracker.trackingPair("pack", "product_type"),
                                    LandingCourseTracker.trackingPair(params.courseTitleEn, "product_name"),
                                    LandingCourseTracker.trackingPair(params.categoryId, "category_id"),
                                    LandingCourseTracker.trackingPair(params.categoryName, "category_name"),
                                    LandingCourseTracker.trackingPair(params.subtitleLanguages, "subtitle_language"),
                                    LandingCourseTracker.trackingPair(params.audioLanguage, "audio_language"),
                                    LandingCourseTracker.trackingPair(params.audioLanguage, "original_language"),
                                    LandingCourseTracker.trackingPair(params.courseTotalDuration, "course_total_duration_sec"),
                                    LandingCourseTracker.trackingPair(params.coursePositiveReviewsPct, "course_positive_reviews_pct"),
                                    LandingCourseTracker.trackingPair(params.courseTotalReviews, "course_total_reviews"),
                                    LandingCourseTracker.trackingPair(params.courseNumberOfStudents, "course_number_of_students"),
                                    LandingCourseTracker.trackingPair(params.courseEducationalLevel, "course_level"),
                                    LandingCourseTracker.trackingPair(params.courseLessonsCount, "course_number_of_lessons"),
                                    LandingCourseTracker.trackingPair(params.realPrice, "real_price"),
                                    LandingCourseTracker.trackingPair(params.finalPrice, "final_price"),
                                    LandingCourseTracker.trackingPair(params.originalPrice, "original_price"),
                                    LandingCourseTracker.trackingPair(params.salePrice, "sale_price"),
                                    LandingCourseTracker.trackingPair(params.teacherId, "teacher_id"),
                                    LandingCourseTracker.trackingPair(params.packId ?: "", "pack_id"),
                                    LandingCourseTracker.trackingPair(params.teacherName, "teacher_name"),
                                    "price_user_currency" to params.realPrice,
                                    "sale_price_user_currency" to params.finalPrice,
                                    "price_usd" to params.originalPrice,
                                    "sale_price_usd" to params.salePrice,
                                    "number_of_packs" to 1,
                                    "promotion_code" to "",
                                    "payment_methods_ready_to_use" to emptyList<Any>()
                                )
                            }
                            is CreditsPackPurchaseDomain -> {}
                            is UncompletedPurchaseInfo -> {}
                            else -> {}
                        }
                        // The activity is passed inside a WeakReference, so the billing manager's
                        // reference alone does not keep the activity reachable. Credits pack and
                        // uncompleted purchase domains also reach this call, without sending any
                        // analytics.
                        activity.billingManager.launchPurchaseFlow(WeakReference(activity), purchaseDomain)
                    }
                    else -> {}
                }
                Unit
            }

            // Tag 6: the dialog dismisses itself using the tag string DetailCourseDialog.
            6 -> {
                (receiver as DetailCourseDialog).dismissDialogByTag("DetailCourseDialog")
                Unit
            }

            // Tag 7: same as tag 6, for the teacher bio dialog and its tag string.
            7 -> {
                (receiver as TeacherBioDialog).dismissDialogByTag("TeacherBioDialog")
                Unit
            }

            // Tag 8: applies the content editor's view states and drag events to the editor
            // dialog. Singleton states are matched by equality and data-carrying events by type.
            // The first matching case wins, and any other value does nothing.
            8 -> {
                val state = p1 as ViewState
                val dialog = receiver as EditorDialog
                when {
                    // The layout transition is removed so that hiding the button is not animated,
                    // and a fresh LayoutTransition is set afterwards so later layout changes
                    // animate again.
                    state == ErrorState2 -> {
                        dialog.binding.rootLayout.layoutTransition = null
                        dialog.binding.button.setGone()
                        dialog.binding.rootLayout.layoutTransition = LayoutTransition()
                    }
                    state == LoadingState -> {
                        // Removes layout animation, then posts ScrollAction after 100 ms. If the
                        // binding is already gone, nothing is posted.
                        dialog.binding.rootLayout.layoutTransition = null
                        dialog.bindingOrNull?.rootLayout?.postDelayed(ScrollAction(dialog, 0), 100L)
                    }
                    state == DefaultState -> {
                        // After a successful publish, the progress view switches to its loaded
                        // state and a success dialog offers done (DialogCallback) and cancel
                        // (ViewAction with tag 4).
                        dialog.binding.progress.showLoadedState()
                        val context = dialog.context
                        // The context is null once the dialog is detached. In that case the
                        // success dialog is skipped, but the progress update above still happens.
                        if (context != null) {
                            showAlertDialog(context, null, dialog.getString(R.string.content_editor_publish_success), dialog.getString(R.string.content_editor_publish_done),
                                DialogCallback(dialog), dialog.getString(R.string.content_editor_publish_cancel), ViewAction(dialog, 4))
                        }
                    }
                    state is PublishButtonVisibilityEvent -> {
                        // The publish button follows the visibility flag carried by the event.
                        dialog.updatePublishButton(state.showButton)
                    }
                    // ViewTask with tag 1 is posted after 700 ms, and only while the dialog's root
                    // view still exists.
                    state == DefaultEditorEvent -> dialog.bindingOrNull?.root?.postDelayed(ViewTask(dialog, 1), 700L)
                    // Publishing failed: a toast is shown if a context is available, then the
                    // progress view is reset and the dialog is dismissed whether or not the toast
                    // appeared.
                    state == ClearEvent -> {
                        val context = dialog.context
                        if (context != null) {
                            showToastDefault(dialog.getString(R.string.content_editor_publish_failed), context, R.drawable.ic_alert_circle)
                        }
                        dialog.binding.progress.showLoadedState()
                        dialog.dismiss()
                    }
                    // While a text item is dragged, its row in the list is hidden.
                    // findViewHolderForAdapterPosition returns null when that row is not laid out,
                    // and then nothing is hidden.
                    state is EditorDragTextStarted -> {
                        dialog.applyBackgroundColor()
                        val holder = dialog.binding.list.findViewHolderForAdapterPosition(state.adapterPosition)
                        if (holder != null) {
                            holder.itemView.setInvisible()
                        }
                    }
                    // At the end of the drag, the layout change is animated over 150 ms and the
                    // row is shown again if it is still laid out.
                    state is EditorDragTextEnded -> {
                        dialog.binding.rootLayout.animateLayoutTransition(R.layout.dialog_content_editor, 150L)
                        val holder = dialog.binding.list.findViewHolderForAdapterPosition(state.adapterPosition)
                        if (holder != null) {
                            holder.itemView.setVisible()
                        }
                    }
                    state is EditorDragTextDeleted -> {
                        // The row is made visible again before its item is removed from the view
                        // model, so a recycled holder does not stay hidden.
                        val position = state.adapterPosition
                        dialog.binding.list.findViewHolderForAdapterPosition(position)?.itemView?.setVisible()

                        // remove item from list
                        with(dialog.viewModel) {
                            items = ContentListOps.removeItemAt(items, position)
                            // notifyIfEmpty runs right after the list changes, so an editor
                            // emptied by this removal reacts at once.
                            notifyIfEmpty()
                        }

                        // The layout is animated after the model change so that the removal itself
                        // is part of the transition.
                        dialog.binding.rootLayout.animateLayoutTransition(R.layout.dialog_content_editor, 150L)
                    }
                    state is EditorDragImageStarted -> {
                        dialog.applyBackgroundColor()
                        // The parent row is looked up by layout position, while the image inside
                        // the carousel is looked up by adapter position.
                        val parentHolder = dialog.binding.list.findViewHolderForLayoutPosition(state.adapterPositionParent)

                        if (parentHolder != null) {
                            // Only carousel rows are handled. A parent of any other holder type is
                            // ignored.
                            val carouseHolder = parentHolder as? ImageCarouselViewHolder
                            if (carouseHolder != null) {
                                val carouselBinding = carouseHolder.binding
                                // The dragged image inside the carousel's inner RecyclerView is
                                // hidden while it is being dragged.
                                val imageIdx = (carouselBinding.target as RecyclerView).findViewHolderForAdapterPosition(state.adapterPosition)
                                if (imageIdx != null) {
                                    imageIdx.itemView.setInvisible()
                                }

                                val last = carouseHolder.item
                                if (last != null) {
                                    // The view at the last image index is zoomed in during the
                                    // drag. Example: with 3 image renderables, the holder at
                                    // position 2 is used.
                                    val lastView = (carouselBinding.target as RecyclerView).findViewHolderForAdapterPosition(last.imageRenderables.size - 1)?.itemView
                                    if (lastView != null) {
                                        lastView.zoomIn(null, ViewAnimationEndAction(lastView, 7))
                                    }
                                }
                            }
                        }
                    }
                    state is EditorDragImageEnded -> {
                        // Mirrors the drag start: the layout animates, the dragged image becomes
                        // visible again, and the last image view fades out instead of zooming.
                        dialog.binding.rootLayout.animateLayoutTransition(R.layout.dialog_content_editor, 150L)
                        val parentHolder = dialog.binding.list.findViewHolderForLayoutPosition(state.adapterPositionParent)

                        if (parentHolder != null) {
                            val carouseHolder = parentHolder as? ImageCarouselViewHolder
                            if (carouseHolder != null) {
                                val carouselBinding = carouseHolder.binding
                                val imageIdx = (carouselBinding.target as RecyclerView).findViewHolderForAdapterPosition(state.adapterPosition)
                                if (imageIdx != null) {
                                    imageIdx.itemView.setVisible()
                                }

                                // fade out
                                val last = carouseHolder.item
                                if (last != null) {
                                    val lastView = (carouselBinding.target as RecyclerView).findViewHolderForAdapterPosition(last.imageRenderables.size - 1)?.itemView
                                    if (lastView != null) {
                                        lastView.fadeOut(null, ViewFadeEndAction(lastView, 2))
                                    }
                                }
                            }
                        }
                    }
                    state is EditorDragImageDeleted -> {
                        with(dialog.viewModel) {
                            // moveImage receives both the image position and its parent row
                            // position. Its result replaces the view model's list, and
                            // notifyIfEmpty runs right after.
                            items = ContentListOps.moveImage(items, state.adapterPosition, state.adapterPositionParent)
                            notifyIfEmpty()
                        }

                        dialog.binding.rootLayout.animateLayoutTransition(R.layout.dialog_content_editor, 150L)

                        with(dialog.viewModel) {
                            // The image count is decreased by one but never below zero. Example: a
                            // count of 0 stays 0.
                            if (imageCount > 0) {
                                imageCount--
                            }
                        }
                    }
                    state == EditorDragNoop -> {
                        // EditorDragNoop and EditorDragReset form a pair: the first turns the
                        // divider red and scales the card to 1.1, and the second returns the
                        // divider to gray and the card to 1.0. requireContext throws if the dialog
                        // is detached.
                        dialog.binding.divider.animateBackgroundTo(ContextCompat.getColor(dialog.requireContext(), R.color.red2))
                        dialog.binding.card.animateCardScale(1.1f, 1.1f)
                    }
                    state == EditorDragReset -> {
                        dialog.binding.divider.animateBackgroundTo(ContextCompat.getColor(dialog.requireContext(), R.color.gray2))
                        dialog.binding.card.animateCardScale(1.0f, 1.0f)
                    }
                    // Before publishing, a confirm dialog offers start (RetryCallback) and cancel.
                    // Cancel is given no listener.
                    state == RetryEvent -> {
                        val context = dialog.context
                        if (context != null) {
                            showAlertDialog(context, null, dialog.getString(R.string.content_editor_publish_confirm), dialog.getString(R.string.content_editor_publish_start),
                                RetryCallback(dialog), dialog.getString(R.string.content_editor_publish_cancel), null)
                        }
                    }
                    // The button is made invisible and the progress view is shown after a delay of
                    // 2000.
                    state == EmptyState -> {
                        dialog.binding.button.setInvisible()
                        dialog.binding.progress.showAfterDelay(2000L)
                    }
                    // ClearEditorEvent only dismisses the dialog and shows no message, unlike
                    // ClearEvent above.
                    state == ClearEditorEvent -> dialog.dismiss()
                    state == RefreshEvent -> {
                        // Opens the system media picker restricted to images. The result goes to
                        // whatever callback is registered with imagePickerLauncher.
                        dialog.imagePickerLauncher.launch(
                            PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                .build()
                        )
                    }
                }
                Unit
            }

            // Tags 9 and 10 ignore p1 and only invoke the receiver action.
            9 -> {
                (receiver as ApplyAreaFilterAction)()
                Unit
            }
            10 -> {
                (receiver as FilterLanguagesAction)()
                Unit
            }
            // Tag 11: passes p1 to the receiver unchanged.
            11 -> {
                (receiver as ValueConsumer).accept(p1)
                Unit
            }
            12 -> {
                // Tag 12: writes the tracker's configuration into the caller's map in place,
                // overwriting these keys if they already exist.
                val r = p1 as MutableMap<String, Any?>
                r["message"] = "configured"
                val holder = receiver as TrackerHolder
                r["apihost"] = holder.config.apiHost
                val config = holder.config
                r["cdnhost"] = config.cdnHost
                // Example: flushAt 20, flushInterval 30 and two policies give the text at:20
                // int:30 pol:2.
                r["flush"] = "at:${config.flushAt} int:${config.flushInterval} pol:${(config.policies as Collection<*>).size}"
                Unit
            }
            13 -> {
                // Tag 13: an empty nonce shows the fragment's error dialog, and a successful nonce
                // is emitted to purchaseItems as a one-element list.
                val fragment = receiver as YourPurchaseFragment
                when (val result = p1 as NonceResult) {
                    is NonceResult.Empty -> fragment.showErrorDialog()
                    is NonceResult.Success -> {
                        val paymentViewModel = fragment.paymentViewModel
                        paymentViewModel.purchaseItems.onNext(
                            listOf(result.paymentMethodNonce)
                        )
                    }
                    else -> {}
                }
                Unit
            }
            // Tag 14: ignores p1 and dismisses the search filter dialog.
            14 -> {
                (receiver as SearchFilterDialog).dismiss()
                Unit
            }
            15 -> {
                // Tag 15: lets the player's video track selection cover every known resolution,
                // then clears the chosen resolution.
                val resolutionHelper = (receiver as CustomPlayerView).videoSettingsViewModelOf().playerController.resolutionHelper
                val trackSelector = resolutionHelper.trackSelector
                // The mapped track info is null until the track selector has mapped tracks. In
                // that case the parameters stay unchanged, but selectResolution(null) below still
                // runs.
                val mappedTracks = trackSelector.currentMappedTrackInfo

                if (mappedTracks != null) {
                    val builder = trackSelector.parameters.buildUpon()
                    // Renderer index 0 first loses any previous overrides and is enabled, so the
                    // new override starts from a clear state.
                    builder.clearSelectionOverrides(0)
                    builder.setRendererDisabled(0, false)

                    // The track indexes come from the second element of each entry in resolutions,
                    // kept in that order.
                    val trackIndexes = resolutionHelper.resolutions.toList().map { it.second.trackIndex }.toIntArray()
                    // The override targets group 0 of renderer 0's track groups and lists all of
                    // the collected track indexes.
                    builder.setSelectionOverride(0, mappedTracks.getTrackGroups(0), DefaultTrackSelector.SelectionOverride(0, trackIndexes, 2))

                    // The new parameters take effect only once they are set back on the selector.
                    trackSelector.setParameters(builder.build())
                }

                resolutionHelper.selectResolution(null)
                Unit
            }
            16 -> {
                (receiver as LoginBottomSheetModalDialogFragment).loginViewModel.viewEvents.setValue(LoginViewEvent.DEFAULT)
                Unit
            }
            17 -> {
                // Tag 17: tracks a click on credit redemption retry. Its attributes are the error
                // attributes built from the params, with null as the second argument, spread into
                // the call.
                val params = p1 as CreditRedemptionParams
                val plusTracking = (receiver as RedeemPlusCreditViewModel).plusTracking
                plusTracking.eventsTracker.track(
                    AnalyticsEvents, "credit_redemption_retry_clicked", *ProductAttributes.createErrorAttributes(params, null)
                )
                Unit
            }
            18 -> {
                // Tag 18: handles billing process states for the credit pack purchase sheet.
                val fragment = receiver as BuyCreditPacksBottomSheetDialogFragment
                when (val state = p1 as BillingProcessState) {
                    is BillingProcessCanStart -> {
                        val viewModel = fragment.viewModel
                        // Service readiness, order id and item id are captured now and handed to
                        // the consumer, which receives them together with the first balance.
                        val isReady = fragment.creditsService.isReady()
                        val orderId = state.orderId
                        val itemId = state.itemId
                        // firstOrError takes the first balance emission. If the stream completes
                        // without emitting, the result is an error instead.
                        val disposable = viewModel.creditsRepository.loadBalance(true).firstOrError()
                            .subscribe(TelvaDexOrderConsumer(viewModel, isReady, orderId, itemId))
                        // The subscription is stored in the view model's disposables, so it can be
                        // disposed together with them.
                        viewModel.disposables.add(disposable)
                    }
                    is BillingProcessStarted -> fragment.creditsService.launchPurchaseFlow(WeakReference(fragment.activity), state.purchaseDomain)
                    is BillingProcessIdle, BillingProcessFinished -> showAlertDialog(fragment.requireContext(), fragment.getString(R.string.creditpacks_payment_error_dialog_title),
                        fragment.getString(R.string.creditpacks_payment_error_dialog_message), fragment.getString(R.string.projectview_try_again))
                    else -> {}
                }
                Unit
            }
            19 -> {
                (receiver as DraveTiaActivity).onCommentEvent(p1 as ProjectCommentEvent)
                Unit
            }
            20 -> {
                // Tag 20: a null event or any other event type falls to the else branch and does
                // nothing.
                val dialog = receiver as WishListAdditionDialog
                when (p1 as WishListEvent?) {
                    is AdditionEventCompanion -> (dialog.binding.progress as ProgressView).showLoadedState()
                    is RemovalEventCompanion -> (dialog.binding.progress as ProgressView).showAfterDelay(1000L)
                    else -> {}
                }
                Unit
            }
            21 -> {
                (p1 as RealmQuery<*>).equalTo("transactionToken", receiver as String, Case.SENSITIVE)
                Unit
            }
            else -> {
                // Default branch: search results on the discover screen open MiveRo or SelvoLia
                // for the event's course id. Other result events do nothing.
                val fragment = receiver as DiscoverFragment
                val event = p1 as SearchResultsEventBase

                when (event) {
                    is GoToMiveRo -> fragment.viewModel.openMiveRo(event.courseId)
                    is GoToSelvoLia -> fragment.viewModel.openSelvoLia(event.courseId)
                    else -> {}
                }
                Unit
            }
        }
    }
}
