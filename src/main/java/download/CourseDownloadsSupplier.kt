package download

import org.dalririx.downloadmanager.data.entities.LessonDownload

class CourseDownloadsSupplier(
    val courseDownloads: List<LessonDownload>
) : ua.l_2<List<LessonDownload>> {

    /**
     * Returns the same list passed at construction on every call, not a copy.
     */
    override fun get(): List<LessonDownload> = courseDownloads
}
