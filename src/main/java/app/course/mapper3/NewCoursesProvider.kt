/*
 * Supplies the bundled new-courses list as a Single; the callable runs on each subscription, so
 * the resource is read again every time.
 */
package app.course.mapper3

import android.content.Context
import app.operation.ResultProvider
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.NewCourses

class NewCoursesProvider(val context: Context) : ResultProvider<NewCourses> {

    override fun provideResult(): Single<NewCourses> {
        return Single.fromCallable<NewCourses>(NewCoursesRawLoader(this))
    }
}
