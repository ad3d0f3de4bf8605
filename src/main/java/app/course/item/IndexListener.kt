/*
 * Callback that receives the new position when the shown page changes.
 */
package app.course.item

interface IndexListener {
    fun onPageChanged(position: Int)
}
