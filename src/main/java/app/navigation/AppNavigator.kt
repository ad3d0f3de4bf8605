package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.events.ResultListener
import app.evdano.CreditsView
import app.progress2.VideoProgressListener
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.community.post.CommunityPostArgs
import app.content3.NavigationOrigin
import app.purchase.callbacks.PurchaseCallbacks
import app.text.util.DispatchAction
import org.dalririx.plus.subscription.manage.presentation.ui.ManageSubscriptionMainActivity
import purchase.PurchaseCreditsViewModel
import com.ncapdevi.fragnav.FragNavController
import courses.access.CommunityInfo
import java.util.Locale
import app.course.models.TopicDetailParams
import org.dalririx.community.presentation.view.TopicDetailActivity
import org.dalririx.community.presentation.view.PostDetailActivity
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.CategoryOrder
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.discover.presentation.views.DiscoverFragment
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.payments.credits.ui.dialogs.BuyCreditPacksBottomSheetDialogFragment
import org.dalririx.mycourses.presentation.views.MyCoursesDownloadsFragment
import org.dalririx.presentation.MainActivity
import org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialog
import org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialogArgs
import org.dalririx.plus_wallet.presentation.view.PlusWalletDialog
import org.dalririx.profile.presentation.views.ProfileActivity
import org.dalririx.profile.presentation.views.ProfileFragment
import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import org.dalririx.search.presentation.views.SearchCoursesByCategoryActivity
import org.dalririx.search.presentation.views.SearchFragment
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.dalririx.signInUp.presentation.views.SignInUpActivity
import org.dalririx.wishlist.presentation.mywishlist.views.WishListFragment

/**
 * Opens the app's screens from [context] (an Activity, or the application context with a new task), and gives
 * MainActivity's [FragNavController] the root fragment of each bottom tab.
 */
class AppNavigator(val context: Context) : FragNavController.RootFragmentListener, ResultListener, VideoProgressListener,
    CreditsView, PurchaseCallbacks, PurchaseCreditsViewModel, app.download.callback.DownloadListener,
    courses.actions.CourseActionListener, app.evdano.CourseCategoryView, listeners.CategoryItemListener,
    app.courses.content.CourseContentCallbacks, app.screen.ScreenView, app.course.categories.CategoryCallbacks,
    view.ViewCallbacks, app.player.callbacks.PlayerSettingsListener, app.events2.EventSink {

    /** Set by MainActivity once its tab controller is initialized. */
    var fragNavController: FragNavController? = null

    /** Extra data for the next screen opened, set before [dispatch] (the forum topic of a post link). */
    private var extra: Any? = null

    override val numberOfRootFragments: Int = 5

    /** Tab roots in the order of the bottom bar: Discover, Search, Wishlists, My courses/Downloads, Profile. */
    override fun getRootFragment(index: Int): Fragment = when (index) {
        FragNavController.TAB1 -> DiscoverFragment()
        FragNavController.TAB2 -> SearchFragment()
        FragNavController.TAB3 -> WishListFragment()
        FragNavController.TAB4 -> MyCoursesDownloadsFragment()
        else -> ProfileFragment()
    }

    /**
     * The Profile tab after a sign-in or a log out: when its profile is not the session's (a signed-out tab once
     * [signedIn], a user's once signed out), a new root takes its place, which loads the session's profile.
     */
    fun refreshProfile(signedIn: Boolean) {
        val manager = (context as? FragmentActivity)?.supportFragmentManager ?: return
        val profile = manager.fragments.filterIsInstance<ProfileFragment>().firstOrNull() ?: return
        if (profile.viewModel.isLoaded == signedIn) return
        val transaction = manager.beginTransaction().remove(profile)
        // The profile's open tab (projects, courses, people) stands in its wrapper and goes with it.
        manager.fragments.filter { it.id == org.dalririx.R.id.wrapper }.forEach { transaction.remove(it) }
        val fresh = getRootFragment(FragNavController.TAB5)
        transaction.add(profile.id, fresh, profile.tag)
        if (profile.isHidden) transaction.hide(fresh)
        transaction.commitAllowingStateLoss()
    }

    /** Pops the current tab's stack; on a tab root, goes back to the first tab, and from there leaves. */
    override fun goBack() {
        val controller = fragNavController
        when {
            controller != null && !controller.isRootFragment -> controller.popFragment()
            controller != null && controller.currentStackIndex != FragNavController.TAB1 -> openTab(FragNavController.TAB1)
            else -> (context as? Activity)?.finish()
        }
    }

    override fun openHome() = openTab(FragNavController.TAB1)

    /** The home screen, which handles the link given in its key_deepLinkData extra; an empty link opens home. */
    override fun openDeepLink(link: String) {
        if (link.isEmpty()) openHome() else start(MainActivity::class.java, "key_deepLinkData" to link)
    }

    /** The app's page on the store, where it can be updated. */
    override fun openAppUpdate() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Lets go of the tab controller and any pending extra, for a screen that is done with this navigator. */
    override fun dispose() {
        fragNavController = null
        extra = null
    }

    /** The downloaded lessons of a course, from its row in the Downloads tab (course id and title). */
    override fun showRedeemMessage(credits: Int, redeemCode: String) =
        start(DownloadLessonsActivity::class.java, "COURSE_ID" to credits, "COURSE_TITLE" to redeemCode)

    /** A downloaded lesson, from its row in a course's downloads (course id, lesson id, course title): it plays offline. */
    override fun onActionClicked(position: Int, id: Int, actionUrl: String) = start(
        org.dalririx.downloads.presentation.views.DetailPeldeRoActivity::class.java,
        "COURSE_ID" to position, "LESSON_DOWNLOAD_ID" to id, "COURSE_TITLE" to actionUrl
    )

    /** The credit packs sheet (with the user's credit balance) over the current screen; its one caller is the Downloads tab. */
    override fun showCredits() {
        val activity = context as? FragmentActivity ?: return openDeepLink("pluscredits")
        val sheet = BuyCreditPacksBottomSheetDialogFragment()
        sheet.arguments = bundleOf("NAVIGATION_ORIGIN_ARG" to NavigationOrigin.DOWNLOADS, "SHOULD_HANDLE_PURCHASES_STATES" to true)
        sheet.show(activity.supportFragmentManager, null)
    }

    /** Closes the credit packs sheet that [showCredits] opened, if it still shows (the ratings flow has ended). */
    override fun dismissDialog() {
        (context as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<BuyCreditPacksBottomSheetDialogFragment>()?.forEach { it.dismissAllowingStateLoss() }
    }

    /** A finished task leads home. */
    override fun onSuccess() = openHome()

    /** A failed task shows its message. */
    override fun onFailure(message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()

    /** The screen that ran the task is done. */
    override fun onComplete() {
        (context as? Activity)?.finish()
    }

    /** A screen of the Plus subscription, shown by ManageSubscriptionMainActivity. */
    private fun openManageSubscription(destination: ManageSubscriptionMainActivity.Destination) =
        start(ManageSubscriptionMainActivity::class.java, ManageSubscriptionMainActivity.DESTINATION_EXTRA to destination)

    /** The first payment gateway (a credit card): the card of the subscription is replaced. */
    override fun onDismiss() = openManageSubscription(ManageSubscriptionMainActivity.Destination.ReplaceCreditCard)

    /** The second payment gateway (PayPal): the subscription is paid through PayPal. */
    override fun onBack() = openManageSubscription(ManageSubscriptionMainActivity.Destination.BraintreePaypal)

    /** The subscription's payment method is chosen again. */
    override fun onRetry() = openManageSubscription(ManageSubscriptionMainActivity.Destination.PaymentMethods)

    /** The subscription goes on to a bigger plan. */
    override fun onContinue() = openManageSubscription(ManageSubscriptionMainActivity.Destination.UpgradeSubscription)

    override fun onRetryClicked() = onRetry()

    override fun onBuyClicked() = onContinue()

    /** The user's Plus subscription. */
    override fun onSubscribeClicked() = openManageSubscription(ManageSubscriptionMainActivity.Destination.ShowManageSubscription)

    /** Plus and credits are spent on courses, so both lead to the course search. */
    override fun onClaimPlusClicked() = openCourses()

    override fun onRedeemCreditsClicked() = openCourses()

    /** Bought courses are listed in My courses. */
    override fun onRestorePurchasesClicked() = openMyCourses()

    override fun onCloseClicked() = onComplete()

    /**
     * Closes what is on top: a sheet or dialog shown over the screen (the settings sheet's close icon), else the
     * screen itself (a gift Plus covered the plan).
     */
    override fun onClose() {
        val dialog = (context as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.lastOrNull { it is DialogFragment && it.isVisible } as DialogFragment?
        if (dialog != null) dialog.dismiss() else onComplete()
    }

    override fun onError(planId: String) = onRetry()

    override fun onOpenUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun onDispatchAction(action: DispatchAction) {
        action.invoke()
    }

    /** A destination is a deep link, opened as openDeepLink opens it. */
    override fun onNavigate(destination: String, origin: NavigationOrigin) = openDeepLink(destination)

    /** The credit packs sheet found the store not connected (or its purchase was cancelled): the store is connected again. */
    override fun retry() = org.koin.java.KoinJavaComponent.get<service.CreditsService>(service.CreditsService::class.java).reload()

    /** Bought credits are redeemed for courses, so the course search comes next. */
    override fun proceed() = openCourses()

    fun openCourses() = openTab(FragNavController.TAB2)

    fun openMyCourses() = openTab(FragNavController.TAB4)

    /** The downloads, which the My courses tab holds. */
    fun openDownloads() = openTab(FragNavController.TAB4)

    /** A campaign link opens the Discover tab, where the campaign is shown. */
    fun openKeepOnCreating() = openTab(FragNavController.TAB1)

    /** My courses, keeping the link's label and url for the screen that reads them. */
    fun toMyCourses(label: String, url: String) =
        start(MainActivity::class.java, "BOTTOM_NAVIGATION_ITEM_SELECTED" to FragNavController.TAB4, "LINK_LABEL" to label, "key_url" to url)

    /** A signed-in user's link to the help pages opens the Profile tab, which holds settings and contact. */
    override fun hideLoading() = openProfile()

    /** The Profile tab, as the follow links select it: MainActivity's new intent selects its item after handling a link. */
    fun openProfile() = start(MainActivity::class.java, "BOTTOM_NAVIGATION_ITEM_SELECTED" to FragNavController.TAB5)

    /** The user's settings: the Profile tab, which shows its settings dialog for the DISPLAY_MY_SETTINGS extra. */
    fun openMySettings() =
        start(MainActivity::class.java, "BOTTOM_NAVIGATION_ITEM_SELECTED" to FragNavController.TAB5, "DISPLAY_MY_SETTINGS" to true)

    fun openLogin() = start(SignInUpActivity::class.java)

    /** The sign-up link: the sign-in screen in its sign-up mode, for a new account. */
    fun onRetry2() = start(SignInUpActivity::class.java, "TYPE" to "SIGN_UP")

    /**
     * An account's confirmation link: the confirmation mail screen, which asks for the mail again for [email], or,
     * when none is given, for the address the link names (its `email` parameter).
     */
    fun showMessage(url: String, email: String) = start(
        SignInUpActivity::class.java,
        "DESTINATION_EXTRA" to SignInUpActivity.ConfirmationMailDestination.instance,
        "ARG_URL" to url,
        "ARG_EMAIL" to email.ifEmpty { Uri.parse(url).getQueryParameter("email").orEmpty() },
    )

    /** A link that needs a session, followed while signed out, goes to sign in. */
    override fun onCancel() = openLogin()

    // The login sheet's host (view.ViewCallbacks): its email button, terms link, Google button and outcomes.

    override fun navigateToLogin() = openLogin()

    /** The terms and conditions, as the terms link opens them (SwitchAction kind 5). */
    override fun openTermsAndConditions() = app.ui.actions2.SwitchAction(this, 5, this).invoke()

    /** A sign-in from the sheet has ended: home, as a finished task leads ([onSuccess]). */
    override fun finishSignIn() = onSuccess()

    /**
     * Google's sign-in screen, started for a result as it asks (the sign-in screen's request code); nothing in the app
     * takes that result (no exchange of Google's token for a session).
     */
    override fun openGoogleLogin(signInIntent: Intent) {
        (context as? Activity)?.startActivityForResult(signInIntent, 9001)
    }

    /** A failed sign-in from the sheet ([loginErrorType] is the provider): the app's sign-in error. */
    override fun navigateToLoginError(loginErrorType: Any?) {
        app.ui.showAlertDialog(context, "", context.getString(org.dalririx.R.string.oauth_something_else_wrong), context.getString(org.dalririx.R.string.alert_dialog_ok))
    }

    /** The sheet's profile-linking step (no state of its view model leads there yet): the Profile tab. */
    override fun navigateToLinkingSwitchProfile() = openProfile()

    /** The sheet's form that completes the profile, of [formType] (no state leads there yet): the user's settings. */
    override fun navigateToInitialForm(formType: Any?) = openMySettings()

    override fun showToast(message: String) = onFailure(message)

    fun openCourseDetail(courseId: Int) = start(MiveRoActivity::class.java, "COURSE_ID" to courseId)

    /** A course the user can't watch (yet): its landing page. */
    override fun onProgress(courseId: Int) = openCourseDetail(courseId)

    fun openSelvoLia(courseId: Int) = start(SelvoLiaActivity::class.java, "COURSE_ID" to courseId)

    /** A My courses row (course and its category), or its download control: the course player, opened from My courses. */
    override fun showPageRange(courseId: Int, categoryId: Int) =
        start(SelvoLiaActivity::class.java, "COURSE_ID" to courseId, "NAVIGATION_ORIGIN" to NavigationOrigin.MY_COURSES.ordinal)

    /** My courses' category filter: the courses of [category]. */
    override fun onCategoryFilterApplied(category: Category, origin: NavigationOrigin, shouldTrack: Boolean) =
        openCourseSearchByCategory(category, origin, false)

    /** A course with access but not full access: the purchased course screen, which offers the rest. */
    override fun onStateChanged(courseId: Int) = openSelvoLia(courseId)

    /** A blog post tapped in a blog carousel: its page, with the post's article, video and courses. */
    override fun onContentReady(item: app.home.carousel2.SliderItem) = start(org.dalririx.blog.presentation.views.BlogActivity::class.java, "data" to item)

    fun openSelvoLiaCommunity(courseId: Int) =
        start(SelvoLiaActivity::class.java, "COURSE_ID" to courseId, "COMMUNITY_TAB_SELECTED" to true)

    fun openTelvoNia(courseId: Int) =
        start(SelvoLiaActivity::class.java, "COURSE_ID" to courseId, "PROJECTS_TAB_SELECTED" to true)

    fun openCommunityTopic(communityInfo: CommunityInfo) = start(
        TopicDetailActivity::class.java,
        "TOPIC_DETAIL_PARAMS" to TopicDetailParams(
            courseId = communityInfo.course.id,
            categoryId = communityInfo.course.mainCategory,
            isBasic = false,
            isExercise = false,
            topicId = communityInfo.topic.id?.toInt() ?: 0,
        ),
    )

    fun setExtra(value: Any?) {
        extra = value
    }

    /** Opens a forum post; the topic set with [setExtra] opens under it first. */
    fun dispatch(args: CommunityPostArgs) {
        (extra as? CommunityInfo)?.let { openCommunityTopic(it) }
        extra = null
        start(PostDetailActivity::class.java, "POST_DETAIL_PARAMS" to args)
    }

    /** Opens a student project (also as the featured projects' EventSink). */
    override fun dispatch(projectId: String, origin: NavigationOrigin) =
        start(ProjectActivity::class.java, "PROJECT_ID" to projectId, "LAUNCHED_FROM_KEY" to origin)

    fun openCategory(category: Category, origin: NavigationOrigin, isDeeplinking: Boolean) =
        openCourseSearchByCategory(category, origin, isDeeplinking)

    /** Opens the courses of [category], as a Discover carousel's see-more link does. */
    fun showCourse(category: Category, origin: NavigationOrigin, isDeeplinking: Boolean) =
        openCourseSearchByCategory(category, origin, isDeeplinking)

    fun openCourseSearchByCategory(category: Category, origin: NavigationOrigin, isDeeplinking: Boolean) = start(
        SearchCoursesByCategoryActivity::class.java,
        "CATEGORY" to category,
        "NAVIGATION_ORIGIN" to origin.ordinal,
        "ARE_FILTERS_ENABLED" to !isDeeplinking,
    )

    fun openSeeMoreCategory(order: CategoryOrder) =
        openCourseSearchByCategory(Category(order = order), NavigationOrigin.DEEP_LINK, true)

    // The profile screens' navigator (ScreenView): the Profile tab, another user's profile and the settings sheet.

    /** The Profile's Plus button (or a link to the credits): the Plus wallet, with the user's credits and gifts, over the screen. */
    override fun showEmpty() {
        val activity = context as? FragmentActivity ?: return
        PlusWalletDialog().show(activity.supportFragmentManager, "PlusWalletDialog")
    }

    /** A person tapped in a profile's following or followers list: their profile. */
    override fun onValue(value: String) = start(ProfileActivity::class.java, "PROFILE_ID" to value)

    /** The Plus offer over the screen, seen from [origin] (the settings sheet's row to get Plus). */
    override fun onOptionPicked(origin: NavigationOrigin) {
        val activity = context as? FragmentActivity ?: return
        PlusSubscriptionDialog().apply { arguments = PlusSubscriptionDialogArgs(origin).toBundle() }
            .show(activity.supportFragmentManager, "PlusSubscriptionDialog")
    }

    /** The wallet's credits button: the credit packs sheet over the screen, seen from [origin]; closed when not [isVisible]. */
    override fun onSheetVisibilityChanged(isVisible: Boolean, origin: NavigationOrigin) {
        val activity = context as? FragmentActivity ?: return
        if (!isVisible) return dismissDialog()
        BuyCreditPacksBottomSheetDialogFragment().apply { arguments = bundleOf("NAVIGATION_ORIGIN_ARG" to origin) }
            .show(activity.supportFragmentManager, null)
    }

    /** The settings sheet's plan row: the member's Plus subscription, where the plan is changed or cancelled. */
    override fun navigateToPlanChange() = onSubscribeClicked()

    /** The user's account on the web site, in the app's language. */
    override fun navigateToWebAccount() = onOpenUrl("https://www.courses.example/" + Locale.getDefault().language)

    /** The software the settings footer names: this app, on its store page. */
    override fun navigateToSoftware() = openAppUpdate()

    /** A section of the settings: the Profile tab, which holds them. */
    override fun navigateToSection() = openMySettings()

    /** The app's notifications: it has no list of its own, so the settings, where they are turned on or off. */
    override fun showInAppNotificationsView() = openMySettings()

    override fun pop() = goBack()

    /** The next screen after the profile's: home. */
    override fun navigateNext() = openHome()

    /** The Profile tab, as [hideLoading] opens it. */
    override fun showLoading() = openProfile()

    /** The screen is built again, with what it shows loaded anew. */
    override fun refresh() {
        (context as? Activity)?.recreate()
    }

    /** Selects a bottom tab: in place when MainActivity hosts this navigator, else by starting MainActivity. */
    private fun openTab(index: Int) {
        val activity = context as? MainActivity
        if (activity != null && fragNavController != null) {
            fragNavController?.switchTab(index)
        } else {
            start(MainActivity::class.java, "BOTTOM_NAVIGATION_ITEM_SELECTED" to index)
        }
    }

    private fun start(target: Class<*>, vararg extras: Pair<String, Any?>) {
        val intent = Intent(context, target).putExtras(bundleOf(*extras))
        if (target == MainActivity::class.java) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // Outside an Activity (the application context) a new task is needed to start one.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
