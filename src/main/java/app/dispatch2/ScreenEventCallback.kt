package app.dispatch2

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.content3.Result
import app.lessons.LessonPlaybackViewModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.dalririx.R
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.selvolia.presentation.view.TaskContentActivity

/**
 * One callback for several screens; [type] picks what it does with [target]: 2 closes the screen
 * from its back button, 16 marks the task finished and closes its screen (its done button), 14
 * closes the dialog, 11 tells the user that a list failed to load, 23 takes the loaded lesson
 * download.
 */
class ScreenEventCallback(private val target: Any, private val type: Int) :
    View.OnClickListener, (View) -> Unit, Observer<Any?>, Consumer<Any?> {

    override fun onClick(view: View) = invoke(view)

    override fun invoke(view: View) {
        when (type) {
            14 -> (target as DialogFragment).dismiss()
            16 -> {
                // The task's done button: the task is marked finished (MarkTaskAsFinished) unless it already is.
                val activity = target as TaskContentActivity
                val params = activity.taskParams
                if (!params.isCompleted) {
                    activity.completionUseCase.repository.markLessonCompleted(params.taskId)
                        .subscribeOn(Schedulers.io())
                        .subscribe({ }, { Log.w("ScreenEventCallback", "Task ${params.taskId} not marked finished", it) })
                }
                activity.finish()
            }
            else -> (target as Activity).finish()
        }
    }

    /** Type 11: the list's error event, shown as a short message. */
    override fun onChanged(value: Any?) {
        val context = (target as Fragment).context ?: return
        Toast.makeText(context, R.string.co_something_went_wrong_generic_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Type 23: the loaded lesson download shows in the offline player of the view model's screen; one that failed to
     * load closes nothing but is logged as missing.
     */
    override fun accept(value: Any?) {
        if (value is LessonDownload) {
            (target as LessonPlaybackViewModel).showLesson(value)
        } else if (value is Result.Failure<*>) {
            android.util.Log.w("ScreenEventCallback", "Lesson download not found", value.error)
        }
    }
}
