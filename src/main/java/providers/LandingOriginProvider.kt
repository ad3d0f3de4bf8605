package providers

import androidx.fragment.app.Fragment
import app.course4.PageType

/**
 * The page a dialog was opened from ([kind] 9): its TRACKING_PAGE_TYPE argument, the course
 * landing when absent.
 */
class LandingOriginProvider(private val fragment: Fragment, private val kind: Int) : () -> PageType {
    override fun invoke(): PageType =
        fragment.arguments?.getSerializable("TRACKING_PAGE_TYPE") as? PageType ?: PageType.COURSE_LANDING
}
