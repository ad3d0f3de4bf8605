package courses.viewmodel

import app.paging.Labeled
import io.reactivex.rxjava3.functions.BiFunction

object UpdatedCoursesCombiner:BiFunction<List<Labeled>, Boolean, Pair<List<Labeled>, Boolean>>{
    /**
     * Same pairing as UpdatedCoursesWithFlagCombiner, with the return type inferred.
     */
    override fun apply(updatedCourses: List<Labeled>, flag: Boolean) =
        updatedCourses to flag
}
