package landingnavigation

import android.content.Intent
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import analyticstargets.EventsTarget
import app.callbacks3.Callback
import app.content3.NavigationOrigin
import app.course.mapping.CommonUtils
import app.course.model.FullBriraVio
import app.course.projects.TeacherBioParams
import app.course.teachers.CourseTeachersScreenParams
import app.course4.PageType
import app.loading.LoadingView
import app.mivero.CoursePurchaseViewModel
import app.purchase.PurchaseInfo
import courses.landing.view.CoursesLandingView
import org.dalririx.R
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Teacher
import org.dalririx.courses_landing.alsalor.presentation.views.AlsalorBundlePurchaseDialog
import org.dalririx.courses_landing.course_reviews.presentation.view.ReviewsDialog
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.courses_landing.teacher_bio.presentation.view.TeacherBioDialog
import org.dalririx.courses_teachers.presentation.views.CourseTeachersActivity
import org.dalririx.payments.billing.presentation.dialogs.PurchaseDialog
import org.dalririx.payments.billing.presentation.dialogs.PurchaseHelpDialog
import org.dalririx.payments.credits.ui.dialogs.PurchaseCreditsDialog
import org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialog
import org.dalririx.profile.presentation.views.ProfileActivity
import org.dalririx.search.presentation.views.SearchCoursesByCategoryActivity
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Where the course landing's player and toolbar send the user: back, to the Plus offer, or to
 * the trailer again after a playback error. One per landing, made with it.
 */
class MiveRoNavigator(private val activity: MiveRoActivity) : CoursesLandingView {

    /** A maximized trailer is collapsed first; otherwise the landing closes. */
    override fun goBack() {
        if (activity.binding.motionLayout.currentState == MAXIMIZED_STATE) {
            activity.onPlayerCollapseRequested()
        } else {
            activity.finish()
        }
    }

    /** Opens the Plus subscription offer over the landing. */
    fun launchUpsell() {
        PlusSubscriptionDialog().apply {
            arguments = org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialogArgs(app.content3.NavigationOrigin.COURSE).toBundle()
        }.show(activity.supportFragmentManager, "PlusSubscriptionDialog")
    }

    /** Loads the landing's course again, so the landing shows what a finished purchase changed. */
    fun refresh() = activity.landingViewModel.loadCourse(activity.courseId)

    /** Prepares the trailer again after a playback error and plays it. */
    fun retry() {
        val player = activity.binding.player
        player.player.prepare()
        player.play()
    }

    // The landing's pages (presentation, reviews, teacher bio) open what they ask for through
    // these, on the landing they were made with.

    /** Closes the purchase dialogs still open over the landing. */
    override fun dispose() = activity.dismissBuyCreditPacksDialogs()

    override fun onCategoryFilterApplied(category: Category, navigationOrigin: NavigationOrigin, fromDeepLink: Boolean) {
        activity.startActivity(Intent(activity, SearchCoursesByCategoryActivity::class.java).putExtra("CATEGORY", category))
    }

    /** Moves the landing's header to the motion state [newState]. */
    override fun onStateChanged(newState: Int) = activity.binding.motionLayout.transitionToState(newState)

    /** Sets the header's collapse to [count] percent. */
    override fun onProgress(count: Int) {
        activity.binding.motionLayout.progress = count / 100f
    }

    /** Opens the course's reviews; [price] is the position of the review that was tapped. */
    override fun showCoursePrice(price: Int) {
        val courseId = activity.courseId
        ReviewsDialog().apply {
            arguments = bundleOf(CommonUtils.COURSE_ID_KEY to courseId)
        }.show(activity.supportFragmentManager, "ReviewsDialog")
    }

    override fun showPurchaseDialog(
        purchaseInfo: PurchaseInfo,
        requestCode: Int,
        purchaseListener: PurchaseDialog.PurchaseDialogListener,
        creditsListener: PurchaseCreditsDialog.PurchaseCreditsListener,
        loadingView: LoadingView
    ) {
        PurchaseDialog().apply {
            arguments = bundleOf(
                "PURCHASE_DOMAIN" to purchaseInfo,
                "PURCHASE_STATUS" to requestCode,
                "NAVIGATION_ORIGIN" to NavigationOrigin.COURSE
            )
            listener = purchaseListener
            this.loadingView = loadingView
        }.show(activity.supportFragmentManager, "PURCHASE_DIALOG")
    }

    /** Opens the landing of another [course]. */
    override fun openCourse(course: Course) {
        activity.startActivity(Intent(activity, MiveRoActivity::class.java).putExtra("COURSE_ID", course.id))
    }

    /** Opens the profile [value] names (a teacher's or a reviewer's). */
    override fun onValue(value: String) {
        activity.startActivity(Intent(activity, ProfileActivity::class.java).putExtra("PROFILE_ID", value))
    }

    override fun showMessageWithTitle(title: String, message: String) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    override fun hideLoading2() = activity.hideLoading()

    /**
     * A course of the landing's pack was tapped ([resId] is its id, as the presentation tab's onBriraVioClick hands
     * it on): its landing opens.
     */
    override fun showErrorResource(resId: Int) =
        activity.startActivity(Intent(activity, MiveRoActivity::class.java).putExtra("COURSE_ID", resId))

    override fun hideLoading() = activity.hideLoading()

    override fun showItem(params: CourseTeachersScreenParams) {
        activity.startActivity(
            Intent(activity, CourseTeachersActivity::class.java)
                .putParcelableArrayListExtra("COURSE_TEACHERS", ArrayList(params.teacherInfoList))
        )
    }

    /** Opens the course's teachers, as the landing's teachers row asks. */
    fun navigate(params: CourseTeachersScreenParams) = showItem(params)

    /** Opens the teachers screen of [params], as [showItem] does. */
    fun handle(params: CourseTeachersScreenParams) = showItem(params)

    /**
     * Opens the add-to-list sheet for the course [first] of the category [second]; [onInput] gets the name of the
     * list the course went into.
     */
    override fun requestInput(first: Int, second: Int, pageType: PageType, onInput: (String) -> Unit) {
        WishListAdditionDialog().apply {
            arguments = bundleOf("COURSE_ID" to first, "CATEGORY_ID" to second, "TRACKING_PAGE_TYPE" to pageType)
            onItemSelected = { onInput(it.orEmpty()) }
        }.show(activity.supportFragmentManager, "WishListAdditionDialog")
    }

    /** Opens the teacher's bio. */
    override fun showBundleOffer(params: TeacherBioParams) {
        TeacherBioDialog().apply {
            arguments = bundleOf("teacherBioParams" to params)
        }.show(activity.supportFragmentManager, "TeacherBioDialog")
    }

    override fun onBundleSelected(
        purchaseInfo: PurchaseInfo,
        requestCode: Int,
        pack: FullBriraVio,
        analyticsOrigin: NavigationOrigin,
        listener: AlsalorBundlePurchaseDialog.AlsalorListener,
        loadingView: LoadingView
    ) {
        AlsalorBundlePurchaseDialog().apply {
            arguments = bundleOf("PURCHASE_DOMAIN" to purchaseInfo, "FULL_COURSE_PACK" to pack)
            this.listener = listener
        }.show(activity.supportFragmentManager, "AlsalorBundlePurchaseDialog")
    }

    /**
     * A countdown on the landing ended: the work the page left on the landing's purchase view
     * model runs, then the landing's prices are loaded again.
     */
    override fun onConfirm() {
        val purchase = activity.getViewModel<CoursePurchaseViewModel>()
        purchase.pendingAction?.invoke()
        purchase.pendingAction = null
        activity.onCountdownFinished()
    }

    /** The purchase button stays hidden while a purchase sheet is open. */
    override fun onSheetVisibilityChanged(isOpened: Boolean, analyticsOrigin: NavigationOrigin) =
        if (isOpened) activity.hidePurchaseButton() else activity.showPurchaseButton()

    /** A payment ended: the landing is loaded again, now with the user's access, then [callback] runs. */
    override fun showPaymentResult(callback: Callback, analyticsOrigin: NavigationOrigin) {
        activity.landingViewModel.loadCourse(activity.courseId)
        callback.onEvent()
    }

    override fun showErrorMessage(message: String) = Toast.makeText(activity, message, Toast.LENGTH_LONG).show()

    override fun showErrorMessage(resId: Int) = Toast.makeText(activity, resId, Toast.LENGTH_LONG).show()

    /** The purchase is ready: the purchase dialog opens, reporting to the landing. */
    override fun onLoadedPurchase(purchaseInfo: PurchaseInfo) =
        showPurchaseDialog(purchaseInfo, 0, activity, activity, activity)

    /** Opens the screen of the id a landing row hands on ([courseId]: a teacher's, from the teachers row). */
    fun getMiveRo(courseId: String) = onValue(courseId)

    /** Opens the profile of [teacher]. */
    override fun onTeacherProfileClick(teacher: Teacher?) {
        teacher?.id?.let(::onValue)
    }

    /** Tracks that the teacher's website was opened from the landing. */
    override fun onViewTeacherWebsite(teacherId: String) {
        activity.landingViewModel.tracker.analytics.track(
            EventsTarget, "teacher_website_viewed", "teacher_id" to teacherId, "course_id" to activity.courseId
        )
    }

    /** Opens the course [courseId] (already owned) in the player screen. */
    fun startPlayerActivity(courseId: Int) {
        activity.startActivity(Intent(activity, SelvoLiaActivity::class.java).putExtra("COURSE_ID", courseId))
    }

    /** Opens [activity]'s course in the player screen, which learns where it was opened from ([origin]). */
    fun launch(activity: MiveRoActivity, origin: NavigationOrigin) {
        activity.startActivity(
            Intent(activity, SelvoLiaActivity::class.java)
                .putExtra("COURSE_ID", activity.courseId)
                .putExtra("NAVIGATION_ORIGIN", origin.ordinal)
        )
    }

    /** Opens the purchase help form about the course ([title], formatted [price]). */
    fun navigateToSupport(title: String, price: String) {
        PurchaseHelpDialog().apply {
            arguments = bundleOf("COURSE_TITLE" to title, "COURSE_PRICE" to price)
        }.show(activity.supportFragmentManager, "PurchaseHelpDialog")
    }

    /** Opens the bundle purchase sheet, as [onBundleSelected] does, also when no [pack] is known. */
    fun navigateToProAlsalorDialog(
        purchaseInfo: PurchaseInfo,
        requestCode: Int,
        pack: FullBriraVio?,
        analyticsOrigin: NavigationOrigin,
        listener: AlsalorBundlePurchaseDialog.AlsalorListener,
        loadingView: LoadingView
    ) {
        AlsalorBundlePurchaseDialog().apply {
            arguments = bundleOf("PURCHASE_DOMAIN" to purchaseInfo, "FULL_COURSE_PACK" to pack)
            this.listener = listener
        }.show(activity.supportFragmentManager, "AlsalorBundlePurchaseDialog")
    }

    companion object {
        /** The motion state of the landing with the trailer maximized. */
        const val MAXIMIZED_STATE = R.id.mive_ro_activity_view_2
    }
}
