package courses.landing.view

import app.callbacks3.Callback
import app.content3.NavigationOrigin
import app.course.categories.CategoryCallbacks
import app.course.model.FullBriraVio
import app.course.projects.TeacherBioParams
import app.course.teachers.CourseTeachersScreenParams
import app.course4.PageType
import app.loading.LoadingView
import app.navigation2.NavigationHandler
import app.purchase.PurchaseInfo
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Teacher
import org.dalririx.courses_landing.alsalor.presentation.views.AlsalorBundlePurchaseDialog
import org.dalririx.payments.billing.presentation.dialogs.PurchaseDialog
import org.dalririx.payments.credits.ui.dialogs.PurchaseCreditsDialog

/**
 * Screen contract; navigation and category callbacks come from the parent interfaces.
 */
interface CoursesLandingView : NavigationHandler, CategoryCallbacks {
    fun showCoursePrice(price: Int)
    /**
     * Both purchase and credits listeners are passed, together with the loading view used while
     * the dialog works.
     */
    fun showPurchaseDialog(purchaseInfo: PurchaseInfo, requestCode: Int,
                           purchaseListener: PurchaseDialog.PurchaseDialogListener,
                           creditsListener: PurchaseCreditsDialog.PurchaseCreditsListener,
                           loadingView: LoadingView)
    fun openCourse(course: Course)
    /**
     * Opens the profile that [value] names; declared without a body, so implementers provide it.
     */
    fun onValue(value: String)
    fun showMessageWithTitle(title: String, message: String)
    /**
     * Separate from hideLoading; implementers must handle both.
     */
    fun hideLoading2()
    fun showErrorResource(resId: Int)
    fun hideLoading()
    fun showItem(params: CourseTeachersScreenParams)
    /**
     * onInput is called with the entered String.
     */
    fun requestInput(first: Int, second: Int, pageType: PageType, onInput: (String) -> Unit)
    fun showBundleOffer(params: TeacherBioParams)
    fun onBundleSelected(purchaseInfo: PurchaseInfo, requestCode: Int, pack: FullBriraVio, analyticsOrigin: NavigationOrigin, listener: AlsalorBundlePurchaseDialog.AlsalorListener, loadingView: LoadingView)
    fun onConfirm()
    fun onSheetVisibilityChanged(isOpened: Boolean, analyticsOrigin: NavigationOrigin)
    fun showPaymentResult(callback: Callback, analyticsOrigin: NavigationOrigin)

    /** The landing's purchase flow stopped: [message] says why. */
    fun showErrorMessage(message: String)

    /** The same, with the reason as a string resource. */
    fun showErrorMessage(resId: Int)

    /** The purchase of [purchaseInfo] is ready to start. */
    fun onLoadedPurchase(purchaseInfo: PurchaseInfo)

    /** The user asked for the profile of [teacher]. */
    fun onTeacherProfileClick(teacher: Teacher?)

    /** The user opened the website of the teacher [teacherId] (empty when the teacher has no id). */
    fun onViewTeacherWebsite(teacherId: String)
}
