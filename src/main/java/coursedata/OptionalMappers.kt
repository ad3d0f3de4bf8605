/*
 * Each object is a stateless Rx Function that wraps its one input with Optional.of, one object per
 * source type. Being objects, each is a single shared instance that any stream can reuse.
 */
package coursedata

import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseProgress
import org.dalririx.courses_core.domain.entities.CourseUnit
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo
import user.User2
import java.util.Optional

/*
 * The course player combines six sources by position, each starting empty: these wrap each
 * loaded value, so an empty slot means "not loaded yet".
 */

object OptionalUserMapper : Function<User2, Optional<User2>> {
    /**
     * The result is never empty: a null input is rejected rather than wrapped.
     */
    override fun apply(user: User2): Optional<User2> = Optional.of(user)
}

object OptionalCourseMapper : Function<Course, Optional<Course>> {
    override fun apply(course: Course): Optional<Course> = Optional.of(course)
}

object OptionalUnitsMapper : Function<List<CourseUnit>, Optional<List<CourseUnit>>> {
    override fun apply(units: List<CourseUnit>): Optional<List<CourseUnit>> = Optional.of(units)
}

object OptionalRecentVideoMapper : Function<MostRecentViewedVideo, Optional<MostRecentViewedVideo>> {
    override fun apply(video: MostRecentViewedVideo): Optional<MostRecentViewedVideo> = Optional.of(video)
}

object OptionalProgressMapper : Function<CourseProgress, Optional<CourseProgress>> {
    override fun apply(progress: CourseProgress): Optional<CourseProgress> = Optional.of(progress)
}

/**
 * The Boolean is boxed into the Optional, and false still gives a present Optional, distinct from
 * an empty, not-loaded slot.
 */
object OptionalFlagMapper : Function<Boolean, Optional<Boolean>> {
    override fun apply(flag: Boolean): Optional<Boolean> = Optional.of(flag)
}
