package app.coursecard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/** A course card with an overlay that dims it, as its views in view_course_card give it. */
class CourseCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: CourseCardViewBinding = CourseCardViewBinding.inflate(LayoutInflater.from(context), this)
}
