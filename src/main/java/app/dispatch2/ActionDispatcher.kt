/*
 * Implements one single-argument callback whose branch is picked by the kind given at
 * construction. The branch casts both the argument and the captured target to the types it needs,
 * then runs UI updates, navigation, cancellation or a lookup. Kind and target must match, or the
 * casts throw ClassCastException. Branches 8, 9, 13 and 15 return a value; every other branch
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import analytics.UiSupplierLambda
import app.actions.PendingAction
import app.blog.BlogCoursesViewState
import app.blogcourses.CourseClickListener
import app.chromecast.ChromecastVideoProgressStepEvent
import app.comments.ui.TranslatedTopicViewHolder
import app.course.mapping.invokeIf
import app.compose.ComposeScope
import app.course.rows.ButtonRowViewHolder
import app.decoration2.SectionSpacingDecoration
import app.download.lessons.PeldeRoRow
import app.download.lessons.LessonViewHolder
import app.feed.rows.RowViewHolderFactory
import app.logging2.Logger2
import app.model.filter.FilterBase
import app.node.NodeType
import app.player.settings.AudioTrackHelper
import app.posts.Post2
import app.posts.VideoItemMapper
import app.posts.bindValue
import app.result.ResultEvent
import app.state.EmptyUiEvent
import app.state.PostVotedByUserState
import app.state.ReloadUiEvent
import app.state.RemovePostFirstError
import app.state.UiEvent
import app.subscription.state.PaymentState
import app.tasks.Cancellable
import app.topic.TopicActionCallback
import app.track.AudioTrack
import app.ui.clearItemDecorations
import extensions.configureAdapter
import app.ui.visible
import app.util.unboxOrZero
import app.viewstate.ViewStateWrapper
import ui.list.ItemAdapter
import views.LikeButtonView
import org.dalririx.blog.presentation.views.BlogActivity
import org.dalririx.community.presentation.view.PostDetailActivity
import org.dalririx.community.presentation.view.TopicDetailActivity
import org.dalririx.player.main.presentation.views.PlayerActivity
import org.dalririx.plus.subscription.manage.presentation.ui.ManageSubscriptionFragment
import org.dalririx.projects.presentation.dravetia.view.DraveTiaActivity
import org.dalririx.selvolia.presentation.view.ResourceContentActivity
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetModalDialogFragment
import org.dalririx.signInUp.presentation.views.ResetPasswordFragment
import org.dalririx.zendesk.presentation.view.ZendeskWebViewHelpDeskDialog
import android.view.View
import androidx.compose.ui.platform.DisposableSaveableStateRegistry
import androidx.compose.runtime.DisposableEffectResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Lambda

/**
 * Single-argument callback shared by several screens; [kind] selects which handler runs
 * against [target].
 */
internal class ActionDispatcher(val target: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The when has no check on its input, so any kind outside 0 to 18, negatives included, reaches
     * the else branch and is handled as a BlogCoursesViewState for a BlogActivity.
     */
    override fun invoke(it: Any?): Any? = when(kind) {
        0 -> {
            val p = it as PaymentState
            val q = target as ManageSubscriptionFragment
            // Only PaymentProcessing reaches the view model; every other payment state is ignored.
            if (p == PaymentState.PaymentProcessing) {
                q.listViewModel.onPaymentProcessing()
            }
            Unit
        }
        1 -> {
            // Hands the mapper and the post's value to bindValue; nothing is returned.
            bindValue(it as VideoItemMapper, (target as Post2).value)
            Unit
        }
        2 -> {
            // The clicked view is only cast, never used, so a non-View argument fails here before
            // any work runs.
            it as View
            with(target as TranslatedTopicViewHolder<*>) {
                val avatarUrl = topicItem?.getAvatarUrl()
                // acc is true when the avatar URL is null or empty. Then the translated view is
                // shown with animation and the translate click is reported with the item position
                // and id; otherwise the translation is refreshed.
                val acc = (avatarUrl == null || avatarUrl.length == 0)
                if (acc) {
                    translatedTopicView?.showWithAnimation()
                    actions?.onTranslateClick(itemPosition(), topicItem?.getId2())
                } else {
                    refreshTranslation()
                }
            }
            Unit
        }
        3 -> {
            // Each step of the safe-call chain can stop the update: a missing binding or action
            // view, or a view that is not a LikeButtonView, leaves the liked status unchanged.
            val p = (it as PostVotedByUserState).votedByUser
            (target as PostDetailActivity)
                .binding
                ?.floatingActions
                ?.findActionView()
                ?.let { fab -> fab as? LikeButtonView }
                ?.setLikedStatus(p)
            Unit
        }
        4 -> {
            val acc = it as UiEvent
            with(target as TopicDetailActivity) {
                // Only these three event types show a snackbar, and any other UiEvent shows
                // nothing. The first is the only one with an action, which gets this activity and
                // the removed post's id through TopicActionCallback.
                if (acc is RemovePostFirstError) {
                    snackBarManager.show(
                        uid = -31194315,
                        container = binding.root as ConstraintLayout,
                        text = getString(2131886339),
                        duration = 5000,
                        actionText = getString(2131886642),
                        action = TopicActionCallback(this, 0, acc.postId))
                } else if (acc is EmptyUiEvent) {
                    snackBarManager.show(
                        uid = 2131886339,
                        container = binding.root as ConstraintLayout,
                        text = getString(2131886339),
                        duration = 5000)
                } else if (acc is ReloadUiEvent) {
                    snackBarManager.show(
                        uid = 2131886342,
                        container = binding.root as ConstraintLayout,
                        text = getString(2131886342),
                        duration = 5000,
                        drawableRes = 2131231142)
                }
            }
            Unit
        }
        5 -> {
            // The string is only type-checked; the pending action runs whatever its value.
            it as String
            (target as PendingAction).invoke()
            Unit
        }
        6 -> {
            // A null listener makes the click do nothing.
            it as View
            (target as ButtonRowViewHolder).listener?.onButtonClick()
            Unit
        }
        7 -> {
            it as View
            (target as ResourceContentActivity).finish()
            Unit
        }
        8 -> {
            // The key comes from the payload only when it is a NodeType; otherwise the lookup uses
            // a null key.
            val subcategoryId = ((it as ViewStateWrapper).node.payload as? NodeType)?.key()
            @Suppress("UNCHECKED_CAST")
            val subcategories = (target as LinkedHashMap<Any?, Any?>)[subcategoryId] as List<*>?
            subcategories ?: emptyList<Any?>()
        }
        9 -> {
            it as ComposeScope
            // The registry is not disposed now; it is disposed only when the returned result's
            // dispose is called.
            object : DisposableEffectResult {
                override fun dispose() {
                    (target as DisposableSaveableStateRegistry).dispose()
                }
            }
        }
        10 -> {
            it as View
            with(target as ZendeskWebViewHelpDeskDialog) {
                // Back dismisses the dialog when allowed; otherwise it steps the web view back,
                // and does nothing if there is no web view.
                if (canDismissOnBack()) {
                    dismiss()
                } else {
                    webView?.goBack()
                }
            }
            Unit
        }
        11 -> {
            val filter = it as FilterBase?
            with(target as SearchCategoriesAndCoursesView) {
                // A null filter clears nothing.
                if (filter != null) {
                    viewModel?.clearFiltersForType(filter)
                }
            }
            Unit
        }
        12 -> {
            val event = (it as ChromecastVideoProgressStepEvent)
            (target as PlayerActivity).onVideoSizeChanged(event.videoId, event.minutes, event.seconds)
            Unit
        }
        // Only a success dismisses the sheet; failure and null results do nothing.
        13 -> when (it as ResultEvent?) {
            is ResultEvent.Success<*> -> (target as LoginBottomSheetModalDialogFragment).dismiss()
            is ResultEvent.Failure -> { }
            else -> { }
        }
        14 -> {
            // The throwable, null or not, is ignored; every call cancels the target.
            it as Throwable?
            (target as Cancellable).cancel()
            Unit
        }
        15 -> {
            @Suppress("UNCHECKED_CAST")
            val predicate = it as (Pair<String, AudioTrack>) -> Boolean
            with(target as AudioTrackHelper) {
                val map = audioByLocale
                // toList copies the entries, so the write below does not disturb this search. The
                // first pair in the map's iteration order that matches the predicate wins.
                val selected = map.toList().firstOrNull { entry -> predicate(entry) }
                if (selected != null) {
                    // With a match, the entry is replaced by an enabled copy and its locale is
                    // selected. The returned pair still holds the track as it was before, and no
                    // match returns null with the map unchanged.
                    val value = AudioTrack.withEnabled(selected.second, true)
                    val key = selected.first
                    map[key] = value
                    selectAudioLocale(key)
                }
                selected
            }
        }
        16 -> {
            it as View
            with(target as LessonViewHolder) {
                // The item is read as a PeldeRoRow?, and both ids go through unboxOrZero before
                // reaching the listener.
                listener?.onLessonPlay(
                    lessonId = (item as PeldeRoRow?)?.lessonId.unboxOrZero(),
                    courseId = (item as PeldeRoRow?)?.courseId.unboxOrZero()
                )
            }
            Unit
        }
        17 -> {
            it as View
            with(target as ResetPasswordFragment) {
                val currentUrl = url
                // A null or empty URL skips the supplier; only a non-empty URL lets invokeIf run
                // it.
                if (currentUrl != null) {
                    invokeIf(UiSupplierLambda(this, 10), currentUrl.length > 0)
                }
            }
            Unit
        }
        18 -> {
            it as View
            (target as DraveTiaActivity).reporterLazy.value.goBack()
            Unit
        }
        else -> {
            val state = it as BlogCoursesViewState
            with(target as BlogActivity) {
                Logger2.log(logger, null, """=> SliderDetailSuccessCoursesViewState""", 5)
                binding.coursesLayout.visible()
                binding.recyclerView2.apply {
                    setHasFixedSize(true)
                    // Clearing first keeps repeated states from stacking another spacing
                    // decoration each time.
                    clearItemDecorations()
                    addItemDecoration(
                        SectionSpacingDecoration(resources.getDimension(2131166092).toInt(), 2131558703)
                    )
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    val itemAdapter = ItemAdapter(
                        items = state.slides.toMutableList(),
                        itemViewHolderFactory = RowViewHolderFactory(listener = CourseClickListener(this@with))
                    )
                    itemAdapter.configureAdapter()
                    // Each new state replaces the adapter, so nothing from the previous list is
                    // kept.
                    adapter = itemAdapter
                }.visible()
            }
            Unit
        }
    }
}
