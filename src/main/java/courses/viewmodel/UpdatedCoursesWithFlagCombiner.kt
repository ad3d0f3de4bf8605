package courses.viewmodel

import app.paging.Labeled
import io.reactivex.rxjava3.functions.BiFunction

object UpdatedCoursesWithFlagCombiner: BiFunction<List<Labeled>, Boolean, Pair<List<Labeled>, Boolean>> {
    /**
     * Pairs the list with the flag unchanged; neither value is inspected.
     */
    override fun apply(
        updatedCourses: List<Labeled>,
        flag: Boolean
    ): Pair<List<Labeled>, Boolean> = updatedCourses to flag
}
