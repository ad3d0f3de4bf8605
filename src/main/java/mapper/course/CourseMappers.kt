/*
 * Converts a domain Course into the slider's view item, turning nullable fields into empty strings
 * or zero. The cover shown is loggedHomeCoverUrl when it is present and non-empty, and cover
 * otherwise.
 */
package mapper.course

import app.slider.CourseSliderViewItem
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Course

object CourseMappers {

    object CourseMapper : (Course) -> CourseSliderViewItem {

        override fun invoke(value: Course): CourseSliderViewItem =

            CourseSliderViewItem(
                id = value.id,

                title = value.title.orEmpty(),

                teacherName = value.teacher?.fullNameOrPermalink.orEmpty(),

                loggedHomeCoverUrl =
                    when (value.loggedHomeCoverUrl)
                    {
                        // Null and empty loggedHomeCoverUrl both fall back to cover, or to "" if
                        // cover is null as well; e.g. loggedHomeCoverUrl "" with cover "a.jpg"
                        // gives "a.jpg".
                        null ->
                            value.cover.orEmpty()

                        else ->
                            when (value.loggedHomeCoverUrl!!.isEmpty())
                            {
                                true ->
                                    value.cover.orEmpty()

                                else ->
                                    value.loggedHomeCoverUrl.orEmpty()
                            }
                    },

                startsAt =
                    value.startsAt.unboxOrZero(),

                colorPlaceHolder =
                    value.colorPlaceHolder.orEmpty()
            )
    }

    /**
     * Mapper for [Course] To [CourseSliderViewItem]
     */
    val mapper = CourseMapper
}
