package org.dalririx.courses_core.data.service

import Iu.f_2
import org.dalririx.courses_core.domain.entities.NewCourses
import ra.o_2

interface NewCoursesService {
    /**
     * A fixed file path outside /api with no accept-version entry.
     */
    @f_2("/last_60_days_app_database.json.gz")
    fun getNewCourses(): o_2<NewCourses>
}
