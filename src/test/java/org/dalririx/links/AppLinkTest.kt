package org.dalririx.links

import android.content.Intent
import android.net.Uri
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.waitFor
import org.dalririx.discover.presentation.views.DiscoverFragment
import org.dalririx.presentation.AppLinkHandlerActivity
import org.dalririx.presentation.MainActivity
import org.dalririx.splash.presentation.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 2: a link opened from outside passes the link screen to the splash screen, and the home screen opens its target
 * (a course, a category, the sign-in, an account's confirmation mail for the address it names), or its own tab.
 */
@RunWith(RobolectricTestRunner::class)
class AppLinkTest {

    /** Follows [link] as Android hands it to the app; the splash screen hands it to MainActivity as its navigator does. */
    private fun follow(link: String): Intent {
        val handler = Robolectric.buildActivity(AppLinkHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val splash = waitFor("the splash screen") { shadowOf(handler).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, splash.component?.className)
        assertEquals(link, splash.dataString)
        val home = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("key_deepLinkData", link)
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        return waitFor(link) { shadowOf(main).nextStartedActivity }
    }

    /** Follows [link] on the home screen, which starts itself again for the link's place and gets that start as its new intent. */
    private fun followOnHome(link: String): MainActivity {
        val home = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("key_deepLinkData", link)
        val controller = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        val again = waitFor(link) { shadowOf(controller.get()).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, again.component?.className)
        return controller.newIntent(again).get()
    }

    @Test
    fun linksOpenTheirScreens() {
        val course = follow("https://learnhub.example/courses/3-character-design")
        assertEquals("org.dalririx.courses_landing.main.presentation.views.MiveRoActivity", course.component?.className)
        assertEquals(3, course.getIntExtra("COURSE_ID", 0))
        val category = follow("https://academy.example/courses/category/3")
        assertEquals("org.dalririx.categories_landing.presentation.view.ElveMexActivity", category.component?.className)
        assertEquals(3, category.getIntExtra("CATEGORY_ID", 0))
        assertEquals("org.dalririx.signInUp.presentation.views.SignInUpActivity", follow("artclass://login").component?.className)
        // An account's confirmation link asks for the mail again for the address the link names.
        val confirmation = follow("https://www.artclass.example/apps?email=ben@example.com")
        assertEquals("org.dalririx.signInUp.presentation.views.SignInUpActivity", confirmation.component?.className)
        assertEquals("ben@example.com", confirmation.getStringExtra("ARG_EMAIL"))
        val lists = followOnHome("artclass://wishlists")
        waitFor("the Lists tab") { lists.bottomNavigation?.selectedItemId?.takeIf { it == R.id.action_wishlists } }
        val settings = followOnHome("artclass://mysettings")
        waitFor("the settings") { settings.supportFragmentManager.findFragmentByTag("SettingsDialog") }
        // Signed out, a software's link searches its name in Discover's search bar.
        val discover = followOnHome("https://academy.example/courses/software/3-procreate")
        val fragment = discover.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().first()
        waitFor("the search of procreate") { fragment.binding.searchBar.getSearchText()?.takeIf { it == "procreate" } }
        // Signed in, the profile link selects the Profile tab.
        signIn("dan@example.com", "dan-pass-1")
        val profile = followOnHome("artclass://profile")
        waitFor("the Profile tab") { profile.bottomNavigation?.selectedItemId?.takeIf { it == R.id.action_profile } }
        // So does the link to whom one follows, also with a closing slash.
        val following = followOnHome("https://learnhub.example/following/")
        waitFor("the Profile tab") { following.bottomNavigation?.selectedItemId?.takeIf { it == R.id.action_profile } }
        // A teacher's link that names the teacher by permalink opens the teacher's search, as one by number does.
        assertEquals("org.dalririx.search.presentation.views.SearchCoursesByCategoryActivity", follow("artclass://courses?filters=teacher&filterParams=ana-lopez").component?.className)
    }
}
