package app.dispatch2

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.content3.Result
import app.lessons.LessonPlaybackViewModel
import io.reactivex.rxjava3.functions.Consumer
import org.dalririx.R
import org.dalririx.downloadmanager.data.entities.LessonDownload

/**
 * One callback for several screens; [type] picks what it does with [target]: 2 and 16 close the
 * screen from its back or done button, 14 closes the dialog, 11 tells the user that a list
 * failed to load, 23 takes the loaded lesson download.
 */
class ScreenEventCallback(private val target: Any, private val type: Int) :
    View.OnClickListener, (View) -> Unit, Observer<Any?>, Consumer<Any?> {

    override fun onClick(view: View) = invoke(view)

    override fun invoke(view: View) {
        when (type) {
            14 -> (target as DialogFragment).dismiss()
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
