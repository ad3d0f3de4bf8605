package controllers

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.fullscreen.FullScreenImage
import app.project.fullscreen.ProjectFullScreen
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.fullscreen_image_viewer.ui.FullscreenImageViewerActivity
import org.dalririx.profile.presentation.views.ProfileActivity
import org.dalririx.projects.presentation.dravetia.view.DraveTiaActivity
import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import tracking.InteractionZone

/**
 * Opens the screens the project viewer leads to, from the [activity] that shows the project: its
 * comments, a user's profile, a course, the images full screen, and the way back.
 */
class ProjectViewerController(private val activity: AppCompatActivity) {

    fun goBack() {
        activity.finish()
    }

    /** Opens all comments of the project; the screen opens alike whatever [showKeyboard] says. */
    fun goToComments(projectId: Int, showKeyboard: Boolean) {
        activity.startActivity(
            Intent(activity, DraveTiaActivity::class.java)
                .putExtra("comment_id", projectId)
        )
    }

    fun goToProfile(userId: String) {
        activity.startActivity(Intent(activity, ProfileActivity::class.java).putExtra("PROFILE_ID", userId))
    }

    /** The project's owner opens the same profile screen as any other user. */
    fun openUserProfile(userId: String) = goToProfile(userId)

    fun openCourse(courseId: Int) {
        activity.startActivity(Intent(activity, MiveRoActivity::class.java).putExtra("COURSE_ID", courseId))
    }

    /** A live course opens in the same course screen, which shows its sessions. */
    fun openLiveCourse(courseId: Int) = openCourse(courseId)

    /** A tap on the project's image likes the project shown in this screen. */
    fun setFavorite(projectId: Int, actionFavorite: Boolean) {
        (activity as? ProjectActivity)?.setProjectFavorite(actionFavorite, InteractionZone.PAGE_BODY)
    }

    /** Opens the project's images full screen at the tapped one; [options] holds the shared-element transition. */
    fun restoreState(options: Bundle?, projectFullScreen: ProjectFullScreen) {
        val images = projectFullScreen.projectFullScreenImages.map {
            FullScreenImage(projectFullScreen.title, projectFullScreen.userAvatarUrl, projectFullScreen.userName, it.url, it.colorPlaceholder)
        }
        val intent = Intent(activity, FullscreenImageViewerActivity::class.java)
            .putParcelableArrayListExtra(FullscreenImageViewerActivity.ARG_IMAGES, ArrayList(images))
            .putExtra(FullscreenImageViewerActivity.ARG_START_POSITION, projectFullScreen.initialActivePosition)
            .putExtra(FullscreenImageViewerActivity.ARG_IS_SHARED_ELEMENT_TRANSITION, options != null)
        activity.startActivity(intent, options)
    }
}
