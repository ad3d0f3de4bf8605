/*
 * Passes observer updates to one of seven screens, chosen by the integer kind set at construction.
 * The target is cast to the screen type that kind expects, and the value to the matching state
 * class. Each branch maps one state onto views: list states feed adapters, the header branch sets
 * text, visibility, images and click listeners, and the download and user-state branches move the
 * user to another screen. Kinds 0, 5 and the default accept null values; kinds 1 to 4 cast null to
 * a non-null type and throw, as does any kind paired with the wrong target or value type.
 */
package app.ui.listeners

import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.actions.ActionsState
import app.carousel.CarouselLoadingViewState
import app.carousel.CarouselSkeleton
import app.carousel.CarouselSuccessViewState
import app.carousel.CarouselViewState
import app.categories.ElveMexHeaderInfoState
import app.clicks.ActivityClickDispatcher
import app.course.mapping.invokeIf
import app.downloads.viewstate.BaseListViewState
import app.downloads.viewstate.PeldeRoEmptyViewState
import app.downloads.viewstate.PeldeRoSuccessViewState
import app.events4.SelvoLiaHeaderState
import app.events4.SpecializationStateBase
import app.events4.UiEvent
import app.following.state.FollowingEmptyListViewState
import app.following.state.FollowingLoadingSkeletonViewState
import app.following.state.FollowingSuccessViewState
import app.following.state.FollowingViewState
import app.main.MainActivityTask
import app.purchases.ui.ActionClickListener
import app.purchases.ui.PlanClickListener
import app.search2.LoggedInState
import app.search2.LoggedOutState
import app.search2.UserStateEvent
import app.tasks.ActivityTask
import app.url.ImageUrlResolver
import app.util.isNonZero
import app.ui.setGone
import app.ui.setVisible
import app.ui.submitRenderables
import ui.list.ItemAdapter
import coil.Coil
import coil.request.ImageRequest
import org.dalririx.actionsheets.second.level.view.ActionsSecondLevelBottomSheetDialog
import org.dalririx.carousels.basic.presentation.view.CarouselView
import org.dalririx.categories_landing.presentation.view.ElveMexHeaderInfoView
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.presentation.MainActivity
import org.dalririx.profile.presentation.views.FollowingFragment
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

class StateObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as CarouselViewState?
                val carousel = target as CarouselView
                // Null and loading states leave the list as it is; skeleton and success states
                // both submit their items, so skeleton rows stay until success items replace them.
                if (state != null && state !is CarouselLoadingViewState) {
                    when (state) {
                        is CarouselSkeleton -> {
                            val skeleton = state
                            // With a null binding the update is dropped.
                            carousel.binding?.let { c ->
                                (c.recyclerView as RecyclerView).submitRenderables(skeleton.items, null)
                            }
                        }

                        is CarouselSuccessViewState -> {
                            val success = state
                            carousel.binding?.let { c ->
                                (c.recyclerView as RecyclerView).submitRenderables(success.items, null)
                            }
                        }

                        else -> {}
                    }
                }
            }

            1 -> {
                // toList hands the adapter a fresh copy, not the state's own collection; reading
                // adapterLazy.value creates the adapter on first use.
                val s = value as ActionsState
                val d = target as ActionsSecondLevelBottomSheetDialog
                (d.adapterLazy.value as ItemAdapter)
                    .submitList(s.items.toList(), null)
            }

            2 -> {
                val state = value as FollowingViewState
                val f = target as FollowingFragment
                // All three known states go through the same showFollowing call with their
                // renderables; any other state is ignored.
                when (state) {
                    is FollowingLoadingSkeletonViewState -> f.showFollowing(state.renderables)
                    is FollowingEmptyListViewState -> f.showFollowing(state.renderables)
                    is FollowingSuccessViewState -> f.showFollowing(state.renderables)
                    else -> {}
                }
            }

            3 -> {
                val state = value as SelvoLiaHeaderState
                val a = target as SelvoLiaActivity
                val count = state.coursesCount
                // Only a positive count shows the count text further down; with 0 the text is
                // still set, to the count 0, but then hidden.
                val multi = count > 0
                a.binding.coursesCountText.text =
                    a.resources.getString(R.string.courses_count, count.toString())
                val type = state.courseType
                // This when has no else, so these four cases cover every courseType; loading and
                // error both show blank text.
                a.binding.courseTypeText.text = when (type) {
                    is SpecializationStateBase.SpecializationWithTeachers -> {
                        a.resources.getString(R.string.taught_by)
                    }

                    is SpecializationStateBase.LoadingSpecialization -> {
                        a.resources.getString(R.string.blank)
                    }

                    is SpecializationStateBase.EmptySpecialization -> {
                        a.resources.getString(R.string.no_description)
                    }

                    is SpecializationStateBase.ErrorSpecialization -> {
                        a.resources.getString(R.string.blank)
                    }
                }
                // Only an error state hides the type text; loading and empty stay visible with
                // blank or no-description text.
                a.binding.courseTypeText.visibility = if (
                    when (type) {
                        is SpecializationStateBase.ErrorSpecialization -> false
                        is SpecializationStateBase.LoadingSpecialization -> true
                        is SpecializationStateBase.EmptySpecialization -> true
                        is SpecializationStateBase.SpecializationWithTeachers -> true
                    }
                ) View.VISIBLE else View.GONE
                a.binding.coursesCountText.visibility = if (multi) View.VISIBLE else View.GONE
                // Both counter variants show and configure the plus header; any other header state
                // hides it.
                when (val headerUi = state.openCourseForPlusHeader) {
                    is UiEvent.WithoutCounter, is UiEvent.WithCounter -> {
                        val view = a.binding.openCourseForPlusView
                        view.setVisible()
                        view.setupConfiguration(headerUi)
                    }

                    else -> {
                        a.binding.openCourseForPlusView.setGone()
                    }
                }
                // The cover is loaded at high size with hardware bitmaps disabled, a crossfade,
                // and a solid placeholder made from state.placeholderColor.
                val request = ImageRequest.Builder(a.binding.cover.context)
                    .data(
                        a.imageUrlResolver.await(
                            state.cover,
                            ImageUrlResolver.ImageSize.HIGH
                        )
                    )
                    .target(a.binding.cover)
                    .allowHardware(false)
                    .crossfade(enable = true)
                    .placeholder(
                        ColorDrawable(
                            a.playbackSettings.parseColorOrDefault(
                                state.placeholderColor
                            )
                        )
                    )
                // enqueue is asynchronous, so the cover appears after onChanged returns.
                Coil.imageLoader(a.binding.cover.context).enqueue(request.build())
                a.binding.actionButton.setOnClickListener(ActivityClickDispatcher(a, 2))
                // A nonzero mainCategory overwrites lessonId on the observed state object itself.
                if (a.mainCategory.isNonZero()) state.mostRecentViewedVideo.lessonId = a.mainCategory
                // The condition passed with ActivityTask kind 8 is the negation of
                // hasMostRecentViewedVideo.
                invokeIf(ActivityTask(a, 8), !state.mostRecentViewedVideo.hasMostRecentViewedVideo)
                a.binding.titleText.text = state.title
                if (type is SpecializationStateBase.SpecializationWithTeachers) {
                    // Five avatar slots are filled in teacher order; getOrNull skips teachers past
                    // the fifth, so with 7 teachers slots 0 to 4 are filled and two are left out.
                    // Slots without a teacher are not hidden here.
                    val images = listOf(
                        a.binding.avatar,
                        a.binding.teacherAvatar1,
                        a.binding.teacherAvatar2,
                        a.binding.teacherAvatar3,
                        a.binding.teacherAvatar4
                    )
                    type.teachers.forEachIndexed { index, teacher ->
                        val view = images.getOrNull(index)
                        if (view != null) {
                            // A teacher with no avatar is passed an empty string.
                            a.loadCoverImage(view, teacher.teacherAvatar ?: "")
                            view.setVisible()
                        }
                    }
                    // Passes the full teacher count, so with 7 teachers it passes 7 although only
                    // five are shown.
                    a.binding.teachersText.text = a.getString(R.string.most_recent_viewed_video_subtitle_one_teacher, type.teachers.size)
                } else if (type in arrayOf(
                        SpecializationStateBase.LoadingSpecialization,
                        SpecializationStateBase.EmptySpecialization,
                        SpecializationStateBase.ErrorSpecialization)
                ) {
                    // The other three states show state.avatar and an HTML subtitle: the bold
                    // name, then a comma and the occupation when that is non-empty. With no
                    // teacher or no name, the format argument is null.
                    a.loadCoverImage(a.binding.avatar, state.avatar)
                    a.binding.teachersText.text = Html.fromHtml(
                        a.getString(
                            R.string.most_recent_viewed_video_subtitle_default,
                            state.teacher?.run {
                                fullNameOrPermalink?.let { name ->
                                    "<b>$name</b> ${occupation?.takeIf { it.isNotEmpty() }?.let { ", $it" } ?: ""}"
                                }
                            }
                        ),
                        0
                    )
                }
                // With teachers, all five avatars and the text open ActionClickListener kind 3
                // with the whole type. This wiring also reaches slots that no teacher filled.
                if (type is SpecializationStateBase.SpecializationWithTeachers) {
                    arrayOf(
                        a.binding.avatar,
                        a.binding.teacherAvatar1,
                        a.binding.teacherAvatar2,
                        a.binding.teacherAvatar3,
                        a.binding.teacherAvatar4,
                        a.binding.teachersText
                    ).forEach { it.setOnClickListener(ActionClickListener(a, 3, type)) }
                } else if (type in arrayOf(
                        SpecializationStateBase.LoadingSpecialization,
                        SpecializationStateBase.ErrorSpecialization,
                        SpecializationStateBase.EmptySpecialization
                    )
                ) {
                    // Other states wire only the main avatar and the text, passing state.teacherId
                    // to PlanClickListener kind 3.
                    arrayOf(
                        a.binding.avatar,
                        a.binding.teachersText
                    ).forEach { it.setOnClickListener(PlanClickListener(a, 3, state.teacherId)) }
                }
            }

            4 -> {
                val state = value as ElveMexHeaderInfoState
                val a = target as ElveMexHeaderInfoView
                // Only the count text changes; a null binding skips it.
                a.binding?.courseCountText?.text =
                    a.resources.getString(R.string.xx_courses_c4c39, state.coursesCount.toString())
            }

            5 -> {
                val state = value as BaseListViewState?
                val a = target as DownloadLessonsActivity
                // Null and unknown states are ignored; success submits the downloads to the list.
                when (state) {
                    null -> {}

                    is PeldeRoSuccessViewState -> {
                        a.binding.recyclerView.submitRenderables(state.downloadsContent, null)
                    }

                    // Matched by equality against the single empty instance, not by type; the
                    // empty screen logs and leaves via onBackPressed.
                    PeldeRoEmptyViewState.instance -> {
                        a.logger.d(message = "=> DownloadEmptyViewState")
                        a.onBackPressed()
                    }

                    else -> {}
                }
            }

            else -> {
                // Every kind outside 0 to 5 lands here, so the target must be a MainActivity.
                val event = value as UserStateEvent?
                val a = target as MainActivity
                when (event) {
                    null -> {}

                    is LoggedInState -> {
                        a.logger.d(message = "LoggedInViewState")
                        // last argument marks which parameters take their defaults
                        MainActivity.setupNavigation(a, 2131558433, MainActivityTask(a, 12), 2)
                    }

                    is LoggedOutState -> {
                        a.logger.d(message = "LoggedOutViewState")
                        // Passes no task and mask 6, against mask 2 on the logged-in path, so one
                        // more parameter is left to its default.
                        MainActivity.setupNavigation(a, 2131558432, null, 6)
                    }

                    else -> {}
                }
            }
        }
    }
}
