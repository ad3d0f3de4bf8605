/*
 * Turns lesson download parameters into the key-value pairs sent with download events. The member
 * and companion versions take different parameter types but give the same four keys in the same
 * order.
 */
package app.downloads

import app.course4.DownloadParams

class LessonParamsMapper {

    fun toParams(lessonDownloadParams: DownloadParams) = arrayOf(
        Pair("course_id", lessonDownloadParams.courseId),
        Pair("lesson_id", lessonDownloadParams.lessonId),
        Pair("category_id", lessonDownloadParams.categoryId),
        Pair("course_type", lessonDownloadParams.courseType)
    )

    companion object {
        /** The same four keys, from a lesson download's parameters. */
        fun toParams(params: downloads.LessonDownloadParams) = arrayOf(
            Pair("course_id", params.courseId),
            Pair("lesson_id", params.lessonId),
            Pair("category_id", params.categoryId),
            Pair("course_type", params.courseType)
        )
    }
}
