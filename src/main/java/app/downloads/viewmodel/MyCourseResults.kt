package app.downloads.viewmodel

import app.certificates.ItemWrapper
import app.content3.Result
import course.model.MyCourse

/** A page of the user's purchased courses as the my-courses list loads it: the courses, or the failure. */
class MyCourseResults(val result: Result<List<MyCourse>>) {

    /** Whether the page arrived. */
    val success: Boolean get() = result is Result.Success

    /** The page's courses; none when the load failed. */
    val courses: List<MyCourse> get() = (result as? Result.Success)?.value.orEmpty()
}

/** The user's course certificates, as the my-courses list loads them. */
typealias Certificates = List<ItemWrapper>
