/*
 * Parses the raw new_courses resource as JSON into NewCourses, reading it through the provider's
 * context.
 */
package app.course.mapper3

import com.google.gson.Gson
import org.dalririx.courses_core.domain.entities.NewCourses
import java.util.concurrent.Callable

class NewCoursesRawLoader(private val provider: NewCoursesProvider) : Callable<NewCourses> {

    override fun call(): NewCourses {
        val gson = Gson()
        val newCourses = provider.context.resources.openRawResource(R.raw.new_courses)
        val reader = newCourses.bufferedReader()
        // The use block closes the reader after parsing, even when Gson throws on malformed JSON.
        return reader.use { gson.fromJson<NewCourses>(it, NewCourses::class.java) }
    }

}
