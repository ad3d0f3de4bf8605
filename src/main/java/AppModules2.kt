import app.di9.ActivityHostFactory1
import app.di9.ActivityHostFactory2
import app.events.ResultListener
import app.evdano.CreditsView
import app.purchase.callbacks.PurchaseCallbacks
import purchase.PurchaseCreditsViewModel
import app.progress2.VideoProgressListener
import app.navigation.AppNavigator
import app.screen.ScreenView
import org.dalririx.presentation.MainActivity
import org.dalririx.profile.presentation.views.ProfileActivity
import com.google.android.play.core.review.ReviewManagerFactory
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import viewmodel.PrimaryViewModel
import viewmodel.SecondaryViewModel
import org.koin.dsl.module

/**
 * The screen-navigation definitions: each screen gets its own AppNavigator, built for the activity passed as the
 * first injection parameter (as MainActivity's inject { parametersOf(this) } does); the splash screen gets it as
 * its ResultListener. It also holds the view models of BaseActivity, which every screen extends.
 */
object AppModules2 {

    val appModule: Module = module {
        factory(definition = ActivityHostFactory1)
        factory<ResultListener> { params -> ActivityHostFactory2(this, params) }
        // The search screens' navigator and the Downloads tab's course opener are the same AppNavigator.
        factory<VideoProgressListener> { params -> ActivityHostFactory2(this, params) }
        factory<CreditsView> { params -> ActivityHostFactory2(this, params) }
        // The Plus payment screens' navigation and the credit packs sheet's host are the same AppNavigator.
        factory<PurchaseCallbacks> { params -> ActivityHostFactory2(this, params) }
        factory<PurchaseCreditsViewModel> { params -> ActivityHostFactory2(this, params) }
        // The Plus wallet's buttons (the Plus offer, the credit packs sheet) go through the same AppNavigator.
        factory<app.player.callbacks.PlayerSettingsListener> { params -> ActivityHostFactory2(this, params) }
        // The downloaded lessons' screens: a lesson opens in the offline player, back leaves.
        factory<courses.actions.CourseActionListener> { params -> ActivityHostFactory2(this, params) }
        // My courses opens a tapped course, and ends the ratings flow, through the same AppNavigator.
        factory<app.evdano.CourseCategoryView> { params -> ActivityHostFactory2(this, params) }
        // Discover's slider opens a tapped course, and its banner the deals, through the same AppNavigator.
        factory<listeners.CategoryItemListener> { params -> ActivityHostFactory2(this, params) }
        // A category landing's blog carousel opens a tapped post through the same AppNavigator.
        factory<app.courses.content.CourseContentCallbacks> { params -> ActivityHostFactory2(this, params) }
        // Discover's course carousels open a tapped course, and their title its category's courses, through the same AppNavigator.
        factory<app.course.categories.CategoryCallbacks> { params -> ActivityHostFactory2(this, params) }
        // Discover's featured projects open a tapped project through the same AppNavigator.
        factory<app.events2.EventSink> { params -> ActivityHostFactory2(this, params) }
        // The login sheet's host (its terms link, email and Google buttons, sign-in's end) is the same AppNavigator.
        factory<view.ViewCallbacks> { params -> ActivityHostFactory2(this, params) }
        // The profile screens' navigator (ScreenView), asked for in the scope of the activity that shows them, with or
        // without the activity as parameter: the main screen's own router (its Profile tab and settings sheet), or
        // the AppNavigator of another user's profile.
        scope<MainActivity> { scoped<ScreenView> { getSource<MainActivity>()!!.router } }
        scope<ProfileActivity> { scoped<ScreenView> { AppNavigator(getSource<ProfileActivity>()!!) } }
        // The two view models every BaseActivity holds.
        viewModel { PrimaryViewModel(get()) }
        viewModel { SecondaryViewModel(ReviewManagerFactory.create(androidContext())) }
    }
}
