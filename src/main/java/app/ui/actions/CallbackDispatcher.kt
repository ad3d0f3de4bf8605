/*
 * Routes one callback shape, a function from an optional value to a result, to many screens. Each
 * dispatcher pairs a receiver object with a case number. Every call casts the receiver and the
 * argument to the types that case expects, then updates views, dismisses a dialog or starts a
 * reactive request. Cases 0 to 16 match the receiver types listed in the class comment, and any
 * other number treats the receiver as an id string and the argument as a Realm query. Every branch
 * but case 5 returns Unit; case 5 returns a Boolean, so its callers read the result as a
 * predicate.
 */
package app.ui.actions

import app.auth.forms.RecoverPasswordUseCase
import app.content3.NavigationOrigin
import app.course.content.CourseContentViewState
import app.course.mapping.invokeIf
import app.course.state.ViewState
import app.lesson.download.DownloadNormalState
import app.lesson.download.DownloadSelectionStarted
import app.lesson.download.DownloadSelectionState
import app.player.events.SpeedSettingChangedEvent
import app.purchase9.Hidden
import app.purchase9.Ready
import app.purchase9.SubscriptionViewState
import app.purchase9.Success
import app.purchase9.Visible
import rx.applySchedulers
import app.rx.processResult
import app.search.filter.FilterOption
import app.search.filter.FilterSelection
import app.state.BasePostsListState
import app.state.PostsListSkeletonState
import app.state.PostsListSuccessState
import app.subscription3.UserSubscriptionPlansCombiner
import app.subscription3.exceptionHandler
import app.subscription3.reactivate
import app.teacher.state.ConfirmationState
import app.ui.setGone
import app.ui.setVisible
import app.ui.showAlertDialog
import app.ui.submitRenderables
import app.url.ImageUrlResolver
import coil.load
import io.reactivex.rxjava3.core.Single
import io.realm.RealmQuery
import java.text.SimpleDateFormat
import java.util.Locale
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.chromecast.presentation.activities.CustomExpandedControlsActivity
import org.dalririx.community.presentation.view.TopicDetailActivity
import org.dalririx.community.presentation.view.customviews.FullContentView
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.CategoryOrder
import org.dalririx.courses_landing.course_content.presentation.view.CourseContentFragment
import org.dalririx.courses_landing.course_description.presentation.view.CourseDescriptionDialog
import org.dalririx.courses_landing.course_detail.presentation.view.DetailCourseDialog
import org.dalririx.courses_landing.teacher_bio.presentation.view.TeacherBioDialog
import org.dalririx.mycourses.presentation.views.DownloadsFragment
import org.dalririx.mycourses.presentation.views.MyCoursesFragment
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.plus.subscription.manage.presentation.ui.ManageSubscriptionFragment
import org.dalririx.plus.subscription.payment.presentation.ui.YourPurchaseFragment
import org.dalririx.progress.ProgressView
import org.dalririx.selvolia.presentation.view.dialog.ChildCourseContentDialog
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetModalDialogFragment
import org.dalririx.signInUp.presentation.views.SignInFragment
import org.dalririx.tags.view.TagView
import org.dalririx.termsandconditions.presentation.view.TermsAndConditionsDialog
import org.dalririx.toolbar.ToolbarCustom
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import app.binding.LayoutTeacherInfoBinding
import com.google.android.material.imageview.ShapeableImageView

/**
 * Implements a one-argument function type, so an instance can be passed wherever a lambda taking a
 * nullable value is expected. The receiver and caseId are fixed at construction and must agree: a
 * mismatch fails with ClassCastException on the first call, not at construction.
 */
class CallbackDispatcher(private val receiver: Any, private val caseId: Int) : (Any?) -> Any {

	/*
		0 - CourseContentFragment
		1 - ManageSubscriptionFragment
		2 - CourseDescriptionDialog
		3 - DetailCourseDialog
		4 - TeacherBioDialog
		5 - FilterOption
		6 - TopicDetailActivity
		7 - FullContentView
		8 - YourPurchaseFragment
		9 - ChildCourseContentDialog
		10 - CustomPlayerView
		11 - LoginBottomSheetModalDialogFragment
		12 - SignInFragment
		13 - TermsAndConditionsDialog
		14 - CustomExpandedControlsActivity
		15 - DownloadsFragment
		16 - MyCoursesFragment
		else - Realm query by id
	 */

	override fun invoke(p: Any?): Any {
		// Each branch relies on the smart cast after "receiver as X", so later lines use X's
		// members directly. The else branch turns the receiver string into an Int with toInt,
		// which throws NumberFormatException for text like "abc", and adds an equalTo filter on
		// the query's id field.
		return when (caseId) {
			0 -> {
				val state = p as CourseContentViewState
				receiver as CourseContentFragment
				(receiver.binding ?: throw NullBindingException).recyclerView.submitRenderables(state.renderables, null)
				Unit
			}

			1 -> {
				receiver as ManageSubscriptionFragment
				val viewModel = receiver.viewModel
				val reactivatePlanSubscriptionUseCase = viewModel.reactivatePlanSubscriptionUseCase
				// Single.zip waits for the user, the current subscription and the prices, and
				// passes all three to UserSubscriptionPlansCombiner. Only then is reactivate
				// called on the combined value; if any of the three sources fails, the zip fails
				// and reactivate is not called.
				val reactivateSubscriptionSource = Single.zip(
						reactivatePlanSubscriptionUseCase.userRepository.getUser(),
						reactivatePlanSubscriptionUseCase.subscriptionsRepository.getSubscription(),
						reactivatePlanSubscriptionUseCase.subscriptionsRepository.getPrices(),
						UserSubscriptionPlansCombiner
				).flatMap { reactivatePlanSubscriptionUseCase.reactivate(it) }
						.applySchedulers()
						.processResult(reactivatePlanSubscriptionUseCase.exceptionHandler)

				// The subscription is added to the view model's disposables, so disposing that
				// container stops a pending reactivation from reaching onSubscriptionReactivated.
				viewModel.disposables.add(reactivateSubscriptionSource
						.map { viewModel.mapToViewState(it) }
						.subscribe { viewModel.onSubscriptionReactivated(it) })
				Unit
			}

			2 -> {
				receiver as CourseDescriptionDialog
				// The tag passed here is the dialog's own class name; cases 9 and 13 follow the
				// same pattern.
				receiver.dismissDialogByTag("CourseDescriptionDialog")
				Unit
			}

			3 -> {
				p as ViewState?
				receiver as DetailCourseDialog
				// The argument is cast to ViewState but never read, so any state triggers the
				// dialog. If the fragment has no context, the ?. call skips the dialog. Accept
				// routes to onIneligibleItemAccepted and cancel routes to dismiss.
				receiver.context?.showAlertDialog(
						title = receiver.getString(R.string.stripe_item_ineligible_dismiss_dialog_title),
						message = receiver.getString(R.string.stripe_item_ineligible_details_title),
						actionAccept = receiver::onIneligibleItemAccepted,
						close = receiver.getString(R.string.all_cancel),
						actionClose = receiver::dismiss
				)
				Unit
			}

			4 -> {
				val state = p as ConfirmationState
				receiver as TeacherBioDialog
				val binding = receiver.binding

				// Pending only starts the delayed progress display. Success fills the whole screen
				// and switches the progress view to its loaded state.
				when (state) {
					ConfirmationState.Pending -> {
						(binding.b as ProgressView).showAfterDelay(3000L)
					}
					is ConfirmationState.Success -> {
						(binding.h as ToolbarCustom).setVisible()
						(binding.h as ToolbarCustom).setupTitle(state.teacherName)
						(binding.c as ScrollView).setVisible()
						(binding.b as ProgressView).showLoadedState()
						(binding.e as ImageView).load(receiver.imageUrlResolver.resolve(state.teacherCoverUrl, ImageUrlResolver.ImageSize.HIGH)) {
							// Hardware bitmaps are turned off for these Coil loads, and crossfade
							// animates the swap to the loaded image.
							allowHardware(false)
							crossfade(true)
						}
						(binding.g as LayoutTeacherInfoBinding).g.setGone()
						(binding.g as LayoutTeacherInfoBinding).b.load(receiver.imageUrlResolver.resolve(state.teacherAvatarUrl, ImageUrlResolver.ImageSize.SMALL)) {
							allowHardware(false)
							crossfade(true)
							placeholder(R.drawable.dmtk_placeholder_user_240x240)
							error(R.drawable.dmtk_placeholder_user_240x240)
						}
						(binding.g as LayoutTeacherInfoBinding).c.text = state.teacherName
						(binding.g as LayoutTeacherInfoBinding).d.text = state.teacherRole
						receiver.textRenderer.setMarkdown(binding.f as TextView, state.teacherDescriptionMd)
						// Both formatters use the device locale, so the month name follows the
						// user's language. For a timestamp in March 2021, the string resource
						// receives "March" and "2021" as its two arguments.
						val dateFormatter = SimpleDateFormat("MMMM", Locale.getDefault())
						val yearFormatter = SimpleDateFormat("yyyy", Locale.getDefault())
						(binding.d as TextView).text = receiver.getString(R.string.teacher_bio_confirmed_date,
								dateFormatter.format(state.confirmedAtMillis), yearFormatter.format(state.confirmedAtMillis))
					}
				}
				Unit
			}

			5 -> {
				p as FilterSelection
				receiver as FilterOption
				// Returns true only when the selection's option equals this receiver, using the
				// option's equals.
				p.option == receiver
			}

			6 -> {
				val state = p as BasePostsListState?
				receiver as TopicDetailActivity

				// A null state, or any other subtype of BasePostsListState, leaves the list
				// unchanged. Skeleton rows come from renderables and loaded rows come from
				// content.
				when (state) {
					is PostsListSkeletonState -> {
						receiver.requireBinding().recyclerView.submitRenderables(state.renderables, null)
					}
					is PostsListSuccessState -> {
						receiver.requireBinding().recyclerView.submitRenderables(state.content, null)
					}
					else -> Unit
				}
				Unit
			}

			7 -> {
				receiver as FullContentView
				val translatedContent = receiver.translatedContent

				// Null and empty translations are treated alike: the translation view is shown
				// again and the listener's onClose is called. Only non-empty text is displayed.
				if (translatedContent.isNullOrEmpty()) {
					receiver.translationView?.showWithAnimation()
					receiver.contentListener?.onClose()
				} else {
					receiver.showTranslatedContent()
				}

				// Runs on both paths, so loading is cleared whether or not a translation arrived.
				receiver.contentListener?.setLoading(false)
				Unit
			}

			8 -> {
				val state = p as SubscriptionViewState
				receiver as YourPurchaseFragment
				val viewModel = receiver.purchaseViewModel
				val binding = receiver.binding

				// Visible hides the buy button and turns loading on. Ready and Success render rows
				// and set the button's visibility from isBuySubscriptionVisible. Hidden hides the
				// button, stops loading and shows the error dialog.
				when (state) {
					is Visible -> {
						binding.submitButton.setGone()
						viewModel.setLoading(true)
					}
					is Ready -> {
						viewModel.setLoading(false)
						binding.recyclerView.submitRenderables(state.renderables, null)

						if (!state.isBuySubscriptionVisible) {
							binding.submitButton.setGone()
						} else {
							binding.submitButton.setVisible()
						}
					}
					is Hidden -> {
						binding.submitButton.setGone()
						viewModel.setLoading(false)
						receiver.showErrorDialog()
					}
					// Success carries the rows as Ready does and renders the same way.
					is Success -> {
						viewModel.setLoading(false)
						binding.recyclerView.submitRenderables(state.renderables, null)
						if (!state.isBuySubscriptionVisible) {
							binding.submitButton.setGone()
						} else {
							binding.submitButton.setVisible()
						}
					}
				}
				Unit
			}

			9 -> {
				receiver as ChildCourseContentDialog
				receiver.dismissDialogByTag("ChildCourseContentDialog")
				Unit
			}

			10 -> {
				p as String
				receiver as CustomPlayerView
				val session = receiver.videoSettingsViewModel

				// The speed is selected first, so the createPlaybackState call on the next line
				// already reflects the new speed in the posted event.
				session.playerHelper.speedHelper.selectSpeed(p)
				session.playerEvents.post(SpeedSettingChangedEvent(session.createPlaybackState()))
				Unit
			}

			11 -> {
				receiver as LoginBottomSheetModalDialogFragment
				receiver.sharedViewModel.onSuccess()
				Unit
			}

			12 -> {
				receiver as SignInFragment
				val viewModel = receiver.socialViewModel
				val email = receiver.email
				val params = RecoverPasswordUseCase.Params(email)
				val recoverPasswordUseCase = viewModel.recoverPasswordUseCase
				// The Params object only carries the email, which is read back at once and passed
				// straight to the repository. As in case 1, the subscription is held in the view
				// model's disposables.
				viewModel.disposables.add(recoverPasswordUseCase.repository.recoverPassword(params.email)
						.applySchedulers()
						.processResult(recoverPasswordUseCase.exceptionHandler)
						.subscribe { viewModel.onRecoverPasswordResult(it) })
				Unit
			}

			13 -> {
				receiver as TermsAndConditionsDialog
				receiver.dismissDialogByTag("TermsAndConditionsDialog")
				Unit
			}

			14 -> {
				// Any Number is accepted, so an Int 1 or a Double 0.5 becomes the alpha 1.0f or
				// 0.5f. If the binding or overlay is null, nothing changes.
				val alpha = (p as Number).toFloat()
				receiver as CustomExpandedControlsActivity
				receiver.binding?.overlay?.alpha = alpha
				Unit
			}

			15 -> {
				// A null state returns before the casts, so null never reaches the when below.
				if (p == null) return Unit
				p as DownloadSelectionState
				receiver as DownloadsFragment

				// The condition passed to invokeIf is the negated isInitialState for a normal
				// state and initialState for a started selection. The listener is told the item
				// count and megabytes on every started selection, whatever invokeIf does.
				when (p) {
					is DownloadNormalState -> invokeIf({ receiver.binding?.deleteButton?.isEnabled = false }, !p.isInitialState)
					is DownloadSelectionStarted -> {
						invokeIf(receiver::deselectEverything, p.initialState)
						receiver.listener?.onSelectionChanged(numberOfItems = p.numberOfItems, megabytesStored = p.megabytesStored)
					}
				}
				Unit
			}

			16 -> {
				receiver as MyCoursesFragment
				// Applies a built-in "all my courses" category with popular order and no parent,
				// marked as coming from My Courses, with notify set. Nothing happens if the
				// downloads view model is null.
				receiver.downloadsViewModel?.onCategoryFilterApplied(
						Category(name = receiver.getString(R.string.all_my_courses),
								order = CategoryOrder.POPULAR, parentCategory = null),
						navigationOrigin = NavigationOrigin.MY_COURSES,
						notify = true
				)
				Unit
			}

			else -> { with(p as RealmQuery<*>) { equalTo("id", (receiver as String).toInt()) }
				Unit }
		}
	}
}
