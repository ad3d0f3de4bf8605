/*
 * Gathers thirteen parameterless callbacks into one Function0 whose invoke switches on kind, casts
 * target to that branch's type and acts on it. Kinds 0 to 11 each have a branch, and every other
 * kind is treated as a MainActivity.
 */
package app.ui.callbacks

import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.ui.actions.ActionLambda
import app.deeplink.TelvoNiaHandler
import analytics.UiActionLambda
import app.navigation.AppNavigator
import app.state.PostsEmptyState
import app.topic.TopicsViewModel
import app.ui.animateStatusBarColor
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setLightStatusBarMode
import app.ui.setVisible
import app.util.unboxOrZero
import app.viewmodel3.ViewModelFactoryWithExtras
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_landing.course_reviews.presentation.view.ReviewsDialog
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.presentation.MainActivity
import org.dalririx.profile.presentation.views.ProfileActivity
import org.dalririx.profile.presentation.views.ProfileTabFragment
import org.dalririx.profile.presentation.views.SettingsDialog
import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment
import org.dalririx.social.presentation.views.FollowButton

/**
 * One class covering several 0-arg Functions.
 *
 * [kind] selects the block, [target] is the captured receiver.
 */
class ViewCallbacks(val target: Any?, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val b = (target as FollowButton).binding
            // With text shown, the following icon turns invisible and keeps its space. Without
            // text it is gone and frees that space.
            if (target.textVisible) b.followingButtonIcon.setInvisible() else b.followingButtonIcon.setGone()
            b.followButtonIcon.setVisible()
        }
        1 -> (target as MultipleOptionDialog).dismiss()
        2 -> (target as AppNavigator).openMySettings()
        3 -> {
            val matchResult = TelvoNiaHandler.projectsPattern.find(target as String)
            // Yields the first capture group of the first match, or an empty string when nothing
            // matches.
            matchResult?.groupValues?.get(1).orEmpty()
        }
        4 -> {
            val viewModel = target as TopicsViewModel
            // Copies the current value with loading off, and a null value stays null. The empty
            // state is set after that.
            viewModel.topicsLiveData.value = viewModel.topicsLiveData.value?.copy(isLoading = false)
            viewModel.topicsState.value = PostsEmptyState
            Unit
        }
        5 -> (target as ProfileActivity).finish()
        // Null when the fragment has no arguments, and a missing key reads as false.
        6 -> (target as ProfileTabFragment).arguments?.getBoolean("PROFILE_IS_TEACHER_PARAM")
        7 -> (target as SettingsDialog).viewModel.showLoadingState(true)
        8 -> {
            (target as ConfirmationMailFragment).titleText?.setVisible()
            Unit
        }
        9 -> target as ViewModelFactoryWithExtras
        // An absent arguments bundle and an absent key both come out as 0.
        10 -> (target as ReviewsDialog).arguments?.getInt("COURSE_ID").unboxOrZero()
        11 -> {
            val activity = target as DownloadLessonsActivity
            // The close button loses its listener before the left and right drawables get new
            // ones. If the toolbar binding is null, that step is skipped.
            activity.binding.toolbar.binding?.closeButton?.setOnClickListener(null)
            activity.binding.toolbar.setDrawableLeftOnClickListener(UiActionLambda(activity, 18))
            activity.binding.toolbar.setSecondDrawableRightOnClickListener(ActionLambda(activity, 17))
            activity.binding.toolbar.setDrawableRight(
                ContextCompat.getDrawable(activity, 2131231115),
                false,
            )
            activity.binding.toolbar.setDrawableLeft(
                ContextCompat.getDrawable(activity, 2131231163),
                false,
            )
            // The title takes the start color, while the background and status bar animate from
            // the start color to the end one.
            val cFrom = ContextCompat.getColor(activity, 2131100382)
            val cTo = ContextCompat.getColor(activity, 2131099681)
            activity.binding.toolbar.setTitleFontColor(cFrom)
            activity.binding.toolbar.animateBackgroundColor(cFrom, cTo)
            activity.animateStatusBarColor(cFrom, cTo)
            activity.setLightStatusBarMode(true)
        }
        else -> (target as MainActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}
