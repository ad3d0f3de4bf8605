/*
 * Routes many unrelated RxJava callbacks, a Braintree tokenize result and JSON encoding through
 * one class, with the behaviour chosen by the integer id fixed at construction. The appView field
 * holds whatever target that id expects, such as a view model, repository, loader, adapter or
 * encoder builder, and each branch casts it to that type before use. In accept, most branches
 * unwrap a Result and push new state, events or log lines into the view model. In apply, the
 * branches return a value or a Single for an Rx chain. onResult and serialize ignore id and depend
 * only on the type of appView.
 */
package app.callbacks

import collectionchecks.hasItems
import com.braintreepayments.api.TokenizeCallback
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.braintreepayments.api.PayPalAccountNonce
import app.teacher.state.ConfirmationState
import app.feed.ContentMappers2
import app.coursedetail.CourseDetailViewModel
import coursedetailholders.CourseDescriptionHolder
import coursedetailholders.CourseProjectHolder
import coursedetailholders.CourseRequirementsHolder
import course.detail.mappers.CourseStatsHolder
import course.detail.mappers.ReviewsHolder
import course.detail.mappers.SoftwareHolder
import app.courses.detail.CourseDetailContentInfoParams
import app.courses.detail.CourseDetailTeacherParams
import app.courses.detail.CourseDetailTitleParams
import app.viewholder.ContentInfoRow
import app.viewholder.TeacherRow
import coursedetailrows.TitleRow
import coursedetailstate.ShowError
import app.course.state.ViewState
import app.course.state.ContentState
import app.paging.Labeled
import coursefilters.isEligible
import courselist.ContentResultMapper
import course.listing.CourseListDependencies
import courselist.UserContentZipper
import courselist.UserResultMapper
import courseloading.CourseLoader
import app.course.mapping.CourseStateMapper
import app.credits.TelvaDexPriceEntity
import app.telvadex.TelvaDex
import app.credits3.CreditPacksViewModel
import app.credits.data.CreditsRepositoryImpl
import app.billing.ContentLoading
import app.billing.ContentSuccess
import app.downloads.viewmodel.DownloadsViewModel
import app.lesson.download.ShowLoading
import auth3.FacebookLoginViewModel
import app.follow.FollowButtonViewModel
import app.following.state.FollowingEmptyListViewState
import app.util.orZero
import download.state.LessonDownloadResult
import login.ui.DefaultState
import numbers.PriceConverter
import app.payment.CallbackAdapter
import priceformat.formatPrice
import follow.viewmodel.FollowingViewModel
import follow.viewmodel.ProfileViewModel
import app.content3.Result
import app.profile.labels.SocialUserFollowingEmptyRow
import app.topic.TopicsViewModel
import tracking.TrackingStatus
import app.crypto.dispatch.FollowViewModel
import app.util.supplier.UserPlusRepository
import app.action.ViewMode
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.VideoItem
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.StringWriter
import kotlin.math.ceil
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class CallbackHandler(val appView: Any?, val id: Int) : Consumer<Any>, Function<Any, Any>, TokenizeCallback {

    /**
     * Builds a handler around an empty map with initial capacity 3 and id 10; id 10 matches none
     * of the listed cases in accept or apply, so both fall to their else branches.
     */
    constructor() : this(HashMap<Any, Any>(3), 10)

    /**
     * Dispatches on id, casts appView and item to the types that branch expects, and reacts. A
     * mismatched pairing of id, appView and item throws ClassCastException. Any id not listed,
     * such as 0 or 10, emits ShowLoading on the downloads view model's events.
     */
    override fun accept(item: Any) {
        when (id) {
            1 -> {
                // The star projection is used because only the Success or Failure case is
                // inspected here, never the payload.
                val result = item as Result<*>
                val viewModel = appView as FollowViewModel
                when (result) {
                    is Result.Success -> viewModel.loggerHandler.info(FollowViewModel::class.java.simpleName, "UnFollow user success")
                    is Result.Failure -> viewModel.loggerHandler.info(FollowViewModel::class.java.simpleName, "UnFollow user failed")
                }
            }
            3 -> {
                val result = item as Result<Course>
                val viewModel = appView as CourseDetailViewModel
                when (result) {
                    is Result.Success -> {
                        val course = result.value
                        val mapper = viewModel.detailRenderableMapper
                        val rows = ArrayList<Any?>()
                        // Badge flags are derived from the course. The highlighted badge needs
                        // both eligibility for the current user session and isHighlighted being
                        // exactly true, so a null isHighlighted counts as false.
                        val badges = mapper.badgeStyles.getBadges(
                            course.isBasic,
                            isEligible(course, mapper.userSession) && course.isHighlighted == true,
                            course.isTopSales,
                            course.isSpecialization,
                            course.isGuidedProject,
                            course.aldaRen?.size.orZero(),
                            CourseStateMapper.getViewMode(course) is ViewMode.Enrolled
                        )
                        rows.add(
                            TitleRow.Item(
                                CourseDetailTitleParams(badges, course.title ?: "", CourseStateMapper.getViewMode(course))
                            )
                        )
                        // Falls back to the single teacher when the teacher list is missing or empty
                        val teacher = course.teachers?.firstOrNull() ?: course.teacher
                        val teacherRole = course.teacherRole ?: ""
                        val teacherViewMode = CourseStateMapper.getViewMode(course)
                        val teachersCount = course.teachers?.size.orZero()
                        rows.add(TeacherRow.DataRow(CourseDetailTeacherParams(teacher, teacherRole, teachersCount, teacherViewMode)))
                        rows.add(
                            ContentInfoRow.DataRow(
                                CourseDetailContentInfoParams(
                                    course.id.toString(),
                                    ceil(PriceConverter.valueOrZero(course.votesUpRate)).toInt(),
                                    course.votesUpCount.orZero(),
                                    hasItems(course.availableSubtitleLanguages),
                                    course.availableAudioLanguages ?: emptyList(),
                                    course.language ?: "",
                                    course.purchasesCount.orZero(),
                                    CourseStateMapper.getViewMode(course)
                                )
                            )
                        )
                        // The safe call adds these rows only when the call yields a non-null
                        // value, so optional sections drop out of the list.
                        CourseStatsHolder(course, false)?.let { rows.add(it) }
                        rows.add(CourseDescriptionHolder(course))
                        CourseRequirementsHolder(course)?.let { rows.add(it) }
                        // Software and reviews contribute zero or more rows each, so they are
                        // appended with addAll.
                        rows.addAll(SoftwareHolder(course))
                        CourseProjectHolder(course)?.let { rows.add(it) }
                        rows.addAll(ReviewsHolder(course.reviews, mapper.reviewsFormatter))
                        // filterIsInstance keeps only Labeled entries, which also drops any null
                        // or non-Labeled element collected in rows; the order of the adds above is
                        // the on-screen order.
                        viewModel.state.setValue(ContentState.Success(rows.filterIsInstance<Labeled>()))
                    }
                    is Result.Failure -> viewModel.mutableEffect.setValue(ShowError)
                }
            }
            5 -> (appView as FollowButtonViewModel).mutableFollowError.setValue(ConfirmationState.Pending)
            8 -> {
                val result = item as Result<String>
                val viewModel = appView as FollowingViewModel
                when(result) {
                    is Result.Success -> {
                        val userPermalink = result.value
                        // Shows the empty-following row labelled "@" plus the permalink, so a
                        // permalink of jane gives "@jane".
                        viewModel.mutableFollowing.k(
                            FollowingEmptyListViewState(
                                listOf(SocialUserFollowingEmptyRow(
                                    "@$userPermalink",
                                    viewModel.followingLoaded ?: throw IllegalArgumentException("IsCurrentProfiler not initialized")
                                ))))
                        viewModel.loggerHandler.info(FollowingViewModel::class.java.simpleName, "GetUserPermalink success")
                    }
                    is Result.Failure -> {
                        viewModel.mutableErrorEvent.k(Unit)
                        viewModel.loggerHandler.info(FollowingViewModel::class.java.simpleName, "getUserPermalink error :: ${result.error.message}")
                    }
                }
            }
            9 -> {
                val viewModel = appView as ProfileViewModel
                // The emitted number is truncated to Int, so 2.9 becomes 2, and it is paired with
                // the view model's current selection.
                viewModel.updateSubscription((item as Number).toInt(), viewModel.currentSelection)
            }
            11 -> {
                val result = item as Result<*>
                val viewModel = appView as TopicsViewModel
                // Topics are merged with the current ones only on success; a failure leaves them
                // unchanged and is not logged.
                if (result is Result.Success) {
                    viewModel.setTopics(ContentMappers2(viewModel.currentTopics(), result.value))
                }
            }
            // The emitted item is ignored; every emission posts a null payload on the credits
            // changes channel.
            13 -> (appView as CreditsRepositoryImpl).eventBus.post("CREDITS_CHANGES_CHANNEL", null)
            16 -> {
                val result = item as Result<VideoItem>
                val viewModel = appView as SelvoLiaViewModel
                when (result) {
                    is Result.Success -> viewModel.fetchPurchasedLessons(
                        courseId = viewModel.currentCourse?.id.orZero(),
                        decoratorId = viewModel.pendingLessonId,
                        isSuccessfullyCompleted = false,
                        isFullRefresh = false,
                        currentPercentage = result.value.videoItemProgress?.percentProgress,
                        currentProgress = result.value.videoItemProgress?.progress
                    )
                    is Result.Failure -> {
                        val message = "handleOnPercentageConsumed::Failure ->${result.error.message}"
                        viewModel.loggerHandler.error(message = message)
                    }
                }
            }
            18 -> {
                val result = item as Result<*>
                val viewModel = appView as FacebookLoginViewModel
                when (result) {
                    is Result.Success -> {
                        viewModel.loggerHandler.debug(message = "handleOAuthResult(): Success")
                        viewModel.tracker.track("facebook", TrackingStatus.Success)
                    }
                    is Result.Failure -> {
                        val message = "handleOAuthResult(): Error-> ${result.error.message} "
                        viewModel.loggerHandler.debug(message = message)
                        // On failure the DefaultState event is sent before the error is
                        // tracked.
                        viewModel.events.k(DefaultState)
                        viewModel.tracker.track("facebook", TrackingStatus.Error)
                    }
                }
            }
            19 -> {
                val result = item as Result<List<TelvaDexPriceEntity>>
                val viewModel = appView as CreditPacksViewModel
                viewModel.mutableState.setValue (
                    when(result) {
                        is Result.Success -> {
                            // Packs are ordered by ascending final retail price before mapping, so
                            // the last pack is the most expensive one.
                            val creditPacks = result.value.sortedBy { it.finalTierPrice.retailPrice }.map {
                                TelvaDex(
                                    telvaDexPriceId = it.telvaDexPriceId,
                                    telvaDexId = it.telvaDexId,
                                    quantity = it.quantity,
                                    price = it.finalTierPrice.retailPrice.formatPrice(
                                        priceCurrencyCode = it.finalTierPrice.currencyCode.orEmpty()
                                    ),
                                    titleEn = it.titleEn,
                                    tierStem = it.finalTierPrice.tierStem.orEmpty(),
                                    totalPriceCurrencyCode = it.finalTierPrice.currencyCode,
                                    totalPrice = it.finalTierPrice.retailPrice,
                                    realTierPrice = it.realTierPrice.retailPrice,
                                    tierPrice = it.finalTierPrice.retailPrice,
                                    isHighlighted = it.isHighLighted
                                )
                            }

                            // Without a preselected pack, the last one gets selected
                            ContentSuccess(
                                if (
                                    creditPacks.isNotEmpty() &&
                                    creditPacks.any { pack -> pack.isSelected }
                                ) creditPacks
                                else creditPacks.mapIndexed { index, pack ->
                                    pack.withSelected(selected = index == creditPacks.lastIndex)
                                }
                            )
                        }
                        is Result.Failure -> ContentLoading
                    }
                )
            }
            else -> (appView as Bq.LessonDownloadsViewModel).events.k(ShowLoading)
        }
    }

    /**
     * Maps t for an Rx chain according to id. Id 4 runs the user-name loader and id 7 parses the
     * course id string, which throws NumberFormatException if it is not numeric. Ids 12 and 14
     * ignore t and return appView, wrapping it in a Single for 14. Every other id builds the
     * combined user and account Single.
     */
    override fun apply(t: Any): Any {
        return when(id) {
            4 -> (appView as UserPlusRepository).loadUserName.execute()
            7 -> {
                val courseId = t as String
                (appView as CourseLoader).courseRepository.getCourse(courseId.toInt())
            }
            12 -> appView as LessonDownloadResult
            14 -> Single.just(appView as Course)
            else -> {
                val userId = t as String
                val dependencies = appView as CourseListDependencies
                val userSingle = dependencies.userRepository.getUser(userId)
                // The user Single is flat-mapped through a CallbackFunction built on the same
                // dependencies with id 19.
                val mapper = CallbackFunction(dependencies, 19)
                // zip emits only after both the user and account Singles succeed and fails as soon
                // as either one fails.
                Single.zip(
                    userSingle.flatMap(mapper).map(UserResultMapper),
                    dependencies.accountRepository.getAccount().map(ContentResultMapper),
                    UserContentZipper
                )
            }
        }
    }

    /**
     * Turns a Braintree JSON response into a PayPalAccountNonce and hands it, or the error, to the
     * CallbackAdapter held in appView.
     */
    override fun onResult(jsonResponse: JSONObject?, error: Exception?) {
        val callback = appView as CallbackAdapter
        if (jsonResponse != null) {
            try {
                // fromJSON is reached by reflection: the declared method is made accessible and
                // invoked with a null receiver, which only works for a static method. A missing
                // method throws out of onResult without reaching the callback.
                val subscriptionEntity = PayPalAccountNonce::class.java.getDeclaredMethod("fromJSON", JSONObject::class.java)
                    .apply { isAccessible = true }.invoke(null, jsonResponse) as PayPalAccountNonce
                callback.onResult(subscriptionEntity, null)
            } catch (e: java.lang.reflect.InvocationTargetException) {
                // A JSONException thrown inside fromJSON is passed to the callback as the error;
                // any other cause rethrows the InvocationTargetException.
                callback.onResult(null, e.targetException as? JSONException ?: throw e)
            }

        } else {
            callback.onResult(null, error)
        }

    }

    /**
     * Encodes o to a JSON string with an encoder built from the JsonDataEncoderBuilder in appView;
     * a new encoder is built on every call.
     */
    fun serialize(o: Any?): String {
        val writer = StringWriter()
        try {
            val serializer = appView as JsonDataEncoderBuilder
            // A null value is written as the JSON literal null.
            if (o == null) writer.write("null") else serializer.build().encode(o, writer)
            // An IOException during encoding is swallowed, so the result is whatever text was
            // written before the failure, possibly an empty string.
            writer.flush()
        } catch (ignore: IOException) {
        }
        return writer.toString()
    }
}
