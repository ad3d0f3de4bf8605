/*
 * Drives the Plus credit redemption screen. loadCredits publishes into redeemState either how many
 * credits remain or when the next one arrives. redeemCredit sends a redemption for a course and
 * turns its Result into a success state or an error state. Both outcomes also call
 * fetchRedemptionParams, which loads the user and the course only to hand tracking their combined
 * params, so tracking completes after the state has already been set. failureCount lives as long
 * as the view model and decides between the first-error and retry states, and every subscription
 * is added to disposables.
 */
package app.credits3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.content3.Result
import app.credits.CreditRedemptionParams
import app.credits.tracking.CreditRedemptionTracker
import app.credits2.CreditRedeemer
import app.credits2.RedeemCreditUseCase
import app.credits2.RedeemErrorMapper
import app.credits2.RedeemResponseMapper
import app.credits2.RedemptionParamsCombiner
import app.livedata.SingleLiveEvent
import app.logging2.Logger2
import app.purchase6.PlusRedeemErrorRetry
import app.purchase6.PlusRedeemErrorShown
import app.purchase6.PlusStateMarkerBase
import app.purchase6.PlusSuccessViewState
import app.purchase6.PlusUserWithCreditsViewState
import app.purchase6.PlusUserWithoutCreditsViewState
import app.purchase6.PlusViewStateBase
import app.rxerrors.ErrorLogger
import operators.DoOnNextObservable
import app.rxoperators.ErrorHandlingObservable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.rxutil.RxUtils
import app.util.supplier.UserRepositoryWithErrors
import app.util3.RelativeDateFormatter
import app.viewmodel.BaseViewModel
import courses.data.AccessLevel
import util.text.hasText

open class RedeemPlusCreditViewModel(
    val getUserGifts: UserRepositoryWithErrors,
    val redeemPlusCredit: CreditRedeemer,
    val dateUtils: RelativeDateFormatter,
    val getCreditRedemptionParams: RedeemCreditUseCase,
    val plusTracking: CreditRedemptionTracker,
    val logger: Logger2
) : BaseViewModel() {
    val mutableRedeemState = MutableLiveData<PlusViewStateBase>()
    val redeemState: LiveData<PlusViewStateBase> = mutableRedeemState
    val mutableRedeemEvent = SingleLiveEvent<PlusStateMarkerBase>()
    val redeemEvent: SingleLiveEvent<PlusStateMarkerBase> = mutableRedeemEvent
    /**
     * Number of failed redemptions so far; it is only ever incremented, so only the very first
     * failure sees DEFAULT_VALUE.
     */
    var failureCount = DEFAULT_VALUE

    /**
     * Zips the current user and the course at FULL access into CreditRedemptionParams through
     * RedemptionParamsCombiner, then hands them to callback. trackingAttribute only labels the
     * error log. On failure the callback is skipped and no state changes. No schedulers are
     * applied here, so the callback runs on whichever thread the zipped sources emit on.
     */
    fun fetchRedemptionParams(courseId: Int, trackingAttribute: String, callback: (CreditRedemptionParams) -> Any?) {
        val redemptionParams = RedeemCreditUseCase.RedeemParams(courseId)
        val useCase = getCreditRedemptionParams
        val user = useCase.userRepository.getCurrentUser()
        val course = useCase.courseRepository.getCourse(redemptionParams.courseId, AccessLevel.FULL)
        disposables.add(Single.zip(user, course, RedemptionParamsCombiner(useCase)).subscribe({ params ->
            callback.invoke(params)
        }, { error ->
            logger.logError("getCreditRedemptionParams::$trackingAttribute", "getCreditRedemptionParams() failed -> ${error.stackTraceToString()}")
        }))
    }

    /**
     * Loads the user's Plus credits (the gifts still pending): with credits left the offer shows
     * how many, without any it shows the day the next one arrives. A failed load is logged and
     * leaves the state as it is.
     */
    fun loadCredits() {
        disposables.add(getUserGifts.repository.getUserGifts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ gifts ->
                val credits = gifts.countPendingItems()
                // An empty next-date text is passed through as it is instead of being formatted as
                // a date.
                val nextDate = gifts.getUnactiveText()
                // Example: 2 pending gifts give PlusUserWithCreditsViewState(2). With 0 pending
                // and an empty date, the result is PlusUserWithoutCreditsViewState("").
                mutableRedeemState.value = if (credits > 0) PlusUserWithCreditsViewState(credits)
                else PlusUserWithoutCreditsViewState(if (nextDate.isEmpty()) nextDate else dateUtils.formatZonedDate(nextDate, "dd/MM/yyyy"))
            }, { error ->
                logger.logError("loadCredits", "getUserGifts() failed -> ${getUserGifts.errorParser.mapException(error)}")
            }))
    }

    /**
     * error is null when the server answered with blank text rather than failing.
     */
    fun onRedemptionFailed(courseId: Int, error: Throwable?) {
        fetchRedemptionParams(courseId, "trackOnCreditRedemptionFailed()") { params ->
            plusTracking.trackOnCreditRedemptionFailed(error, params)
        }
        // Example: the first failure sees 0 and shows PlusRedeemErrorShown, then the count becomes
        // 1. Every later failure shows PlusRedeemErrorRetry.
        mutableRedeemState.value = if (failureCount == DEFAULT_VALUE) PlusRedeemErrorShown else PlusRedeemErrorRetry
        failureCount++
    }

    fun redeemCredit(courseId: Int) {
        val redeemParams = CreditRedeemer.RedeemParams(courseId)
        val redeemer = redeemPlusCredit
        val redeemedCourseId = redeemParams.courseId
        redeemer.logger.logInfo(title = "Redeem ProPlus Purchase", message = "Course Id: $redeemedCourseId")
        // RedeemResponseMapper sees each response on emission, and RedeemErrorMapper handles the
        // stream's errors before the result reaches the subscriber.
        val redemption = ErrorHandlingObservable(
            DoOnNextObservable(redeemer.creditRepository.redeem(redeemedCourseId), RedeemResponseMapper(redeemer)),
            RedeemErrorMapper(redeemer)
        )
        // ErrorLogger.DEFAULT receives errors that still reach the subscriber; those leave the
        // redeem state unchanged.
        disposables.add(RxUtils.applySchedulers(RxUtils.subscribeInBackground(redemption), redeemer.schedulers).subscribe({ result ->
            when (result) {
                is Result.Failure -> onRedemptionFailed(courseId, result.error)
                is Result.Success -> {
                    val text = result.value
                    when {
                        text.hasText() -> {
                            fetchRedemptionParams(courseId, "trackOnCreditRedemptionSuccess()") { params ->
                                plusTracking.trackOnCreditRedemptionSuccess(params)
                            }
                            // Set at once; the success tracking above fires later, once its own
                            // fetch completes.
                            mutableRedeemState.value = PlusSuccessViewState(text, courseId)
                        }
                        // A successful call with blank text is treated as a failure with no error.
                        !text.hasText() -> onRedemptionFailed(courseId, null)
                    }
                }
            }
        }, ErrorLogger.DEFAULT))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
