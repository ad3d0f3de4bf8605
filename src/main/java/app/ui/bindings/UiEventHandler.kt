/*
 * Routes a single untyped callback to one of twelve behaviours, picked by the integer kind fixed
 * at construction. Each branch casts both the stored target and the incoming value to the types it
 * expects, so a mismatch throws ClassCastException. The branches cover payment events, wishlist
 * snackbars, course landing rendering, toolbar titles, an animation start, presentation snackbars,
 * Koin and Realm setup, error reporting, download selection and Plus plans. Most branches return
 * Unit. Kind 0 returns a new EventReceiver, and any kind outside 0–11 runs the selection-candidate
 * branch and returns true.
 */
package app.ui.bindings

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.action.LandingState
import app.action.ViewMode
import app.activity.binding.CtaBinding
import app.activity.binding.TeachersBinding
import app.animation.AnimationHolder
import app.animation.AnimationVector
import app.animation.callback.LabeledAnimationCallback
import app.course.header.HeaderBinding
import app.course.mapping.LandingInfoRows
import app.course.mapping.invokeIf
import app.course.mapping.CommonUtils
import app.course.release.ReleaseBinding
import app.decoration2.DrawableSpacingDecoration
import app.error.ErrorCallback
import app.lesson.download.DownloadSelectionState
import app.payment.ShimmerListBinding
import app.payment.events.PaymentEvent
import app.plus.PlusPlansViewState
import app.presentation.state.EmptyState
import app.presentation.state.ErrorState
import app.presentation.state.PresentationState
import app.selection.SelectionCandidate
import app.ui.actions.ActionLambda
import app.ui.actions2.SwitchAction
import app.ui.actions2.ViewAction
import app.ui.addItemDecorationOnce
import app.ui.callbacks.ViewCallbacks
import app.ui.setClickDelegate
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible
import app.ui.submitRenderables
import app.util.collections.ListUtils
import app.wishlist.events.ItemAdded
import app.wishlist.events.ItemFailed
import app.wishlist.events.ItemRemoved
import app.wishlist.events.WishListEvent
import wishlist.listeners.ResultLambda
import wishlist.listeners.TabSelectLambda
import coil.load
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import course.landing.listeners.ActionClickListener
import course.landing.listeners.ClickHandler
import course.landing.listeners.DeferredAction
import io.realm.Case
import io.realm.RealmQuery
import kotlin.jvm.internal.Ref
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.buttons.PrimaryButton
import org.dalririx.courses_landing.course_presentation.presentation.view.CoursePresentationFragment
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.courses_landing.main.presentation.views.FreeWithPlusView
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialog
import org.dalririx.plus.subscription.payment.presentation.ui.PaymentMainActivity
import org.dalririx.profile.presentation.customview.ProfileToolbarOverlay
import org.dalririx.progress.ProgressView
import org.dalririx.tags.view.TagView
import org.dalririx.tags.view.TagsViewLayout
import org.dalririx.toolbar.ToolbarCustom
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity
import org.koin.core.module.Module
import org.koin.dsl.binds

/** Runs one of several callbacks, selected by [kind], against [target]. */
class UiEventHandler(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any {

    /**
     * The result is typed Any because the branches return different things: Unit, an EventReceiver
     * for kind 0, or true for the fallback branch. Callers that need a value must know which kind
     * they built. Negative kinds and kinds above 11 all reach the else branch.
     */
    override fun invoke(input: Any?): Any = when (kind) {
        // The input must be a PaymentEvent or the cast throws. The result is a new EventReceiver
        // bound to the target, not Unit.
        0 -> {
            val event = input as PaymentEvent
            EventReceiver(target as EventOwner)
        }
        // Each wishlist event shows one snackbar over the activity's root ConstraintLayout, with
        // the list title formatted into the message.
        1 -> {
            val event = input as WishListEvent
            val activity = target as WishListDetailActivity
            // The event hierarchy is matched exhaustively: ItemRemoved is checked by type because
            // it carries data, while ItemAdded and ItemFailed are compared as single objects.
            when (event) {
                is ItemRemoved -> {
                    // Only the removal snackbar gets an action title and click handler. The
                    // handler is a TabSelectLambda carrying the removed item's index.
                    activity.snackbarManager.show(
                        2131887489,
                        activity.binding.root as ConstraintLayout,
                        activity.getString(2131887489, activity.listTitle),
                        5000,
                        title = activity.getString(2131886642),
                        onClick = TabSelectLambda(activity, event.index, 0)
                    )
                }
                // The added case uses the same message resource as the removal case but gets no
                // action.
                ItemAdded -> {
                    activity.snackbarManager.show(
                        2131887489,
                        activity.binding.root as ConstraintLayout,
                        activity.getString(2131887489, activity.listTitle),
                        5000
                    )
                }
                // The failure case uses a different message resource and adds an icon. It has no
                // action.
                ItemFailed -> {
                    activity.snackbarManager.show(
                        2131887490,
                        activity.binding.root as ConstraintLayout,
                        activity.getString(2131887490, activity.listTitle),
                        5000,
                        icon = 2131231142
                    )
                }
            }
            Unit
        }
        // Renders the course landing screen from a LandingState, either as loaded content
        // (Success) or as shimmer placeholders (Empty).
        2 -> {
            val state = input as LandingState
            val activity = target as MiveRoActivity
            when (state) {
                is LandingState.Success -> {
                    ((activity.binding.content.header as HeaderBinding).shimmer as ShimmerFrameLayout).setGone()
                    (activity.binding.content.header as HeaderBinding).title.setVisible()
                    activity.binding.content.teacherInfo.f.setGone()
                    activity.binding.content.teacherInfo.c.setVisible()
                    activity.binding.content.teacherInfo.b.setVisible()
                    activity.binding.content.teacherInfo.d.setVisible()
                    (activity.binding.content.list as ShimmerListBinding).recyclerView.setVisible()
                    ((activity.binding.content.list as ShimmerListBinding).shimmer as ShimmerFrameLayout).setGone()
                    activity.binding.footer.setVisible()

                    // The free-with-Plus view is shown only when the course is free for Plus
                    // users. Its mode flag is true only for BlackMode.
                    val freeWithPlus = activity.binding.content.freeWithPlus as FreeWithPlusView
                    val viewMode = state.viewMode
                    if (state.isFreeForPlus) {
                        freeWithPlus.setMode(
                            when (viewMode) {
                                is ViewMode.BlackMode -> true
                                ViewMode.DefaultMode -> false
                            }
                        )
                        freeWithPlus.setVisible()
                        // Clicks are debounced at 500 ms and handled by ActionLambda kind 3.
                        freeWithPlus.setDebouncedClickListener(500L, ActionLambda(activity, 3))
                    } else {
                        freeWithPlus.setGone()
                        // Clearing the listener matters because this handler can run again for a
                        // state where the course is no longer free. Otherwise a hidden view would
                        // keep its earlier click action.
                        freeWithPlus.setOnClickListener(null)
                    }

                    // Content is shown on the player here. Whether video actually plays is decided
                    // further down by shouldPlayVideo.
                    activity.binding.player.showContent()

                    // The tags row is shown and filled only when the tag list is non-null and
                    // non-empty. An empty list hides the row entirely instead of showing an empty
                    // layout.
                    val heading = state.headingTitleInfo
                    if (ListUtils.isNotNullOrEmpty(heading.tags)) {
                        ((activity.binding.content.header as HeaderBinding).tags as TagsViewLayout).setVisible()
                        ((activity.binding.content.header as HeaderBinding).tags as TagsViewLayout).setTags(heading.tags)
                    } else {
                        ((activity.binding.content.header as HeaderBinding).tags as TagsViewLayout).setGone()
                    }

                    (activity.binding.content.header as HeaderBinding).title.text = heading.title
                    (activity.binding.content.header as HeaderBinding).title.setTextAppearance(
                        when (viewMode) {
                            is ViewMode.DefaultMode -> 2131951968
                            is ViewMode.BlackMode -> 2131951972
                        }
                    )

                    activity.binding.content.teacherInfo.g.setGone()

                    // The teacher may be null. The safe calls then pass a null name to the text
                    // view and null data to the image load.
                    val teacherInfo = state.teacherInfo
                    activity.binding.content.teacherInfo.d.text = teacherInfo.teacherRole
                    val teacher = teacherInfo.teacher
                    activity.binding.content.teacherInfo.c.text = teacher?.fullNameOrPermalink
                    // Coil loads the avatar with crossfade and a placeholder drawable shown until
                    // the image arrives.
                    activity.binding.content.teacherInfo.b.load(teacher?.avatar) {
                        crossfade(true)
                        placeholder(2131231415)
                    }

                    // Both click delegates receive the same teacherInfo but use different handler
                    // types, DeferredAction kind 0 and SwitchAction kind 2.
                    activity.binding.content.teacherInfo.c.setClickDelegate(
                        activity.binding.root,
                        DeferredAction(activity, 0, teacherInfo)
                    )
                    activity.binding.content.teacherInfo.b.setClickDelegate(
                        activity.binding.root,
                        SwitchAction(activity, 2, teacherInfo)
                    )

                    // The two text views get paired appearances per view mode, so switching modes
                    // restyles both together.
                    when (viewMode) {
                        is ViewMode.DefaultMode -> {
                            activity.binding.content.teacherInfo.c.setTextAppearance(2131952040)
                            activity.binding.content.teacherInfo.d.setTextAppearance(2131951999)
                        }
                        is ViewMode.BlackMode -> {
                            activity.binding.content.teacherInfo.c.setTextAppearance(2131952045)
                            activity.binding.content.teacherInfo.d.setTextAppearance(2131952001)
                        }
                    }

                    // This flag and the check further down are exact opposites. When multiple
                    // teachers are shown, the single-teacher view is gone and the teachers
                    // container is visible, and otherwise the reverse. Exactly one of the two is
                    // ever visible.
                    val multipleTeachers = state.shouldShowMultipleTeachers
                    if (multipleTeachers) {
                        activity.binding.content.teacherInfo.e.setGone()
                    } else {
                        activity.binding.content.teacherInfo.e.setVisible()
                    }

                    // There are exactly five avatar slots, and all are hidden first so no slot
                    // keeps an avatar from a previous render.
                    val teachers = activity.binding.content.teachers as TeachersBinding
                    val avatars = listOf(
                        teachers.teacher1,
                        teachers.teacher2,
                        teachers.teacher3,
                        teachers.teacher4,
                        teachers.teacher5
                    )
                    for (view in avatars) {
                        view.setGone()
                    }

                    // Slots are refilled by index, and getOrNull skips teachers beyond the fifth.
                    // With 2 teachers, slots 0 and 1 show and three stay gone. With 7 teachers,
                    // all five show and the last two are not drawn. The see-all text still counts
                    // the full list, 7. Every shown slot gets the same click handler carrying the
                    // whole list.
                    val specializationTeachers = state.specializationTeachersInfo
                    specializationTeachers.forEachIndexed { index, result ->
                        val view = avatars.getOrNull(index)
                        if (view != null) {
                            view.setVisible()
                            view.load(result.teacherAvatar) {
                                crossfade(true)
                                placeholder(2131231415)
                            }
                            view.setClickDelegate(
                                activity.binding.root,
                                ResultLambda(activity, 1, specializationTeachers)
                            )
                        }
                    }

                    (activity.binding.content.teachers as TeachersBinding).seeAll.text =
                        activity.getString(2131886748, specializationTeachers.size)
                    (activity.binding.content.teachers as TeachersBinding).seeAll.setOnClickListener(
                        ClickHandler(activity, 0, specializationTeachers)
                    )

                    if (multipleTeachers) {
                        (activity.binding.content.teachers as TeachersBinding).container.setVisible()
                    } else {
                        (activity.binding.content.teachers as TeachersBinding).container.setGone()
                    }

                    // The list's divider drawable depends on the view mode.
                    val icon = when (viewMode) {
                        ViewMode.DefaultMode -> 2131230877
                        is ViewMode.BlackMode -> 2131231700
                    }
                    val recyclerView = (activity.binding.content.list as ShimmerListBinding).recyclerView
                    // ContextCompat.getDrawable can return null, so the elvis turns a missing
                    // drawable into Resources.NotFoundException instead of passing null to the
                    // decoration.
                    val drawable = ContextCompat.getDrawable(recyclerView.context, icon)
                        ?: throw Resources.NotFoundException("The font id `${recyclerView.id} was not found")
                    // Runs on every Success render. The same dimension resource is read twice and
                    // used for both spacing arguments.
                    recyclerView.addItemDecorationOnce(
                        DrawableSpacingDecoration(
                            drawable,
                            recyclerView.resources.getDimension(2131166097).toInt(),
                            recyclerView.resources.getDimension(2131166097).toInt()
                        )
                    )
                    (activity.binding.content.list as ShimmerListBinding).recyclerView.submitRenderables(
                        renderables = LandingInfoRows.build(state.landingCourseInfo, activity.localeProvider, activity.resources, viewMode),
                        onSettled = null
                    )

                    // Either shows and plays the player, or hides and pauses it. The two branches
                    // cover every boolean value, so each Success render leaves the player in one
                    // definite state.
                    val shouldPlayVideo = state.shouldPlayVideo
                    if (shouldPlayVideo) {
                        activity.binding.player.showPlayer()
                        activity.binding.player.play()
                    } else if (!shouldPlayVideo) {
                        activity.binding.player.hidePlayer()
                        activity.binding.player.pause()
                    }

                    // The call-to-action button is shown only when the user has access to the
                    // course. The styling below applies only in that case, and otherwise the
                    // button is simply hidden.
                    if (state.userHasAccessToCourse) {
                        (activity.binding.content.cta as CtaBinding).button.setVisible()
                        (activity.binding.content.cta as CtaBinding).button.setOnClickListener(ActionClickListener(activity, 0))

                        // Each view mode sets the same five properties (title and subtitle
                        // appearance, container and frame backgrounds, icon). This keeps switching
                        // between modes consistent in both directions.
                        when (viewMode) {
                            ViewMode.DefaultMode -> {
                                (activity.binding.content.cta as CtaBinding).title.setTextAppearance(2131951987)
                                (activity.binding.content.cta as CtaBinding).container.background = ContextCompat.getDrawable(activity, 2131230873)
                                (activity.binding.content.cta as CtaBinding).subtitle.setTextAppearance(2131951963)
                                (activity.binding.content.cta as CtaBinding).icon.setImageDrawable(ContextCompat.getDrawable(activity, 2131231106))
                                (activity.binding.content.cta as CtaBinding).frame.background = ContextCompat.getDrawable(activity, 2131099822)
                            }
                            is ViewMode.BlackMode -> {
                                (activity.binding.content.cta as CtaBinding).title.setTextAppearance(2131951995)
                                (activity.binding.content.cta as CtaBinding).container.background = ContextCompat.getDrawable(activity, 2131230857)
                                (activity.binding.content.cta as CtaBinding).subtitle.setTextAppearance(2131951966)
                                (activity.binding.content.cta as CtaBinding).icon.setImageDrawable(ContextCompat.getDrawable(activity, 2131231107))
                                (activity.binding.content.cta as CtaBinding).frame.background = ContextCompat.getDrawable(activity, 2131100384)
                            }
                        }
                    } else {
                        (activity.binding.content.cta as CtaBinding).button.setGone()
                    }

                    // The release banner appears only for unreleased courses and shows the
                    // formatted release date. Its background and text appearance follow the view
                    // mode.
                    if (!state.courseReleased) {
                        ((activity.binding.content.release as ReleaseBinding).owner as FrameLayout).setVisible()
                        ((activity.binding.content.release as ReleaseBinding).argument as TextView).text = state.courseReleasedDateFormatted
                        val releaseBackground = when (viewMode) {
                            ViewMode.DefaultMode -> 2131099821
                            is ViewMode.BlackMode -> 2131099691
                        }
                        ((activity.binding.content.release as ReleaseBinding).argument as TextView).background =
                            ContextCompat.getDrawable(activity, releaseBackground)
                        val releaseAppearance = when (viewMode) {
                            ViewMode.DefaultMode -> 2131952007
                            is ViewMode.BlackMode -> 2131952015
                        }
                        ((activity.binding.content.release as ReleaseBinding).argument as TextView).setTextAppearance(releaseAppearance)
                    } else {
                        ((activity.binding.content.release as ReleaseBinding).owner as FrameLayout).setGone()
                    }

                    // The background is updated last, after all child views are configured for the
                    // same view mode.
                    activity.updateBackground(viewMode)
                }
                is LandingState.Empty -> {
                    // The Empty state resets the player, hides the footer and list, and shows both
                    // shimmers as loading placeholders. Header and teacher texts are hidden with
                    // setInvisible, while list and footer use setGone.
                    activity.binding.player.reset()
                    activity.binding.footer.setGone()
                    (activity.binding.content.list as ShimmerListBinding).recyclerView.setGone()
                    ((activity.binding.content.list as ShimmerListBinding).shimmer as ShimmerFrameLayout).setVisible()
                    ((activity.binding.content.header as HeaderBinding).shimmer as ShimmerFrameLayout).setVisible()
                    (activity.binding.content.header as HeaderBinding).title.setInvisible()
                    ((activity.binding.content.header as HeaderBinding).tags as TagsViewLayout).setInvisible()
                    activity.binding.content.teacherInfo.f.setVisible()
                    activity.binding.content.teacherInfo.c.setInvisible()
                    activity.binding.content.teacherInfo.b.setInvisible()
                    activity.binding.content.teacherInfo.d.setInvisible()
                    // The background always falls back to DefaultMode here, whatever mode the
                    // previous Success used.
                    activity.updateBackground(ViewMode.DefaultMode)
                }
            }
            Unit
        }
        3 -> {
            // The input is cast to View only as a check and is not otherwise used.
            input as View
            val handler = (target as ProfileToolbarOverlay).toolbarOverlayListener
            // The listener is nullable, and with no listener the safe call does nothing.
            handler?.showTabs()
            Unit
        }
        4 -> {
            // The input string becomes the payment screen's toolbar title.
            val title = input as String
            ((target as PaymentMainActivity).binding.toolbar as ToolbarCustom).setupTitle(title)
            Unit
        }
        5 -> {
            // The input vector is the starting velocity. The animatable is obtained fresh from the
            // holder's provider on each call, and the callback is labelled "DecayAnimation".
            val velocity = input as AnimationVector
            val animatable = (target as AnimationHolder).provider()
            animatable.start(velocity, LabeledAnimationCallback(animatable, 2, "DecayAnimation"))
            Unit
        }
        6 -> {
            // Only two states react: EmptyState and ErrorState, both compared by equality. Any
            // other PresentationState does nothing.
            val state = input as PresentationState
            val isEmpty = state == EmptyState

            val fragment = target as CoursePresentationFragment
            if (isEmpty) {
                val snackbarManager = fragment.serviceClient
                // The binding is nullable, so this branch throws NullBindingException if it runs
                // while the fragment has no binding.
                val binding = fragment.binding ?: throw NullBindingException
                // Both snackbars are anchored to the fragment's RecyclerView. The empty case and
                // the error case use different message strings.
                snackbarManager.show(
                    2131887226,
                    binding.recyclerView as RecyclerView,
                    fragment.getString(2131886553),
                    5000
                )
            } else if (state == ErrorState) {
                val snackbarManager = fragment.serviceClient
                val binding = fragment.binding ?: throw NullBindingException
                snackbarManager.show(
                    2131887226,
                    binding.recyclerView as RecyclerView,
                    fragment.getString(2131887226),
                    5000
                )
            }
            Unit
        }
        7 -> {
            // Registers the given Context as a Koin single, bound to both Context and Application.
            val module = input as Module
            val context = target as Context

            // The lambda runs when Koin resolves the definition, not here. If the target is not an
            // Application, the cast fails at that later point.
            module.single { context as Application } binds arrayOf(Context::class, Application::class)
            Unit
        }
        8 -> {
            // Whatever the Throwable, notifyError receives the same fixed code and a null second
            // argument.
            val throwable = input as Throwable
            (target as ErrorCallback).notifyError(1001, null)
            Unit
        }
        9 -> {
            // A null selection state is accepted and ignored. The branch still returns Unit.
            val state = input as DownloadSelectionState?
            if (state != null) {
                val activity = target as DownloadLessonsActivity
                when (state) {
                    is DownloadSelectionState.DownloadNormalState -> {
                        // In normal state, ViewAction kind 10 runs only when the state is not the
                        // initial one, and the select button gets style 9.
                        invokeIf(ViewAction(activity, 10), !state.isInitialState)
                        (activity.binding.selectCallback as PrimaryButton).applyStyle(9)
                    }
                    is DownloadSelectionState.DownloadSelectionStarted -> {
                        // In selection state, ViewCallbacks kind 11 runs only on the initial
                        // selection state. The title then shows count and size, for example 3
                        // items and 120 MB give "3 (120 MB)".
                        CommonUtils.invokeIf(ViewCallbacks(activity, 11), state.initialState)
                        (activity.binding.dismissCallback as ToolbarCustom).setupTitle("${state.numberOfItems} (${state.megabytesStored} MB)")
                        (activity.binding.selectCallback as PrimaryButton).applyStyle(10)
                    }
                }
            }
            Unit
        }
        10 -> {
            // Adds a case-sensitive equality filter on the "tierId" field, matching the target
            // string. The filter is added to the passed query itself, and nothing is returned to
            // chain on.
            val query = input as RealmQuery<*>
            query.equalTo("tierId", target as String, Case.SENSITIVE)
            Unit
        }
        11 -> {
            // Submits the plan renderables to the dialog's list, then switches the progress view
            // to its loaded state.
            val state = input as PlusPlansViewState
            val dialog = target as PlusSubscriptionDialog
            (dialog.binding.recyclerView as RecyclerView).submitRenderables(
                renderables = state.renderables,
                onSettled = null
            )
            (dialog.binding.progressView as ProgressView).showLoadedState()
            Unit
        }
        else -> {
            // Keeps a single chosen candidate in a shared ObjectRef and always returns true. A
            // candidate that does not match is ignored. The first matching candidate fills an
            // empty slot. A later matching candidate replaces the current one only if it is
            // overridable. For example, if A matches, B matches but is not overridable, and C
            // matches and is overridable, the result goes A, then A, then C.
            val candidate = input as SelectionCandidate
            val ref = target as Ref.ObjectRef<Any?>
            val current = ref.element
            if (current == null && candidate.matches) {
                ref.element = candidate
            } else if (current != null && candidate.overridable && candidate.matches) {
                ref.element = candidate
            }
            true
        }
    }

}
