/*
 * A single callback that receives the selected ResourceRow.
 */
package app.course.rows

interface ItemSelectListener {

  fun onItemSelected(row: ResourceRow)
}
