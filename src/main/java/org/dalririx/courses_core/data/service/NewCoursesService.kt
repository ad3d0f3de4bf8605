/*
 * Downloads a gzip-named JSON file from the host root and parses it straight into NewCourses.
 */
package org.dalririx.courses_core.data.service

import retrofit2.http.GET
import org.dalririx.courses_core.domain.entities.NewCourses
import io.reactivex.rxjava3.core.Single

interface NewCoursesService {
    @GET("/last_60_days_app_database.json.gz")
    fun getNewCourses(): Single<NewCourses>
}
