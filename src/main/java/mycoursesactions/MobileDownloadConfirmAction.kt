package mycoursesactions

import org.dalririx.mycourses.presentation.views.MyCoursesFragment

/** The user agreed to download the certificate of [courseId] over the mobile network: it is downloaded. */
class MobileDownloadConfirmAction(
    private val fragment: MyCoursesFragment,
    private val courseId: Int,
    private val categoryId: Int,
    private val certificateUrl: String,
) : () -> Unit {
    override fun invoke() = fragment.myCoursesViewModel.downloadCertificate(courseId, categoryId, certificateUrl)
}
