/*
 * Forwards each ViewPager2 scroll callback to the view model's course tab tracking.
 */
package app.listeners3

import androidx.viewpager2.widget.ViewPager2
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

class SelvoLiaPageChangeListener(private val activity: SelvoLiaActivity) : ViewPager2.OnPageChangeCallback() {

    /**
     * Called repeatedly during a swipe, so tracking runs many times per gesture.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        activity.getViewModel().trackCourseTabClick(position, positionOffsetPixels, true)
    }
}
