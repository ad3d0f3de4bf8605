package courseactions

import org.dalririx.mycourses.presentation.views.MyCoursesFragment

/** Runs once the storage permission is granted: the certificate of [courseId] is downloaded; [kind] tells from where. */
class CertificateDownloadAction(
    private val fragment: MyCoursesFragment,
    private val courseId: Int,
    private val categoryId: Int,
    private val certificateUrl: String,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The permission asked before downloading a certificate was granted.
            1 -> fragment.myCoursesViewModel.downloadCertificate(courseId, categoryId, certificateUrl)
            else -> throw IllegalArgumentException("Unknown certificate download action $kind")
        }
    }
}
