/*
 * Callback the row view holder fires when a whole row is tapped.
 */
package courseslist

interface CourseRowClickListener {

    fun onItemClicked(itemId: Int, title: String, showIncludedFlag: Boolean)

}
