/*
 * Routes many callbacks through one class: each instance holds an integer kind and an untyped
 * target, and each callback casts the target to the type its kind needs. The one-argument apply
 * and accept branch on kind to load or filter data, turn DataResult values into view model state
 * or events, and pass errors on. The two-argument apply, the image picker methods and zza_3 do not
 * read kind. Kind and target must be paired at construction, since a wrong pairing throws at the
 * first cast.
 */
package app.mivero.usecase

import account.AccountCoordinator
import app.action.ExitAction
import app.mivero.MiveRoViewModel
import android.content.Intent
import android.os.Parcelable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.util.numbers.NumberUtils
import billing.ProductChecks
import billing.model.PurchaseData
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.internal.ads.Zh_2
import com.google.android.gms.internal.ads.Zj_2
import com.google.android.gms.internal.ads.fi_2
import com.google.android.gms.internal.ads.ko_2
import app.courses.downloads.CommentsViewModel
import comments.event.CommentError
import common.ErrorViewModel
import core.result.DataResult
import app.coursedetail.CourseDetailViewModel
import coursedetail.model.CourseDetailData
import coursedetail.state.CourseDetailFailed
import coursedetail.state.CourseDetailLoaded
import coursedetail.state.CourseDetailState
import courses.list.CourseGridViewModel
import courses.list.CourseListViewModel
import courses.list.items.CourseGridItemsBuilder
import courses.list.items.CourseItemsBuilder
import courses.list.model.CoursePage
import event.SingleLiveEvent
import imagepicker.ImagePickerListener
import lessons.LessonContentProvider
import lessons.model.LessonPick
import logging.AppLogger
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.User
import org.dalririx.courses_core.domain.entities.UserTask
import org.dalririx.courses_core.domain.entities.UserTaskResponse
import org.dalririx.image_picker.ui.camera.CameraActivity as CameraActivityOld
import org.dalririx.signInUp.domain.exceptions.DataValidationException
import projects.CreateProjectViewModel
import account.SignUpViewModel
import signup.event.SignUpEvent
import signup.event.SignUpSucceeded
import signup.event.SignUpValidationFailed
import subscriptions.SubscriptionViewModel
import subscriptions.event.SubscriptionPurchasedEvent
import subscriptions.model.NoSubscriptionChange
import subscriptions.model.PlanSubscription
import subscriptions.model.SubscriptionPlansLoaded
import subscriptions.model.SubscriptionPurchased
import app.domain.model.SubscriptionStatus
import subscriptions.plans.SubscriptionPlansViewModel
import app.domain.model.PlanPrice
import domain.subscription.PlanPricesUseCase
import tasks.TaskDetailViewModel
import tasks.mapper.UserTaskItemsMapper
import tasks.rows.TaskPlaceholderRow
import tasks.rows.TeacherRow
import tasks.state.TaskDetailEvent
import tasks.state.TaskDetailLoadFailed
import tasks.state.TaskDetailLoaded
import tasks.state.TaskDetailState
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import com.apollographql.apollo3.api.list

// One class serving several callbacks; kind selects which one this instance stands for.
class CallbackDispatcher : Function<Any?, Any?>, Consumer<Any?>, ImagePickerListener,
    BiFunction<Any?, Any?, Any?>, ko_2<Any?>, Zj_2 {

    /**
     * Set once in a constructor and never changed; any value not listed in a when falls to that
     * when's else branch.
     */
    val kind: Int
    /**
     * Each branch casts this with as, so it must match the kind or the cast throws.
     */
    var target: Any? = null

    /**
     * Kind 2 with no target; kind 2 has no branch of its own in either when.
     */
    constructor() {
        kind = 2
    }

    /**
     * The general form: the caller pairs a target with the kind that casts it correctly, for
     * example kind 9 with a CourseListViewModel.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind 17 and keeps only the root layout, as target.
     */
    constructor(
        root: LinearLayout,
        icon: ImageView,
        title: TextView,
        animation: LottieAnimationView,
        subtitle: TextView
    ) {
        kind = 17
        target = root
    }

    /**
     * A failed load of the course landing (kind 5, [target] its view model): with nothing to show,
     * the landing is closed.
     */
    operator fun invoke() {
        (target as MiveRoViewModel).navigationAction.value = ExitAction
    }

    /**
     * Cancelling reports the same result code, -1, and the same extra key as a pick, with an empty
     * image list, so the caller reads one shape of result either way.
     */
    override fun onCancel() {
        val data = Intent()
        data.putParcelableArrayListExtra("ImagePickerImages", ArrayList<Parcelable>())
        val activity = target as CameraActivityOld
        activity.setResult(-1, data)
        activity.finish()
    }

    /**
     * Hands the picked images back under the ImagePickerImages extra and finishes the target,
     * which must be a CameraActivityOld.
     */
    override fun onImagesPicked(images: ArrayList<out Parcelable>) {
        val data = Intent()
        data.putParcelableArrayListExtra("ImagePickerImages", images)
        val activity = target as CameraActivityOld
        activity.setResult(-1, data)
        activity.finish()
    }

    /**
     * The argument is only cast to fi_2; after the log line the call goes to the target, which
     * must be a Zh_2.
     */
    override fun zza_3(t: Any?) {
        t as fi_2
        zze.zza("Releasing engine reference.")
        (target as Zh_2).d.e()
    }


    /**
     * Kind 0 loads a course by id through the interactor's repository, kind 3 filters purchases,
     * and every other kind treats t as a LessonPick for the target's lesson progress provider.
     */
    override fun apply(t: Any?): Any? {
        return when(kind){
            0 -> {
                // Any Number is accepted and narrowed with toInt(), so 3.9 becomes 3.
                val id = (t as Number).toInt()
                (target as MiveRoInteractor).miveRoRepository.getMiveRo(id)
            }
            3 -> {
                // Keeps a purchase only if its product id passes ProductChecks.isEligible and is
                // in the target list, in the original order; purchases A, B, C with A and B
                // eligible and target [B, C] leave [B].
                val purchaseDataList = t as List<*>
                purchaseDataList.filter {
                    ProductChecks.isEligible((it as PurchaseData).productId())
                }.filter {
                    (target as List<*>).contains((it as PurchaseData).productId())
                }
            }
            else -> {
                val lessonPick = t as LessonPick
                (target as LessonContentProvider).lessonProgressContentProvider.onLessonPickedReceive(lessonPick)
            }
        }
    }

    /**
     * Most kinds expect a DataResult and act on Success or Failure; kind 8 takes a Throwable and
     * kind 11 a String.
     */
    override fun accept(t: Any?) {
        when(kind) {
            1 -> {
                val result = t as DataResult<*>
                CreateProjectViewModel.handleResult(target as CreateProjectViewModel, result)
            }
            4 -> {
                val result = t as DataResult<*>
                val viewModel = target as CourseDetailViewModel
                // Success gives CourseDetailLoaded with the detail value and the current course's
                // id as a string, read through NumberUtils.orZero since the course may be null;
                // Failure gives CourseDetailFailed.
                val state: CourseDetailState = when (result) {
                    is DataResult.Success<*> -> {
                        val course: Course? = viewModel.course
                        CourseDetailLoaded(
                            (result.data as CourseDetailData).value,
                            NumberUtils.orZero(course?.id).toString()
                        )
                    }
                    is DataResult.Failure -> CourseDetailFailed
                }
                viewModel.state.setValue(state)
            }
            8 -> {
                val throwable = t as Throwable
                (target as ErrorViewModel).onError(throwable)
            }
            9 -> {
                val result = t as DataResult<*>
                val viewModel = target as CourseListViewModel
                if (result is DataResult.Success<*>) {
                    val data = result.data as CoursePage
                    // Only a successful page is used: the builder gets the rows already shown plus
                    // the page's courses, with the view model's display mode and origin.
                    viewModel.setItems(
                        CourseItemsBuilder.Default.build(
                            viewModel.currentItems(), data.courses, viewModel.displayMode, viewModel.origin
                        ) as List<*>
                    )
                    val pagination = data.pagination
                    val hasMorePages = pagination.hasMorePages
                    // Records the loaded page number and whether more pages exist; the other two
                    // arguments are always false here.
                    viewModel.updatePagination(pagination.page, false, hasMorePages, false)
                }
            }
            10 -> {
                val result = t as DataResult<*>
                val viewModel = target as CourseGridViewModel
                // Kind 10 is the grid form of kind 9: the raw data goes to the grid builder with
                // the current items, failures change nothing and no pagination is updated.
                if (result is DataResult.Success<*>) {
                    viewModel.setItems(
                        CourseGridItemsBuilder.Default.invoke(viewModel.currentItems(), result.data) as List<*>
                    )
                }
            }
            11 -> {
                // The string is only checked by the cast; completion is signalled whatever its
                // content.
                t as String
                (target as AccountCoordinator).listener.onCompleted()
            }
            16 -> {
                val result = t as DataResult<*>
                val viewModel = target as TaskDetailViewModel
                val events: SingleLiveEvent<TaskDetailEvent> = viewModel.events
                // A success rewrites the teacher rows and then the task rows before firing
                // TaskDetailLoaded; a failure only fires TaskDetailLoadFailed.
                if (result is DataResult.Success<*>) {
                    val userTaskResponse = result.data as UserTaskResponse
                    val user: User? = userTaskResponse.teacher
                    val state: LiveData<TaskDetailState> = viewModel.state
                    // Each TeacherRow is rebuilt with its teacher copied to take the response
                    // teacher's name, avatar and id; other rows pass through unchanged, and with
                    // no teacher in the response those three fields become null.
                    val updatedItems = state.value?.items?.map {
                        if (it is TeacherRow) TeacherRow(
                            it.id,
                            it.title,
                            it.teacher?.copy(
                                fullName = user?.fullNameOrPermalink,
                                avatar = user?.avatarUrl,
                                recordId = user?.id
                            )
                        ) else it
                    }
                    var fallback: List<*> = emptyList<Any?>()
                    viewModel.updateItems(updatedItems ?: fallback)
                    val userTasks: List<UserTask>? = userTaskResponse.userTask
                    var list: List<*>? = null
                    val itemCount = state.value?.items?.size
                    // With at most one row, the mapped task rows are appended after the existing
                    // rows.
                    if (itemCount!! <= 1) {
                        val items = state.value?.items
                        if (items != null) {
                            list = items.plus(UserTaskItemsMapper.Default.invoke(userTasks) as Iterable<*>)
                        }
                        viewModel.updateItems(list)
                    } else {
                        // Keep the leading rows and append the task rows again.
                        val remaining = state.value?.items?.filter { it !is TeacherRow && it !is TaskPlaceholderRow }
                        if (remaining != null) {
                            fallback = remaining
                        }
                        if (userTasks != null) {
                            userTasks.size
                            val items = state.value?.items
                            if (items != null) {
                                // The count of rows that are neither TeacherRow nor
                                // TaskPlaceholderRow sets how many leading rows of the current
                                // list are kept before the mapped task rows.
                                list = items.take(fallback.size).plus(
                                    UserTaskItemsMapper.Default.invoke(userTasks) as Iterable<*>
                                )
                            }
                        }
                        viewModel.updateItems(list)
                    }

                    events.setValue(TaskDetailLoaded)
                } else if (result is DataResult.Failure) {
                    events.setValue(TaskDetailLoadFailed)
                }
            }
            18 -> {
                val result = t as DataResult<*>
                val viewModel = target as SignUpViewModel
                val events: SingleLiveEvent<SignUpEvent> = viewModel.signUpEvents
                if (result is DataResult.Success<*>) {
                    events.setValue(SignUpSucceeded)
                } else if (result is DataResult.Failure) {
                    // A Failure here must carry a DataValidationException, whose errors go into
                    // SignUpValidationFailed; any other error type throws at the cast.
                    val exception = result.error as DataValidationException
                    events.setValue(SignUpValidationFailed(exception.errors))
                }
            }
            19 -> {
                val result = t as DataResult<*>
                val viewModel = target as CommentsViewModel
                if (result is DataResult.Success<*>) {
                    // Kind 19: success is only logged, tagged with the view model's simple class
                    // name; a failure wraps the error in CommentError and hands it to events.k.
                    val simpleName = CommentsViewModel::class.java.simpleName
                    AppLogger.log(viewModel.logSink, simpleName, "DisLike comment succeeded", 4)
                } else if (result is DataResult.Failure) {
                    viewModel.events.k(CommentError(result.error))
                }
            }
            else -> {
                // Read as a subscription result: loaded plans are shown, a purchase is handed to
                // events.k as SubscriptionPurchasedEvent, and NoSubscriptionChange, other statuses
                // and failures change nothing.
                val result = t as DataResult<*>
                val viewModel = target as SubscriptionViewModel
                if (result is DataResult.Success<*>) {
                    val status = result.data as SubscriptionStatus
                    if (status !is NoSubscriptionChange) {
                        if (status is SubscriptionPlansLoaded) {
                            viewModel.showPlans(status.plans)
                        } else if (status is SubscriptionPurchased) {
                            viewModel.events.k(SubscriptionPurchasedEvent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Pairs a subscription status with the plan prices and lets the target's mapper combine them;
     * the cast to List<PlanPrice> is not checked per element.
     */
    override fun apply(t: Any?, u: Any?): Any? {
        val planSubscription = t as SubscriptionStatus
        val subscriptionPlans = u as List<*>
        return (target as PlanPricesUseCase).planSubscriptionAndPriceMapper.mapSubscription(planSubscription, subscriptionPlans as List<PlanPrice>)
    }
}
