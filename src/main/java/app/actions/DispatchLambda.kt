/*
 * Routes single-argument callbacks from many screens through one class. The kind fixed at
 * construction picks a branch, which casts the target and the argument to the types that branch
 * expects and then acts on them. Most branches update views, forward to a listener, router or view
 * model, or react to a state value; kinds 4, 16, 21 and 23 return a value of their own. A kind,
 * target and argument that don't match fail at the first cast with an exception, so each instance
 * must be built with the target its kind expects and be fed the matching argument.
 */
package app.actions

import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.text.util.DispatchAction
import app.observers.DispatchLambda as DispatchCallback
import app.download.events.AskForDownloadViaMobileNetwork
import app.download.events.DownloadCancelled
import app.download.events.DownloadFinishedSuccessfully
import certificateevents.DownloadPermission
import app.download.events.Idle
import app.download.events.InitDownloadCertificateResultSuccess
import certificatestates.CompletedDownload
import certificatestates.DownloadProgress
import certificatestates.NoDownloadProgress
import certificatestates.StartedDownload
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.segment.analytics.kotlin.core.BaseEvent
import commentstates.CommentsError
import commentstates.CommentsLoading
import commentstates.CommentsSuccess
import courseactions.CertificateDownloadAction
import downloadcancellation.CancelFailed
import downloadcancellation.CancelSucceeded
import app.download.lessons.PeldeRoRow
import app.download.lessons.LessonViewHolder
import eventproperties.putProperty
import extensions.setGone
import extensions.setVisible
import extensions.showAlertDialog
import app.ui.showGenericErrorDialog
import extensions.showMessage
import extensions.showPermissionDeniedMessage
import extensions.showToast
import extensions.submitItems
import factories.ValueFactory
import filecache.FileCache
import floatingactions.LikeFloatingAction
import java.io.IOException
import kotlinx.serialization.json.Json as JsonFormat
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import login.LoginAction
import messagehandlers.MessageHandler
import messages.Message
import mycoursesactions.MobileDownloadConfirmAction
import app.util.orZero
import org.dalririx.blog.presentation.views.BlogActivity
import org.dalririx.buttons.Button
import org.dalririx.community.presentation.view.TopicDetailActivity
import org.dalririx.courses_teachers.presentation.views.CourseTeachersActivity
import org.dalririx.floating_actions.presentation.view.FloatingActions
import org.dalririx.fullscreen_image_viewer.ui.FullscreenImageViewerActivity
import org.dalririx.mycourses.presentation.views.DownloadsFragment
import org.dalririx.mycourses.presentation.views.MyCoursesFragment
import org.dalririx.payments.credits.ui.dialogs.PlusPurchaseDialog
import org.dalririx.player.main.presentation.views.PlayerActivity
import org.dalririx.plus.subscription.manage.presentation.ui.ManageSubscriptionFragment
import org.dalririx.projects.presentation.dravetia.exceptions.AddCommentException
import org.dalririx.projects.presentation.dravetia.view.CommentEditorView
import org.dalririx.projects.presentation.dravetia.view.DraveTiaActivity
import org.dalririx.selvolia.presentation.view.ResourceContentActivity
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetModalDialogFragment
import org.dalririx.signInUp.presentation.views.ResetPasswordFragment
import pendingactions.PendingAction
import app.permissions.requestPermission
import playerevents.PlayerSelected
import playerinstances.PlayerInstance
import playerrows.PlayerRow
import playerselection.PlayerSelectionViewModel
import app.dorvonor.ProjectItemRow
import app.dorvonor.ProjectItemViewHolder
import app.push.PushToken
import serializers.serializerFor
import app.subscription.state.SubscriptionState
import tasks.ActivityTask
import topiclikes.LikeStatus
import zooming.ZoomState

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the object it acts on.
 */
class DispatchLambda(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Wraps a function taking a Long under kind 23, so invoking the instance converts the numeric
     * argument to Long and returns what the function returns.
     */
    constructor(target: (Long) -> Any?) : this(target, 23)

    /**
     * The suppression covers the kind 23 cast to a function type, whose parameter types can't be
     * checked at runtime because of erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0 treats the argument as a teacher id and hands it to the router read through
            // teachersRouter.value.
            0 -> {
                val teacherId = p1 as String
                (target as CourseTeachersActivity).teachersRouter.value.openTeacher(teacherId)
            }
            // Kind 1 runs the pending action and never reads the argument.
            1 -> (target as PendingAction).invoke()
            // Kind 2 applies the number unchanged as an alpha to a view in the image viewer's
            // binding, so 0.5 gives half transparency.
            2 -> {
                val alpha = (p1 as Number).toFloat()
                (target as FullscreenImageViewerActivity).binding.b.a.alpha = alpha
            }
            // Kind 3 maps a subscription state onto the fragment; a state that is not Loaded,
            // Error or Loading changes nothing.
            3 -> {
                val state = p1
                val fragment = target as ManageSubscriptionFragment
                val loadingController = fragment.loadingController
                if (state is SubscriptionState.Loaded) {
                    loadingController.value.setLoading(false)
                    (fragment.binding.subscriptionList as RecyclerView).submitItems(state.items, null)
                    // With status ordinal 0 the secondary button shows and the main one hides, and
                    // ordinal 1 does the reverse. Any other ordinal leaves both buttons as they
                    // were.
                    val ordinal = state.status.ordinal
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            (fragment.binding.mainButton as Button).setVisible()
                            (fragment.binding.secondaryButton as Button).setGone()
                        }
                    } else {
                        (fragment.binding.mainButton as Button).setGone()
                        (fragment.binding.secondaryButton as Button).setVisible()
                    }
                } else if (state is SubscriptionState.Error) {
                    // Loading is switched off before the alert, so it doesn't stay on behind the
                    // dialog.
                    loadingController.value.setLoading(false)
                    fragment.requireContext().showAlertDialog(
                        fragment.getString(2131886552),
                        fragment.getString(2131886637),
                        fragment.getString(2131886632)
                    )
                } else if (state is SubscriptionState.Loading) {
                    // Only the spinner changes here; the list and buttons keep whatever a previous
                    // Loaded state set.
                    loadingController.value.setLoading(true)
                }
            }
            // Kind 4 ignores the argument and returns the target itself; the cast only checks that
            // it is a KSerializer.
            4 -> return target as KSerializer<*>
            // Kind 5 adds the fraction to the current scale and clamps the sum between the minimum
            // and maximum scale. For example, with bounds 1 and 3, a scale of 1.0 plus 0.5 gives
            // 1.5, and 2.8 plus 0.5 gives 3.3, clamped to 3.0.
            5 -> {
                val fraction = (p1 as Number).toFloat()
                val zoomState = target as ZoomState
                val scale = zoomState.scale
                // A null scale counts as 0, so the first step yields the fraction, raised to the
                // minimum if needed. coerceIn throws IllegalArgumentException if the minimum
                // exceeds the maximum.
                val current = scale.value as Float?
                scale.value = ((current ?: 0.0f) + fraction).coerceIn(
                    (zoomState.minScale.value as Number).toFloat(),
                    (zoomState.maxScale.value as Number).toFloat()
                )
            }
            // Kind 6 passes the like flag on only when the floating action shown is a
            // LikeFloatingAction; with any other action, the safe cast makes it a no-op.
            6 -> {
                val liked = (p1 as LikeStatus).isLiked
                val binding = (target as TopicDetailActivity).binding
                ((binding.floatingActions as FloatingActions).currentAction as? LikeFloatingAction)?.setLikedStatus(liked)
            }
            // Kind 7 shows the denied-permission message; the response is cast but its details
            // aren't read.
            7 -> {
                val response = p1 as PermissionDeniedResponse
                (target as ResourceContentActivity).showPermissionDeniedMessage()
            }
            // Kind 8 only ever sets the cache's error flag to true. This branch never clears it,
            // whatever exception arrives.
            8 -> {
                val error = p1 as IOException
                (target as FileCache).hasIoError = true
            }
            // Kind 9 wraps the chosen player instance in a PlayerSelected event and sends it
            // through the view model's events.
            9 -> {
                val instance = p1 as PlayerInstance
                (target as PlayerSelectionViewModel).events.send(PlayerSelected(instance))
            }
            // Kind 10 acts only on true. It posts ActivityTask kind 7 to run 1000 ms later on the
            // activity's handler, and false does nothing.
            10 -> {
                if (p1 as Boolean) {
                    val activity = target as PlayerActivity
                    activity.handler.postDelayed(ActivityTask(activity, 7), 1000L)
                }
            }
            // Kind 11 reacts to login results: Success closes the sheet, Error reports through
            // onLoginError, and any other action is ignored.
            11 -> {
                val action = p1
                val sheet = target as LoginBottomSheetModalDialogFragment
                if (action is LoginAction.Success) {
                    sheet.dismiss()
                    // The state is set when there is no behaviour or it isn't already 4. When the
                    // behaviour is null, the second lookup's safe call makes the set a no-op.
                    val bottomSheet = sheet.getBottomSheetBehavior()
                    // 4 is the collapsed state of the bottom sheet
                    if (bottomSheet == null || bottomSheet.state != 4) {
                        sheet.getBottomSheetBehavior()?.setState(4)
                    }
                } else if (action is LoginAction.Error) {
                    sheet.onLoginError()
                }
            }
            // Kind 12 reports a lesson removal to the holder's listener, if one is set. A missing
            // item gives null id and size, which pass through orZero before the call, and an item
            // of another type fails the cast.
            12 -> {
                val view = p1 as android.view.View
                val holder = target as LessonViewHolder
                holder.listener?.onLessonRemove(
                    (holder.item as PeldeRoRow?)?.lessonId.orZero(),
                    (holder.item as PeldeRoRow?)?.size.orZero()
                )
            }
            // Kind 13 tells the row's listener to play its lesson.
            13 -> {
                val v = p1 as View
                (target as PlayerRow).listener.playLesson()
            }
            // Kind 14 asks the reset-password view model to go back, and does nothing when
            // getViewModel returns null.
            14 -> {
                val view = p1 as android.view.View
                (target as ResetPasswordFragment).getViewModel()?.goBack()
            }
            // Kind 15 handles the redeem click: it puts the button into a busy look, then starts
            // the redemption and fetches tracking parameters.
            15 -> {
                val view = p1 as android.view.View
                val fragment = target as PlusPurchaseDialog
                val dialogBinding = fragment.binding
                // The busy look sets the label text, disables both the button and its content,
                // hides both icons and shows the progress bar, so a second tap can't reach the
                // button.
                if (dialogBinding != null) {
                    val button = dialogBinding.redeemButton
                    val msg = fragment.getString(2131887096)
                    val btnBinding = button.binding
                    if (msg != null) btnBinding.label.text = msg
                    button.isEnabled = false
                    btnBinding.content.isEnabled = false
                    btnBinding.startIcon.setGone()
                    btnBinding.endIcon.setGone()
                    btnBinding.progressBar.setVisible()
                }
                // This runs even when the binding is null, so redemption is requested without any
                // change to the button.
                fragment.viewModel.redeemCredit(fragment.courseId)
                val vm = fragment.viewModel
                val cid = fragment.courseId
                // DispatchCallback is app.observers.DispatchLambda imported under another name,
                // not this class. Its kind 14 has no tie to kind 14 here.
                vm.fetchRedemptionParams(cid, "trackOnRedemptionClicked()", DispatchCallback(vm, 14))
            }
            // Kind 16 adds a token property and a type property of "android" to the event, each
            // encoded with the String serializer from the default Json module. It returns the same
            // event, or null unchanged.
            16 -> {
                val props = p1 as BaseEvent?
                if (props != null) {
                    putProperty(
                        props,
                        "token",
                        (target as PushToken.Available).token,
                        serializerFor(JsonFormat.Default.serializersModule, typeOf<String>())
                    )
                }
                if (props != null) {
                    putProperty(props, "type", "android", serializerFor(JsonFormat.Default.serializersModule, typeOf<String>()))
                }
                return props
            }
            // Kind 17 reports a project click to the holder's listener. A missing item sends an
            // empty id, and a missing listener skips the call.
            17 -> {
                val view = p1 as android.view.View
                val vh = target as ProjectItemViewHolder
                vh.listener?.onProjectClick(
                    (vh.item as ProjectItemRow?)?.projectId ?: ""
                )
            }
            // Kind 18 renders comment states on the project screen, and other state types are
            // ignored.
            18 -> {
                val state = p1
                val activity = target as DraveTiaActivity
                val adapterLazy = activity.adapterLazy
                // On success the renderables are submitted as a new mutable copy. The editor input
                // is cleared after every success, and the editor is shown only when the current
                // user is authenticated.
                if (state is CommentsSuccess) {
                    adapterLazy.value.submitList(state.renderables.toMutableList(), null)
                    // The keyboard opens only while the sentinel holds true, and the keyboard
                    // extra is then removed from the intent.
                    if (activity.sentinel.value) {
                        (activity.binding.commentEditor as CommentEditorView).showKeyboard()
                        activity.intent.removeExtra("is_keyboard_open_extra")
                    }
                    (activity.binding.commentEditor as CommentEditorView).clearInput()
                    if (!state.isCurrentUserAuthenticated) {
                        (activity.binding.commentEditor as CommentEditorView).setGone()
                    } else {
                        (activity.binding.commentEditor as CommentEditorView).setVisible()
                    }
                } else if (state is CommentsLoading) {
                    // Loading only refreshes the list and leaves the editor untouched.
                    adapterLazy.value.submitList(state.renderables.toMutableList(), null)
                } else if (state is CommentsError) {
                    val error = state.throwable
                    // A failed comment post gets a short message, while any other error raises a
                    // full alert whose action does nothing.
                    if (error is AddCommentException) {
                        showMessage(activity.getString(2131886553), activity, 2131165282)
                    } else {
                        activity.showAlertDialog(
                            activity.getString(2131886638),
                            activity.getString(2131886553),
                            activity.getString(2131886632),
                            {}
                        )
                    }
                }
            }
            // Kind 19 handles download-cancel results. Null and any other value are ignored, and
            // both outcomes are matched by equality.
            19 -> {
                val state = p1
                if (state != null) {
                    val fragment = target as DownloadsFragment
                    val tracker = fragment.tracker
                    // Both outcomes log an event and clear the view model. Only a failure also
                    // shows the generic error dialog, and only while the fragment has a context.
                    if (state == CancelSucceeded) {
                        tracker.value.trackEvent(eventName = "LessonsCancelledSuccess")
                        fragment.getViewModel().clear()
                    } else if (state == CancelFailed) {
                        tracker.value.trackEvent(eventName = "LessonsCancelledFailure")
                        fragment.getViewModel().clear()
                        fragment.getContext()?.let { it.showGenericErrorDialog() }
                    }
                }
            }
            // Kind 20 turns certificate events into UI. Types not listed below do nothing.
            20 -> {
                val state = p1
                val fragment = target as MyCoursesFragment
                if (state is DownloadPermission) {
                    val courseId = state.courseId
                    val categoryId = state.categoryId
                    val certUrl = state.certificateUrl
                    // On API level 33 and above the download starts directly. Below that, the
                    // WRITE_EXTERNAL_STORAGE request is handed to requestPermission with a
                    // CertificateDownloadAction carrying the same ids and a DispatchAction of kind
                    // 19.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        fragment.getMyCoursesViewModel().downloadCertificate(courseId, categoryId, certUrl)
                    } else {
                        requestPermission(
                            fragment.requireContext(),
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            CertificateDownloadAction(fragment, courseId, categoryId, certUrl, 1),
                            DispatchAction(fragment, 19),
                            {}
                        )
                    }
                } else if (state is AskForDownloadViaMobileNetwork) {
                    // Before downloading over mobile data, the user confirms in an alert. Its
                    // confirm action, MobileDownloadConfirmAction, carries the course, category
                    // and certificate URL.
                    fragment.requireContext().showAlertDialog(
                        fragment.getString(2131886119),
                        fragment.getString(2131886118),
                        fragment.getString(2131886131),
                        MobileDownloadConfirmAction(fragment, state.courseId, state.categoryId, state.certificateUrl),
                        fragment.getString(2131886634)
                    )
                } else if (state is Idle) {
                    // This alert uses the same three string resources as the non-comment error
                    // alert in kind 18.
                    fragment.requireContext().showAlertDialog(
                        fragment.getString(2131886638),
                        fragment.getString(2131886553),
                        fragment.getString(2131886632),
                        {}
                    )
                } else if (state is DownloadFinishedSuccessfully) {
                    // A successful finish shows a toast and then marks the download complete with
                    // no progress. A cancel (next branch) does the same reduce without the toast.
                    showToast(2131165282, fragment.requireContext(), fragment.requireContext().getString(2131887235), true)
                    val viewModel = fragment.getMyCoursesViewModel()
                    val currentState = viewModel.currentState
                    viewModel.certificateReducer.reduce(CompletedDownload(state.downloadId), NoDownloadProgress, currentState)
                } else if (state is DownloadCancelled) {
                    val viewModel = fragment.getMyCoursesViewModel()
                    val currentState = viewModel.currentState
                    viewModel.certificateReducer.reduce(CompletedDownload(state.downloadId), NoDownloadProgress, currentState)
                } else if (state is InitDownloadCertificateResultSuccess) {
                    // An initialised download is recorded as started, with its reported progress,
                    // against the view model's current state.
                    val viewModel = fragment.getMyCoursesViewModel()
                    val currentState = viewModel.currentState
                    viewModel.certificateReducer.reduce(
                        StartedDownload(state.downloadId),
                        DownloadProgress(state.progress),
                        currentState
                    )
                }
            }
            // Kind 21 ignores the argument and returns what the factory produces.
            21 -> return (target as ValueFactory).invoke()
            // Kind 22 forwards to the blog activity's back handling and ignores the argument.
            22 -> (target as BlogActivity).onBackPressed()
            // Kind 23 converts any Number to Long first, so 3.9 arrives as 3.
            23 -> return (target as (Long) -> Any?).invoke((p1 as Number).toLong())
            else -> {
                // Any kind not matched above, negatives included, expects a received message and
                // passes its payload to the handler.
                val message = p1 as Message.Received
                (target as MessageHandler).onMessage(message.payload)
            }
        }
        // Every branch that doesn't return early ends here with Unit.
        return Unit
    }
}
