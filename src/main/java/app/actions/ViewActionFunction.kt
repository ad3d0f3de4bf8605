/*
 * Bundles screen and view-model actions behind one Function0, so each can be passed around as a
 * no-argument callback. Each branch casts target to the type it expects and then either causes a
 * side effect or returns a value. The side effects include finishing, navigating, animating,
 * posting state and starting an Rx load. The file-level opt-in lets the file use Koin API marked
 * internal.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.actions

import app.callbacks.k
import android.content.Context
import android.content.Intent
import app.dalsaza.ObmeVexHiddenState
import app.callbacks.BindingCallback
import app.course.handlers.LessonRowState
import course.listing.NotBlankPredicate
import course.listing.NullToEmptyStringMapper
import app.functions.CourseListFunction
import app.download.lessons.CompletedStatusAction
import app.download.lessons.LessonViewHolder
import app.downloads.viewmodel.MyCoursesViewModel
import app.navigation.AppNavigator
import app.operators.FallbackOperator
import app.operators.FilterOperator
import app.os.BundleUtils
import app.pagination.BasePaginationState
import app.comments.ui.PostRowViewHolder
import app.reactive.SingleFactory
import app.reviews2.ReviewsViewModel
import app.rx.FlatMapOperator
import app.rxutils.RxUtils
import org.koin.core.component.getScopeId
import app.ui.Animations
import org.koin.android.ext.android.getKoin
import app.view.ErrorLogger
import selection.ViewModelHolder
import org.koin.androidx.scope.createScope
import org.dalririx.courses_teachers.presentation.views.CourseTeachersActivity
import org.dalririx.mycourses.presentation.views.MyCoursesDownloadsFragment
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.presentation.MainActivity
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetModalDialogFragment
import org.dalririx.utils.exceptions.DalririxBlankUserIdException
import org.koin.androidx.scope.ScopeActivity

// Each kind selects one of the bundled no-argument actions run against target.
class ViewActionFunction(@JvmField val target: Any, @JvmField val kind: Int) : Function0<Any?> {
    /**
     * Side-effect branches return Unit, kind 1 returns what the holder provides, and kind 7
     * returns a Koin scope. A target of the wrong type for its kind fails the cast with
     * ClassCastException.
     */
    override fun invoke(): Any? {
        // This is set only by kind 9, and only when that branch finds a current state; otherwise
        // it stays null.
        var updatedState: BasePaginationState? = null
        when (this.kind) {
            0 -> {
                (this.target as CourseTeachersActivity).finish()
                var unit: Unit = Unit
                return unit
            }

            1 -> return (this.target as ViewModelHolder).provide()
            2 -> {
                (this.target as PostRowViewHolder).onClicked()
                var unit: Unit = Unit
                return unit
            }

            // Starts MainActivity from the navigator's context. The extras select bottom
            // navigation item 3 and the Downloads tab of My Courses.
            3 -> {
                val appNavigator: AppNavigator = this.target as AppNavigator
                // BundleUtils turns these key/value pairs into the Intent's extras bundle.
                val pairArr: Array<Pair<String, Any>> = arrayOf(
                        Pair("BOTTOM_NAVIGATION_ITEM_SELECTED", 3), Pair("MY_COURSES_SELECTED_TAB", MyCoursesDownloadsFragment.Tab.Downloads))
                var context: Context = appNavigator.context
                val intent: Intent = Intent(context, MainActivity::class.java)
                intent.putExtras(BundleUtils.toBundle(*pairArr))
                context.startActivity(intent.addFlags(603979776))
                var unit: Unit = Unit
                return unit
            }

            4 -> {
                val searchCategoriesAndCoursesView: SearchCategoriesAndCoursesView = this.target as SearchCategoriesAndCoursesView
                Animations.fadeIn(searchCategoriesAndCoursesView.binding.root, null, null, 7)
                var unit: Unit = Unit
                return unit
            }

            5 -> {
                // The player's view model is looked up from the view, and its obmeVexState is
                // handed ObmeVexHiddenState through k.
                CustomPlayerView.viewModelOf(this.target as CustomPlayerView).obmeVexState.k(ObmeVexHiddenState)
                var unit: Unit = Unit
                return unit
            }

            6 -> {
                (this.target as LoginBottomSheetModalDialogFragment).sharedViewModel.onActionClicked()
                var unit: Unit = Unit
                return unit
            }

            7 -> {
                val scopeActivity: ScopeActivity = this.target as ScopeActivity
                // Looks for a scope already registered under the activity's scope id and creates
                // one only when none exists, so later calls return the registered scope.
                var scope = scopeActivity.getKoin().getScopeOrNull(scopeActivity.getScopeId())
                if (scope == null) {
                    scope = scopeActivity.createScope(scopeActivity)
                }
                return scope
            }

            8 -> {
                val lessonViewHolder: LessonViewHolder = this.target as LessonViewHolder
                val lessonRowState: LessonRowState? = lessonViewHolder.rowState
                // When the holder has no row state yet, nothing is animated and the branch just
                // returns Unit.
                if (lessonRowState != null) {
                    // Fades out the row's status view, passing a CompletedStatusAction bound to
                    // the same holder.
                    Animations.fadeOut(lessonRowState.statusView, null, CompletedStatusAction(lessonViewHolder), 3)
                }
                var unit: Unit = Unit
                return unit
            }

            9 -> {
                val liveData = (this.target as ReviewsViewModel).
                        state
                // Reads whatever the reviews LiveData holds right now; when it is empty,
                // updatedState stays null and null is posted.
                val basePaginationState: BasePaginationState? = liveData.value as BasePaginationState?
                if (basePaginationState != null) {
                    updatedState = BasePaginationState.copyWithDefaults(basePaginationState, null, false, false, 13)
                }
                // postValue hands the value to the main thread later, so this branch may run off
                // the main thread.
                liveData.postValue(updatedState)
                var unit: Unit = Unit
                return unit
            }

            10 -> {
                val myCoursesViewModel: MyCoursesViewModel = this.target as MyCoursesViewModel
                val myCoursesDependencies = myCoursesViewModel.dependencies
                // A blank user id ends the chain with DalririxBlankUserIdException.
                val disposable = RxUtils.schedule(RxUtils.wrap(FlatMapOperator(FallbackOperator
                        (FilterOperator(myCoursesDependencies.userIdSource.getUserId().map(NullToEmptyStringMapper),
                        NotBlankPredicate), SingleFactory.error(DalririxBlankUserIdException())), CourseListFunction(myCoursesDependencies, 17))), myCoursesDependencies.schedulers).subscribe(BindingCallback(myCoursesViewModel, 18), ErrorLogger.ON_ERROR)
                // The subscription is kept in the view model's disposables rather than dropped.
                myCoursesViewModel.disposables.add(disposable)
                var unit: Unit = Unit
                return unit
            }

            else -> {
                (this.target as Function0<*>).invoke()
                // For any kind above 10, target is run as a Function0, its own result is discarded
                // and Unit is returned.
                var unit: Unit = Unit
                return unit
            }
        }
    }
}
