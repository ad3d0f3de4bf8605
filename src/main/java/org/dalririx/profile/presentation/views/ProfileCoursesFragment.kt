/*
 * Shows one user's courses as a vertical list inside a profile tab. When the activity is created,
 * it sets up the list and observes the view model's loading flag, courses, certificate state and
 * navigation events. It then loads the courses from the tab's values: the title as the user id,
 * plus the sort order, the own-profile flag and the filter. Course item callbacks go to the view
 * model. Certificate requests open a dialog whose download runs through the view model, and the
 * result returns through the `certificate` LiveData to that same dialog. Each resume refreshes the
 * list with the current filter.
 */
package org.dalririx.profile.presentation.views

import ui.list.ItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import bindings.ProfileListBinding
import app.viewfactory.CourseViewFactory
import app.decoration2.LastItemBottomDecoration
import delegates.CoursesAdapter
import extensions.executeIf
import app.course.mapping.orFalse
import listeners.CourseItemViewHolderListener
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.download_certificates.presentation.dialog.DownloadCertificateDialog
import org.dalririx.profile.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.subscribeInBackground
import rx.withSchedulers
import app.ui.setPreventWhenEmpty
import follow.viewmodel.CourseCertificatesViewModel
import app.following.state.UserHasAccessToCourseEvent
import app.following.state.UserHasNoAccessToCourseEvent
import app.navigation.AppNavigator
import app.observers.DispatchLambda

class ProfileCoursesFragment : ProfileTabFragment(), CourseItemViewHolderListener {

    private val coursesViewModelLazy = viewModel<CourseCertificatesViewModel>()

    private val coursesViewModel by coursesViewModelLazy

    /**
     * Set in `onCreateView` and nulled in `onDestroyView`; observers read it with `?.` so they do
     * nothing while no view exists.
     */
    internal var binding: ProfileListBinding? = null
    /**
     * Holds the most recently shown dialog, so later certificate states reach it; it stays null
     * until a dialog is shown.
     */
    private var certificateDialog: DownloadCertificateDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val listBinding = ProfileListBinding.inflate(inflater, container, false)
        this.binding = listBinding
        return listBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws `NullBindingException` if the view was not created first.
        val recyclerView = (this.binding ?: throw NullBindingException).root
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val profileCoursesAdapter = CoursesAdapter(
                factory = CourseViewFactory(this@ProfileCoursesFragment)
            )
            val itemAdapter = ItemAdapter(null, profileCoursesAdapter)
            itemAdapter.setPreventWhenEmpty()
            adapter = itemAdapter
            // Any other animator is dropped
            itemAnimator = (itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
            }
            // Adds `dimen_130dp` of space below the last item.
            addItemDecoration(
                LastItemBottomDecoration(spaceHeightPx = resources.getDimension(R.dimen.dimen_130dp).toInt())
            )
        }
        // Both are called in this order every time the fragment's activity is created.
        coursesViewModel.reset()
        coursesViewModel.initialize()
        // The list is disabled only while `isLoading` is true; a null value counts as not loading.
        coursesViewModel.isLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            binding?.root?.isEnabled = isLoading != true
        })
        // If the adapter is not an `ItemAdapter`, the cast yields null and the update is skipped.
        coursesViewModel.profileCourses.observe(viewLifecycleOwner, Observer { courses ->
            (binding?.root?.adapter as? ItemAdapter)?.setItems(courses)
        })
        coursesViewModel.certificate.observe(viewLifecycleOwner, Observer { certificateState ->
            certificateDialog?.onCertificateReady(certificateState)
        })
        // A tapped course opens: its content when the user has it, else its landing; a failed certificate load is told.
        coursesViewModel.event.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                is UserHasAccessToCourseEvent -> AppNavigator(requireActivity()).openSelvoLia(event.courseId)
                is UserHasNoAccessToCourseEvent -> AppNavigator(requireActivity()).openCourseDetail(event.courseId)
                else -> DispatchLambda(this, 8)(event)
            }
        })
        val viewModel = coursesViewModel
        // The tab title is used as the user id string and is parsed with `toInt` below.
        val userId = getTitle()
        val order = sortOrder.value
        val ownProfile = isOwnProfile.value
        // The tab's filter value is what the view model receives as `isMyProfile`.
        val myProfile = filter.value
        viewModel.sortOrder = order
        viewModel.isMyProfile = myProfile
        viewModel.userId = userId
        // No request is made when the id is null or empty, or when the own-profile flag is unset;
        // for example, id "7" with flag true calls `getCourses(7, true)`.
        if (!userId.isNullOrEmpty() && ownProfile != null) {
            val getUserCourses = viewModel.getUserCourses
            // Order on a successful load: `onCoursesLoading` runs at subscription, then
            // `onCoursesLoaded` with the filter value, then `showCourses` with the same list.
            val disposable = getUserCourses.repository.getCourses(userId.toInt(), ownProfile)
                .subscribeInBackground()
                .withSchedulers(getUserCourses.schedulers)
                .doOnSubscribe { viewModel.onCoursesLoading() }
                .doOnSuccess { courses -> viewModel.onCoursesLoaded(courses, myProfile) }
                .subscribe { courses -> viewModel.showCourses(courses) }
            viewModel.disposables.add(disposable)
        }
    }

    override fun onDestroyView() {
        // Nulled before `super.onDestroyView()`, so observers see no stale view.
        binding = null
        super.onDestroyView()
    }

    override fun onCourseAction(
        position: Int,
        isPurchased: Boolean?,
        action: String?,
        payload: String?
    ) {
        // A null `isPurchased` is sent as false.
        coursesViewModel.trackEvent(position, payload, isPurchased.orFalse())
    }

    override fun onPlaybackPosition(position: Int, progress: Long) {
        // Only `progress` reaches the view model; `position` is not passed on.
        coursesViewModel.requestPlaybackPosition(progress)
    }

    override fun trackEvent(position: Int, payload: Map<String, Any?>) {
        // Expects `CATEGORY_ID` as an Int and `CERTIFICATE` as a String, and passes the latter on
        // as the certificate URL.
        val courseId: Int = payload["CATEGORY_ID"] as Int
        val hasCertificate: String = payload["CERTIFICATE"] as String
        showCertificateDialog(position, courseId, hasCertificate)
    }

    private fun showCertificateDialog(position: Int, categoryId: Int, certificateUrl: String) {
        // When the dialog's listener fires, it asks the view model to download the certificate
        // with the same position, category id and URL.
        DownloadCertificateDialog.newInstance(requireContext()).apply {
            listener = CertificateDownloadListener {
                coursesViewModel.requestCertificateDownload(position, categoryId, certificateUrl)
            }
            show(
                this@ProfileCoursesFragment.requireActivity().supportFragmentManager,
                DownloadCertificateDialog.javaClass.simpleName
            )
            certificateDialog = this
        }
        val viewModel = coursesViewModel
        // Course options are tracked only when `isMyProfile` is true; nothing happens when it is
        // false or null.
        viewModel.isMyProfile?.let { isMyProfile ->
            executeIf({ viewModel.trackCourseOptions(position, categoryId) }, isMyProfile)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation, with the filter's current
        // value.
        coursesViewModel.refresh(filter.value)
    }

}
