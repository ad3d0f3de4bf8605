package app.dispatch2

import app.categories.CategoriesHeader
import app.courses.api.CourseRepository
import app.plus.checkout.TokenizeCardViewModel
import app.usecase.CoursesUseCase
import app.viewmodel.CategoryCoursesCountViewModel
import app.viewmodel.PageHeaderViewModel
import databinding.AddCardBinding
import databinding.FragmentPurchaseBinding
import io.reactivex.rxjava3.core.Single
import landingbinding.CategoriesLandingHeaderInfoBinding
import org.dalririx.plus.subscription.payment.presentation.ui.AddCardFragment
import org.dalririx.plus.subscription.payment.presentation.ui.customview.CardFieldsView
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetDialogFragment
import usecases.CardTokenizationUseCase
import view.ViewCallbacks

// The members that ScreenCallbackLambda's branches read, under the names they read them by.

/** The add-card form's views once created (throws after onDestroyView). */

/** The card number, expiry and CVV fields of the add-card form. */
internal val AddCardBinding.cardFieldsView: CardFieldsView get() = cardFields

/** The card tokenization of the checkout. */
internal val TokenizeCardViewModel.cardTokenizationUseCase: CardTokenizationUseCase get() = tokenizeCard

/** Tokenizes the card; the token, or the failure, comes as a Result. */
internal fun CardTokenizationUseCase.execute(params: CardTokenizationUseCase.Companion.Params) =
    RxUtils.toResult(tokenizeCard(params))

/** The count of courses, as a Result: a success carries the number, a failure the error. */
internal fun <T : Any> rx.RxUtils.mapResult(source: Single<T>) = toResult(source)

/** The category landing's header views. */
internal val FragmentPurchaseBinding.headerInfoView get() = headerInfo
internal val FragmentPurchaseBinding.headerBackgroundView get() = headerBackground

/** The course count of the header, as its observer reads it. */
internal val CategoryCoursesCountViewModel.headerData get() = categoryCoursesCount

/** The use case that counts the category's courses. */
internal val CategoryCoursesCountViewModel.coursesUseCase: CoursesUseCase get() = getCategoryCoursesCount

/**
 * The number of courses of the category [categoryId]: those the catalogue lists under the
 * category's tag, on one page of up to [COUNTED_COURSES] courses.
 */
internal fun CourseRepository.getCoursesCount(categoryId: Int): Single<Int> =
    getCoursesPaginated("", listOf(categoryId.toString()), 1, COUNTED_COURSES, "", "").map { it.courses.size }

private const val COUNTED_COURSES = 1000

/** The header info's views: the shimmer shown while loading, the two counts and the view under them that opens the category. */
internal val CategoriesLandingHeaderInfoBinding.placeholder get() = shimmerLayout
internal val CategoriesLandingHeaderInfoBinding.description get() = firstValue
internal val CategoriesLandingHeaderInfoBinding.details get() = secondValue
internal val CategoriesLandingHeaderInfoBinding.actionButton get() = bottomView

/** The category header's name, text and cover. */
internal val CategoriesHeader.title get() = name
internal val CategoriesHeader.description get() = content
internal val CategoriesHeader.backgroundImage get() = videoCoverUrl

/** A category header carries no colour of its own; its cover is its whole background. */
internal val CategoriesHeader.backgroundColor: String? get() = null

/** The header background's state (cover or video), the subscriptions it holds and the network states it follows. */
internal val PageHeaderViewModel.backgroundData get() = state
internal val PageHeaderViewModel.subscriptions get() = disposables
internal val PageHeaderViewModel.events get() = networkState

/** The header background's cover image. */
internal var PageHeaderViewModel.backgroundImage: String?
    get() = subtitle
    set(value) {
        subtitle = value
    }

/** Shows the header background as the network allows: the video, or else the cover. */
internal fun PageHeaderViewModel.loadBackground() = updateState()

/** Starts the header background: it is shown for the current network state. */
internal fun PageHeaderViewModel.start() = updateState()

/** The login sheet's host screen, which opens the pages that the sheet hands on. */
internal val LoginBottomSheetDialogFragment.viewCallbacks: Lazy<ViewCallbacks> get() = lazy { activityViewModel }

/** Opens [url] in the host screen. */
internal fun ViewCallbacks.openUrl(url: String) = onOpenUrl(url)

/** The category landing's header view models: the course count and the background. */
internal val org.dalririx.categories_landing.presentation.view.ElveMexActivity.bannerViewModel get() = countViewModel
internal val org.dalririx.categories_landing.presentation.view.ElveMexActivity.contentViewModel get() = headerViewModel
