/*
 * Runs one of many unrelated callbacks chosen by caseIndex, always against the single receiver
 * object, and implements the RxJava Consumer and Function interfaces as well as a five-argument
 * combine from Consumer2. Each case casts receiver and the incoming argument to the types that
 * case expects, so pairing an index with the wrong receiver fails with a ClassCastException at the
 * first cast. apply cases mostly return Rx sources or plain values for a chain to continue with.
 * accept cases push states and events into view models, and combine merges five loaded values into
 * one purchase Result. The drawing methods at the end ignore caseIndex and work on the canvas of a
 * DrawingScope.State receiver; both fields are fixed at construction and no other state is kept.
 */
package app.callbacks

import actions.ActionAdapter
import analytics.DefaultTrackingProvider
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import auth3.ResetPasswordViewModel
import authstate.ResetPasswordError
import authstate.ResetPasswordSuccess
import conditions.Conditions
import conversion.PriceConverter
import app.courses.downloads.CourseDownloadsViewModel
import app.courses.downloads.SelvoLiaViewModel
import coursedownloadsstate.CourseDownloadsViewErrorViewState
import coursedownloadsstate.CourseDownloadsViewNavigationViewState
import courses.CourseType
import courses.data.CoursesRepositoryImpl
import app.deeplink.CourseLinkHandler
import discover.DiscoverEvent
import app.discover.presentation.DiscoverViewModel
import app.discover.state.DiscoverBackSignal
import app.discover.state.DiscoverLoginBottomSheetViewState
import app.discover.state.DiscoverRefreshSignal
import discoverstate.GuestSession
import discoverstate.LoggedInSession
import app.downloads.viewmodel.DownloadsViewModel
import app.downloads5.TotalDownloadedRow
import downloads.DownloadedLessonsLoader
import drawing.DrawingScope
import io.reactivex.rxjava3.functions.Consumer
import functions.Consumer2
import io.reactivex.rxjava3.functions.Function
import geometry.PackedOffset
import geometry.PackedSize
import geometry.SizeFactory
import io.reactivex.rxjava3.exceptions.CompositeException
import kotlin.NoWhenBranchMatchedException
import app.tags2.QuaternaryTag
import app.adapters.CreateListViewModel
import logging.Logger
import payment.nonce.PaymentMethodNonce
import payment.nonce.YourPurchase
import app.purchase8.MediumType
import app.purchase8.Order
import app.purchase8.ProviderType
import org.dalririx.buttons.CommentButton
import org.dalririx.buttons.LikeButton
import org.dalririx.community.presentation.view.customviews.PostRowImagesGridView
import org.dalririx.community.presentation.view.customviews.TranslatedTopicView
import org.dalririx.discover.presentation.views.DiscoverFragment
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.dao.implementation.PendingTransactionNotFound
import org.dalririx.persistence.persistence.entities.PendingTransactionRealm
import org.dalririx.persistence.persistence.ext.DeleteFailedException
import org.dalririx.tags.view.TagView
import app.payment2.PaymentMethod
import app.payment2.PaymentGatewayType
import app.domain.model.PlanPrice
import project.ProjectViewModel
import model.projects.CoursesProjectsTrackingInfo
import projectstate.ProjectLoadError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.content3.Result
import rxutils.RxUtils
import singles.SingleAfterCompletable
import app.splash.SplashViewModel
import app.subscription3.PaymentGatewayCallMapper
import subscription.ReplaceCurrentPaymentMethod
import app.purchase5.SupportViewModel
import supportevents.TextType
import app.subscription.upgrade.TokenizeCardViewModel
import app.courses.tracking.CoursesTracker
import app.purchase11.PendingTransactionMapper
import app.util.supplier.UserPlusRepository
import app.wishlist2.WishlistPagingWithCourseUseCase
import wishlist.WishListViewModel

/**
 * Shared callback whose behaviour is selected by [caseIndex]; [receiver] is the object the selected body acts on.
 */
class CallbackAdapter(
    @JvmField val receiver: Any,
    @JvmField val caseIndex: Int,
) : Consumer<Any>, Function<Any, Any>, Consumer2<Any> {

    /**
     * Builds an instance whose receiver is the root layout and whose case index is 0; the other
     * views are parameters of this constructor only and are not stored in any field.
     */
    constructor(
        root: ConstraintLayout,
        commentButton: CommentButton,
        titleView: TextView,
        bodyView: TextView,
        imagesGridView: PostRowImagesGridView,
        tagView: TagView,
        likeButton: LikeButton,
        avatarView: ImageView,
        dateView: TextView,
        menuView: ImageView,
        translatedTopicView: TranslatedTopicView,
    ) : this(root, 0)

    /**
     * Selects the mapping by caseIndex, and any index not listed below falls to the final branch.
     */
    override fun apply(p1: Any): Any {
        val receiver = this.receiver
        return when (this.caseIndex) {
            // A Failure is passed on unchanged inside Single.just. A Success value is read as a
            // String token and becomes Braintree credit-card gateway params. The user is then
            // loaded, flat-mapped through PaymentGatewayCallMapper, and the chain is passed
            // through RxUtils.toResult and then RxUtils.mapErrors with the use case's error
            // parser.
            2 -> {
                val result = p1 as Result<*>
                val viewModel = receiver as TokenizeCardViewModel
                when (result) {
                    is Result.Failure<*> -> {
                        Single.just(Result.Failure<Any>(result.error))
                    }

                    is Result.Success<*> -> {
                        val gatewayParams = ReplaceCurrentPaymentMethod.PaymentGatewayParams(
                            ProviderType.BRAINTREE,
                            MediumType.CREDIT_CARD,
                            result.value as String,
                        )
                        val replaceCurrentPaymentMethod = viewModel.replaceCurrentPaymentMethod
                        RxUtils.mapErrors(
                            RxUtils.toResult(
                                replaceCurrentPaymentMethod.userRepository.getUser().flatMap(
                                    PaymentGatewayCallMapper(
                                        replaceCurrentPaymentMethod,
                                        gatewayParams,
                                    ),
                                ),
                            ),
                            replaceCurrentPaymentMethod.errorParser,
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // The argument is not read; the value comes from running loadUserName.
            5 -> {
                val repository = receiver as UserPlusRepository
                repository.loadUserName.execute()
            }

            // The course id arrives as text and is parsed with toInt, which throws
            // NumberFormatException for non-numeric input such as "abc".
            7 -> {
                val courseId = p1 as String
                val linkHandler = receiver as CourseLinkHandler
                linkHandler.accessRepository.getAccess(courseId.toInt())
            }

            // ignoreElement drops the loaded BASIC course, so the caller sees only completion or
            // the load error.
            11 -> {
                val courseId = (p1 as Number).toInt()
                val repository = receiver as CoursesRepositoryImpl
                repository.getCourse(courseId, CourseType.BASIC).ignoreElement()
            }

            // Sends the website-click event with the course and category ids, then returns Unit
            // because Function must yield a value.
            12 -> {
                val trackingInfo = p1 as CoursesProjectsTrackingInfo
                val tracker = receiver as CoursesTracker
                tracker.tracker.track(
                    DefaultTrackingProvider,
                    "create_project_website_click",
                    Pair("course_id", trackingInfo.courseId),
                    Pair("category_id", trackingInfo.categoryId),
                )
                Unit
            }

            // The argument is not read; the result is the repository's user source.
            16 -> {
                val useCase = receiver as WishlistPagingWithCourseUseCase
                useCase.userRepository.getUser()
            }

            17 -> {
                val realm = p1 as PendingTransactionRealm
                val mapper = receiver as PendingTransactionMapper
                mapper.toDomain(realm)
            }

            // Always yields a failing Completable: DeleteFailedException is reported as
            // PendingTransactionNotFound, and every other error is passed on as it is.
            18 -> {
                val error = p1 as Throwable
                Completable.error(if (error is DeleteFailedException) PendingTransactionNotFound else error)
            }

            // onErrorComplete keeps a failed lesson update from failing the result. The size total
            // is computed from the list as given; for example, sizes converting to 100 and 250
            // give Pair(350, lessons), and an empty list gives Pair(0, emptyList). The pair and
            // the update are joined through SingleAfterCompletable.
            19 -> {
                val downloadedLessons = p1 as List<LessonDownload>
                val loader = receiver as DownloadedLessonsLoader
                val update = loader.downloadRepository.updateDownloadedLessons(downloadedLessons).onErrorComplete()
                var totalSize = 0
                for (download in downloadedLessons) {
                    totalSize += PriceConverter.toInt(download.sizeDownload)
                }
                val sizeAndLessons = Single.just(Pair(totalSize, downloadedLessons))
                SingleAfterCompletable(sizeAndLessons, update)
            }

            else -> {
                // Returns the adapter position of the first fully visible row, or
                // RecyclerView.NO_POSITION (-1) when no row is fully visible. The cast fails if
                // the fragment uses another layout manager.
                val fragment = receiver as DiscoverFragment
                (fragment.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            }
        }
    }

    /**
     * Selects the side effect by caseIndex; an unlisted index falls to the ProjectViewModel
     * branch.
     */
    override fun accept(p1: Any) {
        val receiver = this.receiver
        when (this.caseIndex) {
            // The argument is ignored; each call posts the same QuaternaryTag event.
            1 -> {
                val viewModel = receiver as CreateListViewModel
                viewModel.eventData.setValue(QuaternaryTag)
            }

            // The argument is ignored; each call posts the same TextType event.
            3 -> {
                val viewModel = receiver as SupportViewModel
                viewModel.mutableEvents.setValue(TextType)
            }

            // The numeric string resource id is resolved through the view model's strings provider
            // before it becomes the feedback text.
            4 -> {
                val viewModel = receiver as SplashViewModel
                viewModel.updateFeedback(
                    viewModel.stringsProvider.getString(
                        2131887347,
                    ),
                )
            }

            // The action is run only when the received flag is false.
            6 -> {
                val isVisible = p1 as Boolean
                val viewModel = receiver as WishListViewModel
                Conditions.runIf(ActionAdapter(viewModel, 4), !isVisible)
            }

            // Success maps to navigation and Failure to the error state; a Result of any other
            // subtype leaves events untouched.
            9 -> {
                val result = p1 as Result<*>
                val viewModel = receiver as CourseDownloadsViewModel
                val events = viewModel.events
                if (result is Result.Success<*>) {
                    events.setValue(CourseDownloadsViewNavigationViewState)
                } else if (result is Result.Failure<*>) {
                    events.setValue(CourseDownloadsViewErrorViewState)
                }
            }

            // A Success value is taken as a numeric lesson id and saved as visited. A Failure is
            // only logged at WARN level with the error message, and no state changes.
            10 -> {
                val result = p1 as Result<*>
                val viewModel = receiver as SelvoLiaViewModel
                if (result is Result.Success<*>) {
                    viewModel.saveLessonVisit((result.value as Number).toInt())
                } else if (result is Result.Failure<*>) {
                    val msg = "manageGetLessonIdResult::Failure ->${result.error.message}"
                    Logger.log(viewModel.tag, null, msg, Log.WARN)
                }
            }

            // A Failure whose error has no message still yields ResetPasswordError, carrying an
            // empty string.
            13 -> {
                val result = p1 as Result<*>
                val viewModel = receiver as ResetPasswordViewModel
                val state = viewModel.mutableState
                if (result is Result.Success<*>) {
                    state.setValue(ResetPasswordSuccess)
                } else if (result is Result.Failure<*>) {
                    state.setValue(ResetPasswordError(result.error.message ?: ""))
                }
            }

            // Only Success is handled, and the first element of the pair is the total size,
            // matching the pair built in apply case 19. Each TotalDownloadedRow is rebuilt with
            // that size and its own padding flag, for example [Total(0, true), X] with Pair(350,
            // lessons) becomes [Total(350, true), X]. A null row list is passed to updateDownloads
            // as null.
            14 -> {
                val result = p1 as Result<*>
                val viewModel = receiver as DownloadsViewModel
                if (result is Result.Success<*>) {
                    val currentRows = viewModel.currentDownloads()
                    val totalSize = ((result.value as Pair<*, *>).first as Number).toInt()
                    val updatedRows = currentRows?.map { row ->
                        if (row is TotalDownloadedRow) {
                            TotalDownloadedRow(
                                totalSize,
                                row.hasExtraTopPadding,
                            )
                        } else {
                            row
                        }
                    }
                    viewModel.updateDownloads(updatedRows)
                }
            }

            // The reducer runs twice in a fixed order, UserLoggedIn first and Loading(false)
            // second, and each result goes to viewState. The session state, user-type label and
            // refresh signal then follow the login flag, and the back signal is sent in both
            // cases.
            20 -> {
                val isLoggedIn = p1 as Boolean
                val viewModel = receiver as DiscoverViewModel
                val viewState = viewModel.viewState
                val reducer = viewModel.reducer
                viewState.k(reducer.reduce(DiscoverEvent.UserLoggedIn(isLoggedIn)))
                viewState.k(reducer.reduce(DiscoverEvent.Loading(false)))
                val sessionState = viewModel.sessionState
                val refreshSignal = viewModel.refreshSignal
                val userTypeTracker = viewModel.userTypeTracker
                if (isLoggedIn) {
                    userTypeTracker.setUserType("Logged in")
                    sessionState.k(LoggedInSession)
                    refreshSignal.k(DiscoverRefreshSignal)
                } else {
                    userTypeTracker.setUserType("Guest")
                    sessionState.k(GuestSession)
                    refreshSignal.k(DiscoverRefreshSignal)
                }
                viewModel.backSignal.k(DiscoverBackSignal)
                val loginBottomSheetState = viewModel.loginBottomSheetState
                // The current sheet state is read from loginBottomSheet. When it is null, a new
                // state is built from the inverted login flag and true. Otherwise only isVisible
                // is replaced, so a guest sees the sheet and a logged-in user does not.
                val current = viewModel.loginBottomSheet.d() as DiscoverLoginBottomSheetViewState?
                loginBottomSheetState.k(
                    current?.copy(isVisible = !isLoggedIn)
                        ?: DiscoverLoginBottomSheetViewState(!isLoggedIn, true),
                )
            }

            else -> {
                // Only a Failure sets ProjectLoadError; a Success leaves the project state
                // unchanged.
                val result = p1 as Result<*>
                val viewModel = receiver as ProjectViewModel
                if (result !is Result.Success<*> && result is Result.Failure<*>) {
                    viewModel.errorState.k(ProjectLoadError)
                }
            }
        }
    }

    /**
     * The first four arguments are Results and the fifth is a plain list of nonces, so the nonces
     * can never make the combination fail. A Success needs all four Results to be non-Failure;
     * otherwise every failure is gathered into one error.
     */
    override fun combine(
        p1: Any,
        p2: Any,
        p3: Any,
        p4: Any,
        p5: Any,
    ): Any {
        val planPrice = p1 as Result<*>
        val paymentMethods = p2 as Result<*>
        val paymentGateways = p3 as Result<*>
        val currentOrder = p4 as Result<*>
        val nonces = p5 as List<*>
        val result: Result<*>
        if (planPrice !is Result.Failure<*> && paymentMethods !is Result.Failure<*> &&
            paymentGateways !is Result.Failure<*> && currentOrder !is Result.Failure<*>
        ) {
            // These casts treat any non-Failure Result as Success; a Result of another subtype
            // would throw ClassCastException here.
            planPrice as Result.Success<*>
            paymentMethods as Result.Success<*>
            paymentGateways as Result.Success<*>
            currentOrder as Result.Success<*>
            // Nonces become payment methods whose id is the nonce's hash code.
            val nonceMethods = nonces.map { item ->
                val nonce = item as PaymentMethodNonce
                PaymentMethod(
                    id = nonce.hashCode().toString(),
                    providerType = nonce.providerType,
                    mediumType = nonce.mediumType,
                    description = nonce.description,
                    medium = nonce.medium,
                )
            }
            // Methods built from nonces come first in the purchase, followed by the stored payment
            // methods in their original order.
            result = Result.Success(
                YourPurchase(
                    planPrice.value as PlanPrice,
                    nonceMethods + (paymentMethods.value as Iterable<PaymentMethod>),
                    paymentGateways.value as List<PaymentGatewayType>,
                    currentOrder.value as Order,
                ),
            )
        } else {
            // Errors are gathered in argument order and non-failed inputs are skipped. For
            // example, if only planPrice and currentOrder failed, the CompositeException holds
            // exactly those two errors, planPrice's first.
            result = Result.Failure<Any>(
                CompositeException(
                    listOfNotNull(
                        (planPrice as? Result.Failure<*>)?.error,
                        (paymentMethods as? Result.Failure<*>)?.error,
                        (paymentGateways as? Result.Failure<*>)?.error,
                        (currentOrder as? Result.Failure<*>)?.error,
                    ),
                ),
            )
        }
        return result
    }

    /**
     * Clips later drawing to the given rectangle; clipOp is handed to clipRect unchanged.
     */
    fun applyClip(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        clipOp: Int,
    ) {
        (receiver as DrawingScope.State).canvas().clipRect(left, top, right, bottom, clipOp)
    }

    /** Shrinks the drawing area by the given insets and moves the origin to the top-left inset. */
    fun resizeAndTranslate(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    ) {
        // The size is read before any change, and the insets are subtracted from it in pairs.
        val drawState = receiver as DrawingScope.State
        val canvas = drawState.canvas()
        // For example, a 100 by 50 area with insets left 10, top 5, right 20 and bottom 5 becomes
        // 70 by 40, and the origin moves to (10, 5).
        val newSize = SizeFactory.of(
            PackedSize.width(drawState.size()) - (right + left),
            PackedSize.height(drawState.size()) - (bottom + top),
        )
        // The negated comparisons also reject NaN, since NaN >= 0 is false. Throwing here happens
        // before setSize and translate, so a rejected inset leaves both the size and the canvas
        // unchanged.
        if (!(PackedSize.width(newSize) >= 0.0f) || !(PackedSize.height(newSize) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        drawState.setSize(newSize)
        canvas.translate(left, top)
    }

    /**
     * Moving to the pivot, scaling, and moving back keeps the pivot point fixed. With pivot (50,
     * 20) and scale 2, point (50, 20) stays put while (60, 20) is drawn at (70, 20).
     */
    fun scaleAroundPivot(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (receiver as DrawingScope.State).canvas()
        canvas.translate(PackedOffset.x(pivot), PackedOffset.y(pivot))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-PackedOffset.x(pivot), -PackedOffset.y(pivot))
    }

    fun translate(translateX: Float, translateY: Float) {
        (receiver as DrawingScope.State).canvas().translate(translateX, translateY)
    }
}
