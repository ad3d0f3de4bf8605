/*
 * A Function that returns a new list holding the input lessons minus those in state Completed,
 * leaving the input unchanged. For example, states Completed, Downloading and Completed give a
 * one-item list.
 */
package download

import java.util.ArrayList
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.StateEnum
import io.reactivex.rxjava3.functions.Function

object IncompleteLessonFilter : Function<List<LessonDownload>, List<LessonDownload>> {

    override fun apply(lessons: List<LessonDownload>): List<LessonDownload> {

        return ArrayList<LessonDownload>(lessons).also {

            it.removeAll { item -> item.state == StateEnum.Completed }
        }
    }
}
