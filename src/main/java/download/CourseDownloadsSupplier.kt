/*
 * A Supplier that returns the list given at construction, the same instance on every get.
 */
package download

import org.dalririx.downloadmanager.data.entities.LessonDownload
import io.reactivex.rxjava3.functions.Supplier

class CourseDownloadsSupplier(
    val courseDownloads: List<LessonDownload>
) : Supplier<List<LessonDownload>> {

    override fun get(): List<LessonDownload> = courseDownloads
}
