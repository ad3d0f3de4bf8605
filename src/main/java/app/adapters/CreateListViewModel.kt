/*
 * Holds the create-list dialog's ids, state and one-shot events, and sends the create-list
 * analytics event. The callbacks call onCreateSucceeded or trackCreateList with ids read through
 * the throwing getters. handleResult turns a save result into an event tag and then a result tag.
 * courseId and categoryId must be set before any tracking runs.
 */
package app.adapters

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.MutableLiveData
import app.content3.Result
import app.course4.CourseStatus
import app.course4.PageType
import app.course4.ResultStatus
import app.course4.Visibility
import app.course4.WishListParams
import analytics.AnalyticsEvents
import tracking2.CourseListTracker
import app.livedata.SingleLiveEvent
import app.tags2.PrimaryTag
import app.tags2.QuinaryTag
import app.tags2.SecondaryTag
import app.tags2.Tag
import app.tags2.TagBase
import app.tags2.TertiaryTag
import app.wishlist2.CreateWishlistUseCase
import app.wishlist2.CreateWishlistWithCourseUseCase
import app.wishlist2.UpdateWishlistUseCase
import base.BaseViewModel
import parcelable.CreateListState
import parcelable.InitialCreateListState

class CreateListViewModel(
    private val createList: CreateWishlistUseCase,
    private val createListWithCourse: CreateWishlistWithCourseUseCase,
    private val editList: UpdateWishlistUseCase,
    val wishListTracking: CourseListTracker
) : BaseViewModel() {

    /** The use cases, under the names the create-list dialog runs them by. */
    val createWishlistUseCase: CreateWishlistUseCase get() = createList
    val createWishlistWithCourseUseCase: CreateWishlistWithCourseUseCase get() = createListWithCourse
    val updateWishlistUseCase: UpdateWishlistUseCase get() = editList

    /**
     * Null until set. The require getters throw IllegalArgumentException while it is null, and a 0
     * is reported as null on success.
     */
    var courseId: Int? = null
    var categoryId: Int? = null
    var pageType: PageType? = null

    val state = MutableLiveData<CreateListState>(InitialCreateListState)
    private val resultData = SingleLiveEvent<Tag>()
    val eventData = SingleLiveEvent<TagBase>()

    /**
     * Observers get a new state only when it differs from the previous one by equals.
     */
    val stateLiveData = state.distinctUntilChanged()
    val results = resultData
    val events = eventData

    companion object {
        private const val DEFAULT_ID = 0

        fun onListResult(
            viewModel: CreateListViewModel,
            result: Result<*>
        ) {
            // The event tag is set before the result tag, on success and failure alike.
            viewModel.eventData.value = SecondaryTag
            // Only a Success whose value is the Boolean true counts. A Success holding false or
            // anything else takes the failure path.
            val succeeded = (result as? Result.Success<*>)?.value == true
            // On failure, a last value of PrimaryTag gives TertiaryTag, while QuinaryTag or no
            // value gives PrimaryTag.
            if (succeeded) {
                viewModel.resultData.value = QuinaryTag
            } else {
                // Alternates between the two failure tags on repeated failures
                viewModel.resultData.setValue(
                    if (viewModel.resultData.value == PrimaryTag) TertiaryTag else PrimaryTag
                )
            }
        }

        fun toVisibility(isPrivate: Boolean) =
            when (isPrivate) {
                true -> Visibility.PRIVATE
                false -> Visibility.PUBLIC
            }
    }

    /**
     * Java callers see this as requireCategoryId.
     */
    @JvmName("requireCategoryId")
    fun getCategoryId(): Int =
        categoryId ?: throw IllegalArgumentException("CategoryId is null")

    @JvmName("requireCourseId")
    fun getCourseId(): Int =
        courseId ?: throw IllegalArgumentException("CourseID is null")

    fun trackCreateList(
        courseId: Int?,
        categoryId: Int?,
        status: ResultStatus,
        visibility: Visibility
    ) {
        // pageType comes from the field, and listStatus is always NEW for this event.
        val wishlistParams = WishListParams(
            courseId = courseId,
            categoryId = categoryId,
            pageType = pageType,
            status = status,
            listType = visibility,
            listStatus = CourseStatus.NEW
        )
        // Values are read through ?.value, so a null pageType is sent as a null page_type.
        wishListTracking.eventTracker.track(
            AnalyticsEvents,
            "create_list_completed",
            *arrayOf(
                Pair("course_id", wishlistParams.courseId),
                Pair("category_id", wishlistParams.categoryId),
                Pair("page_type", wishlistParams.pageType?.value),
                Pair("status", wishlistParams.status?.value),
                Pair("list_type", wishlistParams.listType?.value),
                Pair("list_status", wishlistParams.listStatus?.value)
            )
        )
    }

    /** Takes the result of saving an edited list. */
    fun handleResult(result: Result<*>) = onListResult(this, result)

    /**
     * Reads both ids through the throwing getters, so it fails if either is unset. An id of 0 is
     * sent as null, so courseId 0 and categoryId 7 give course_id null and category_id 7.
     */
    fun onCreateSucceeded(isPrivate: Boolean) {
        trackCreateList(
            courseId = if (getCourseId() == DEFAULT_ID) null else getCourseId(),
            categoryId = if (getCategoryId() == DEFAULT_ID) null else getCategoryId(),
            status = ResultStatus.OK,
            visibility = toVisibility(isPrivate)
        )
    }
}
