package listeners

import androidx.fragment.app.Fragment

/** The course a dialog is about ([kind] 9: the add-to-wishlist dialog): its COURSE_ID argument, 0 when absent. */
class ContentIdProvider(private val fragment: Fragment, private val kind: Int) : () -> Int {
    override fun invoke(): Int = fragment.arguments?.getInt("COURSE_ID") ?: 0
}
