/*
 * Callback the row view holder fires when a row's edit icon is tapped.
 */
package courseslist

interface CourseRowActionListener {

    fun onItemAction(itemId: Int, coursesCount: Int, isPublic: Boolean, title: String)

}
