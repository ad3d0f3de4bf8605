package lessonconsumers

import app.mivero.MiveRoViewModel
import debugging.DebugLog
import io.reactivex.rxjava3.functions.Consumer
import org.dalririx.courses_core.domain.entities.Lesson

/**
 * Hands the landing's next lessons to [viewModel], and logs how many came at the
 * android.util.Log [priority].
 */
class NextLessonConsumer(
    private val viewModel: MiveRoViewModel,
    private val priority: Int,
) : Consumer<List<Lesson>> {

    override fun accept(lessons: List<Lesson>) {
        DebugLog.log(viewModel.landingLogger, "MiveRoViewModel", "Next lessons loaded: ${lessons.size}", priority)
        viewModel.nextLessons.value = lessons
    }
}
