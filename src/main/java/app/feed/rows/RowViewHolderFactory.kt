package app.feed.rows

import app.blogcourses.CourseClickListener
import app.listener.ValueListener
import app.rows.factory.RowViewHolderFactory as RowsFactory
import org.dalririx.blog.presentation.views.BlogActivity

/** The rows' view holder factory, whose rows report their clicks to [listener]. */
fun RowViewHolderFactory(listener: ValueListener?): RowsFactory = RowsFactory(listener)

/** The blog post's rows: a click on a course opens that course from [activity]. */
fun RowViewHolderFactory(activity: BlogActivity): RowsFactory = RowsFactory(CourseClickListener(activity))
