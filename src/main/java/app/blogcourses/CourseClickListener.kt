package app.blogcourses

import android.content.Intent
import app.listener.ValueListener
import org.dalririx.blog.presentation.views.BlogActivity
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity

/** A course of the blog post's course slider: a click opens that course's landing screen. */
class CourseClickListener(private val activity: BlogActivity) : ValueListener {
    override fun accept(value: Int?) {
        // A row without a course id opens nothing.
        val courseId = value ?: return
        activity.startActivity(Intent(activity, MiveRoActivity::class.java).putExtra("COURSE_ID", courseId))
    }
}
