package app.course.item

import i3.e_2
import i3.f_2

class ImageLoadCallback(
    val screen: CourseCardViewHolder,
    val url: String,
) : f_2.b_2 {

    override fun a() {
    }

    /**
     * Only failures are logged, with the URL. A missing cause message becomes an empty string.
     */
    override fun b(error: e_2) {
        screen.placeholderProvider.value.logWarning(
            "CourseItem :: Image load error :: in URL (${url})",
            error.c.message.orEmpty()
        )
    }
}
