package analytics

import android.view.View
import app.ui.gone

/**
 * Gives one value from source, chosen by kind: 3 reads the course id out of a course link (null when the link has
 * none), 10 hides the view whose animation has ended.
 */
class ValueProvider<T>(private val source: Any, private val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        3 -> COURSE_ID.find(source as String)?.groupValues?.get(1)?.toInt()
        else -> (source as View).gone()
    } as T

    companion object {
        private val COURSE_ID = Regex("/courses/([0-9]+)")
    }
}
