/*
 * Declares the callbacks a course list screen implements on top of NavigationHandler: showing
 * errors, reacting to removed or moved items by position, and opening a course or prices with a
 * navigation origin.
 */
package app.courses.view

import app.content3.NavigationOrigin
import app.navigation2.NavigationHandler
import org.dalririx.courses_core.domain.entities.Category

interface CourseListView : NavigationHandler {

    fun showErrorMessage(msg: String)

    fun onItemRemoved(position: Int)

    fun onItemMoved(position: Int)

    fun showCourse(course: Category, origin: NavigationOrigin, resultLauncher: Boolean)

    fun showPrice(origin: NavigationOrigin)
}
