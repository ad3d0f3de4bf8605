/*
 * Reports a download click on the my-profile page for one course and lesson through the
 * certificates view model's downloads tracking, each time it is invoked.
 */
package follow.viewmodel

import app.course4.PageType

internal class TrackMyProfileAction constructor(
    private val viewModel: CourseCertificatesViewModel,
    private val courseId: Int,
    private val lessonId: Int
) : () -> Unit {

    override fun invoke() {
        viewModel.commonDownloadsTracking.trackDownloadClick(
            eventPage = PageType.MY_PROFILE,
            courseId = courseId,
            lessonId = lessonId
        )
    }
}
