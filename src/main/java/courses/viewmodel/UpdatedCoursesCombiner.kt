package courses.viewmodel

import app.paging.Labeled
import ua.c_2

object UpdatedCoursesCombiner:c_2<List<Labeled>, Boolean, Pair<List<Labeled>, Boolean>>{
    /**
     * Same pairing as UpdatedCoursesWithFlagCombiner, with the return type inferred.
     */
    override fun g(updatedCourses: List<Labeled>, flag: Boolean) =
        updatedCourses to flag
}
