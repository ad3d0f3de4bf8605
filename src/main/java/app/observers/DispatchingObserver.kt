/*
 * Routes each observed value to one of several screens, chosen by the integer type fixed at
 * construction. Each type casts target to a known screen class and value to that screen's state or
 * event. The branches update comment translations in a project view, open dialogs, submit review
 * lists, drive the ratings flow (including an in-app review request), and show or hide the
 * discover login sheet. Any type outside 0 to 5 falls through to the discover branch.
 */
package app.observers

import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.courses.directory.DefaultSearchEvent
import app.courses.directory.SearchEventBase
import app.discover.state.DiscoverLoginBottomSheetViewState
import app.pagination.TranslationSuccessState
import app.player.events.CollectionEvent
import app.projectview.model.ProjectViewSuccessState
import app.projectviewer.CommentRow
import app.projectviewer.ProjectViewerCommentsRow
import app.ratings.DismissRatingsPrompt
import ratings.RatingFlowPresenter
import app.ratings.RatingsAction
import app.ratings.RatingsSubmitted
import app.ratings.RequestInAppReview
import app.ratings.ShowRatingsPrompt
import app.review.ReviewFlowCompleteListener
import app.reviews3.ReviewsViewState
import app.ui.setGone
import app.ui.setVisible
import app.ui.showAlternateErrorDialog
import app.ui.startAnimationWithDefaults
import app.ui.submitRenderables
import app.util.BundleUtils
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewException
import dialogs.DialogFactory
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_landing.course_reviews.presentation.view.ReviewsDialog
import org.dalririx.discover.presentation.views.DiscoverFragment
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.proactiveratings.dialog.ThanksRatingDialog
import org.dalririx.proactiveratings.dialog.WhatDoYouThinkDialog
import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import org.dalririx.search.presentation.views.SearchCoursesByCategoryActivity
import org.dalririx.wishlist.presentation.mywishlist.views.WishListFragment
import playcore.Logger
import playcore.PendingSourceRemover
import playcore.ServiceRequestRunnable
import playreview.ReviewClient
import playreview.ReviewFlowRequest
import playreview.ReviewService
import com.google.android.gms.tasks.TaskCompletionSource
import ui.callbacks.ActionDispatcher
import ui.callbacks.DismissDialogAction

/**
 * Observer that hands each value to the screen selected by [type].
 */
internal class DispatchingObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    /**
     * The target must be the class its type expects; a mismatched pair fails the cast with
     * ClassCastException before any work is done.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val activity = target as ProjectActivity
                val translationState = value as TranslationSuccessState?
                if (translationState != null) {
                    val viewModel = activity.viewModel
                    val translation = translationState.translation
                    val state = viewModel.state
                    // The translation is applied only while the screen holds a
                    // ProjectViewSuccessState; in any other state it is dropped, not kept for
                    // later.
                    val current = state.value as? ProjectViewSuccessState
                    if (current != null) {
                        // Put the translated text into the comment row it belongs to
                        val renderables = current.renderables.map { renderable ->
                            if (renderable is ProjectViewerCommentsRow) {
                                // Only comment rows nested inside a ProjectViewerCommentsRow are
                                // searched; every other renderable is kept as the same object.
                                renderable.copy(childRenderables = renderable.childRenderables.map { row ->
                                    if (row is CommentRow && row.comment.id == translation.commentId) {
                                        // Every CommentRow whose comment id equals
                                        // translation.commentId gets the text, so commentId 7
                                        // updates only rows for comment 7. A null translatedText
                                        // becomes an empty string.
                                        row.copy(translatedContent = translation.translatedText ?: "")
                                    } else {
                                        row
                                    }
                                })
                            } else {
                                renderable
                            }
                        }
                        // Replaces the state with a new ProjectViewSuccessState built from the
                        // mapped list; the old state object is not modified.
                        state.setValue(ProjectViewSuccessState(renderables))
                    }
                }
            }
            1 -> {
                // The observed value is ignored, so each emission creates and shows a new
                // multiple-option dialog in the parent fragment manager.
                val fragment = target as WishListFragment
                val dialog: MultipleOptionDialog = DialogFactory.createMultipleOptionDialog()
                dialog.setListeners(ActionDispatcher(dialog, 0, fragment), DismissDialogAction(dialog, 0))
                dialog.show(fragment.parentFragmentManager, "WishListFragment")
            }
            2 -> {
                val activity = target as SearchCoursesByCategoryActivity
                val event = value as SearchEventBase
                // Only DefaultSearchEvent shows the alternate error dialog; other SearchEventBase
                // subtypes do nothing here.
                if (event is DefaultSearchEvent) {
                    activity.showAlternateErrorDialog()
                }
            }
            // The event may be null and is passed unchanged to the player view's static helper.
            3 -> CustomPlayerView.showSettingsDialog(target as CustomPlayerView, value as CollectionEvent?)
            4 -> {
                val dialog = target as ReviewsDialog
                val state = value as ReviewsViewState?
                if (state != null) {
                    // Reached only for a non-null state. If the dialog has no binding at that
                    // moment, NullBindingException is thrown and the list is not updated.
                    val binding = dialog.binding ?: throw NullBindingException
                    (binding.reviewsList as RecyclerView).submitRenderables(state.content, null)
                }
            }
            5 -> {
                val presenter = target as RatingFlowPresenter
                val action = value as RatingsAction?
                if (action != null) {
                    // A null action is ignored, and any action not listed below falls to else and
                    // does nothing.
                    when (action) {
                        ShowRatingsPrompt -> {
                            // Without a fragment manager the prompt is skipped silently.
                            val fragmentManager = presenter.fragmentManager
                            if (fragmentManager != null) {
                                // Class.newInstance needs an accessible no-argument constructor on
                                // the dialog class.
                                val dialog = WhatDoYouThinkDialog::class.java.newInstance()
                                dialog.arguments = BundleUtils.bundleOf()
                                dialog.show(fragmentManager, "WhatDoYouThinkDialog")
                                dialog.listener = presenter
                            }
                        }
                        RatingsSubmitted -> {
                            val fragmentManager = presenter.fragmentManager
                            if (fragmentManager != null) {
                                // Same steps as the prompt branch, but with ThanksRatingDialog
                                // under its own tag.
                                val dialog = ThanksRatingDialog::class.java.newInstance()
                                dialog.arguments = BundleUtils.bundleOf()
                                dialog.show(fragmentManager, "ThanksRatingDialog")
                                dialog.listener = presenter
                            }
                        }
                        RequestInAppReview -> {
                            val context = presenter.context
                            if (context != null) {
                                // Falls back to the given context when it has no application
                                // context.
                                val reviewContext = context.applicationContext ?: context
                                val reviewClient = ReviewClient(ReviewService(reviewContext))
                                // The client is stored on the presenter before the request starts.
                                presenter.reviewClient = reviewClient
                                val service = reviewClient.service
                                val logger = ReviewService.logger
                                logger.info("requestInAppReview (%s)", service.packageName)
                                // Without a bound store connection the review flow fails right away
                                val task = if (service.connection == null) {
                                    if (Log.isLoggable("PlayCore", 6)) {
                                        Log.e(
                                                "PlayCore",
                                                Logger.format(
                                                        logger.tag,
                                                        "Play Store app is either not installed or not the official version"
                                                )
                                        )
                                    }
                                    // Returns a task that has already failed, so the completion
                                    // listener below still runs, with a ReviewException as the
                                    // cause.
                                    Tasks.forException(ReviewException(-1))
                                } else {
                                    // A single TaskCompletionSource backs the whole request; its
                                    // task is the one the listener below is attached to.
                                    val source = TaskCompletionSource<Any?>()
                                    val connection = service.connection
                                    val request = ReviewFlowRequest(service, source, source)
                                    // The source is added to pendingSources and given its
                                    // PendingSourceRemover listener inside one block held on
                                    // connection.lock, so other code using that lock never sees
                                    // one step without the other.
                                    synchronized(connection.lock) {
                                        connection.pendingSources.add(source)
                                        source.task.addOnCompleteListener(PendingSourceRemover(connection, source))
                                    }
                                    synchronized(connection.lock) {
                                        // getAndIncrement always raises the count, but the debug
                                        // line is logged only when the count was already above
                                        // zero. The first request sees 0 and logs nothing; the
                                        // second sees 1 and logs.
                                        if (connection.connectionCount.getAndIncrement() > 0) {
                                            val connectionLogger = connection.logger
                                            if (Log.isLoggable("PlayCore", 3)) {
                                                Log.d(
                                                        "PlayCore",
                                                        Logger.format(connectionLogger.tag, "Already connected to the service.")
                                                )
                                            }
                                        }
                                    }
                                    // The request runs later, when the connection's handler
                                    // processes the posted runnable. This branch returns
                                    // source.task at once, without waiting.
                                    connection.handler.post(ServiceRequestRunnable(connection, request.taskSource, request))
                                    source.task
                                }
                                // Both branches yield a task, so the listener gets the presenter,
                                // context and task once the request succeeds or fails.
                                task?.addOnCompleteListener(ReviewFlowCompleteListener(presenter, context, task))
                            }
                        }
                        DismissRatingsPrompt -> {
                            // The presenter's fragment must implement RatingFlowPresenter.Callback
                            // or the cast throws; a null fragment is skipped.
                            val fragment = presenter.fragment
                            if (fragment != null) {
                                (fragment as RatingFlowPresenter.Callback).onDismiss()
                            }
                        }
                        else -> Unit
                    }
                }
            }
            else -> {
                // Every type other than 0 to 5, including negative values, lands here and must
                // have a DiscoverFragment as its target.
                val fragment = target as DiscoverFragment
                val state = value as DiscoverLoginBottomSheetViewState?
                if (state != null) {
                    // Cancels any animation still running on both views before their visibility
                    // changes.
                    fragment.binding.loginContainer.clearAnimation()
                    fragment.binding.overlay.clearAnimation()
                    // While visible, the login container is always shown, and the overlay is shown
                    // only when isExpanded is true and set gone otherwise.
                    if (state.isVisible) {
                        fragment.binding.loginContainer.setVisible()
                        if (state.isExpanded) {
                            fragment.binding.overlay.setVisible()
                        } else {
                            fragment.binding.overlay.setGone()
                        }
                    } else {
                        // When hidden, no visibility is set here; both views only start an
                        // animation.
                        fragment.binding.loginContainer.startAnimationWithDefaults()
                        fragment.binding.overlay.startAnimationWithDefaults()
                    }
                }
            }
        }
    }
}
