/*
 * Installs the long-click listener on the card's parent layout, built from the bound course and
 * holder.
 */
package app.aldaren

class CourseCardLongClickSetup(
    private val item: CourseItem,
    private val holder: CourseCardViewHolder
) : () -> Unit {

    override operator fun invoke() {
        with(holder.binding) {
            itemCourseParentLayout.setOnLongClickListener(CourseCardLongClickListener(item, holder))
        }
    }
}
