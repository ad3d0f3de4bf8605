/*
 * Adds a callback receiving a SliderItem to the NavigationHandler contract.
 */
package app.courses.content

import app.home.carousel2.SliderItem
import app.navigation2.NavigationHandler

interface CourseContentCallbacks : NavigationHandler {
    fun onContentReady(item: SliderItem)
}
