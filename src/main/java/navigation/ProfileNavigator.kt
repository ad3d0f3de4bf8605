package navigation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import org.dalririx.profile.presentation.views.ProfileActivity

/** Opens a user's profile from the [activity] it is given. */
class ProfileNavigator(private val activity: AppCompatActivity) {

    /** Opens a teacher's profile: teachers are users, so their id opens the same profile screen. */
    fun openTeacher(teacherId: String) = openProfile(teacherId)

    fun openProfile(userId: String) {
        activity.startActivity(Intent(activity, ProfileActivity::class.java).putExtra("PROFILE_ID", userId))
    }
}
