package callbacks

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.dalririx.presentation.MainActivity

/**
 * Switches MainActivity to the tab of the bottom bar item the user picked: the item's position in
 * the menu is the tab's index in the router's FragNavController.
 */
class BottomNavigationListener(private val activity: MainActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val menu = activity.bottomNavigation?.menu ?: return false
        val index = (0 until menu.size()).firstOrNull { menu.getItem(it).itemId == item.itemId } ?: return false
        val controller = activity.router.fragNavController ?: return false
        controller.switchTab(index)
        return true
    }
}
