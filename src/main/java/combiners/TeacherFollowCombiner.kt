package combiners

import io.reactivex.rxjava3.functions.BiFunction
import user.User

/**
 * Joins the signed-in user's id with the teacher [teacherId]'s profile.
 */
class TeacherFollowCombiner(private val teacherId: String) : BiFunction<String, User, TeacherFollowCombiner.TeacherFollow> {

    /** The teacher's profile, and whether it is the signed-in user's own. */
    data class TeacherFollow(val teacher: User, val isOwnProfile: Boolean)

    override fun apply(currentUserId: String, teacher: User): TeacherFollow =
        TeacherFollow(teacher, currentUserId.isNotEmpty() && currentUserId == teacherId)
}
