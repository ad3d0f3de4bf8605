/*
 * Shows the profile settings as a bottom-sheet dialog whose list comes from SettingsViewModel and
 * whose row and toggle callbacks, arriving through LessonView, become view-model calls or
 * navigator moves. The view is inflated in onCreateView and wired in onViewCreated (list, toolbar
 * close, LiveData observers), after which getUser starts the load. onDestroyView drops the binding
 * and the factory's listener. The navigator is resolved lazily from the activity's Koin scope and
 * may be null, so every navigation call is skipped when no ScreenView is bound.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package org.dalririx.profile.presentation.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.handlers.SettingsBinding
import app.factory.FactoryWrapper
import app.gallery.StateObserver
import app.screens.ScreenStateObserver
import app.dispatch3.ScreenObserver
import app.profile.labels.ManageEnabledRow
import app.profile.labels.ManagePromoRow
import app.profile.labels.SettingsRowBase
import app.content3.NavigationOrigin
import app.screen.ScreenView
import app.ui.setPreventWhenEmpty
import app.ui.setupCornerRadiusBottomSheet
import app.util.orZero
import app.viewfactory.ItemViewFactory
import follow.viewmodel.SettingsViewModel
import lesson.ui.LessonView
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.BasicDialog
import org.dalririx.profile.presentation.dialogs.CopyrightImageDialog
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.list.ItemAdapter

class SettingsDialog : BasicDialog(), LessonView {

    /**
     * Guards onResume: while it stays true, coming back to the sheet does not refresh the rows, so
     * the first onResume after opening does not reload what getUser is already fetching.
     */
    var firstResume = true

    val viewModel: SettingsViewModel by viewModel()

    // Resolved from the hosting activity's scope, with the activity as parameter
    val navigator: ScreenView? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireActivity().getKoinScope().getOrNull<ScreenView>(ScreenView::class, null) {
            parametersOf(requireActivity())
        }
    }

    /**
     * Lazy, so the factory that receives this dialog is built on first use; onDestroyView reads it
     * to clear its listener, which builds it even if the adapter was never created.
     */
    private val adapterHolder = lazy { ItemViewFactory(this) }
    val settingsAdapter = lazy {
        ItemAdapter(
            arrayListOf(),
            FactoryWrapper(adapterHolder.value)
        ).apply {
            setPreventWhenEmpty()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated throws
     * NullBindingException if it is missing.
     */
    var binding: SettingsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because DialogFragment applies its style when onCreateDialog later
        // builds the dialog.
        setStyle(STYLE_NORMAL, R.style.ProfileSettingsDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The radius is a pixel dimension read through the context, which is null when the
            // fragment is detached; orZero supplies the fallback.
            setupCornerRadiusBottomSheet(
                this@SettingsDialog.context?.resources?.getDimension(R.dimen.line_stroke_standard).orZero()
            )
            setCanceledOnTouchOutside(true)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        binding = SettingsBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Clears the listener together with the binding, since the lazy factory lives as long as
        // the dialog, not its view.
        adapterHolder.value.listener = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only after the first load has cleared firstResume and only while push is
        // enabled; otherwise a resume changes nothing.
        if (!firstResume && viewModel.pushUtils.isEnabled) {
            viewModel.updateRenderables()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding ?: throw NullBindingException).recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = settingsAdapter.value
        }
        (binding ?: throw NullBindingException).toolbar.setDrawableLeftOnClickListener { navigator?.onClose() }
        // The event's value is ignored; every emission opens plan change.
        viewModel.planChangeEventsSource.observe(
            viewLifecycleOwner
        ) { navigator?.navigateToPlanChange() }
        // This observer only replaces the rows; the next one handles the load outcome on the same
        // state.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { settingsAdapter.value.setItems(it) }
        // Kind 3 clears firstResume once a load succeeds and shows the error dialog when one fails.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner, ScreenStateObserver(this, 3))
        // A logout event only re-checks the logout dialog state, the same call resetProgress
        // makes.
        viewModel.logoutEventsSource.observe(viewLifecycleOwner) {
            viewModel.checkLogoutDialogState()
        }
        // Signed out, the sheet closes (ScreenObserver kind 3 takes EmptyState).
        viewModel.dialogEvents.observe(viewLifecycleOwner, ScreenObserver(this, 3))
        // Any notification event, whatever its value, shows the generic error message.
        viewModel.notificationEventsLiveData.observe(viewLifecycleOwner) {
            showGenericErrorMessage()
        }
        viewModel.logoutDialogStateLiveData.observe(viewLifecycleOwner, StateObserver(this, 4))
        // Called last, after all observers are registered.
        viewModel.getUser()
    }

    override fun onActionClicked() {
        // Navigates first, then records the tracking event.
        navigator?.navigateToWebAccount()
        viewModel.trackGoToProfileOnWeb()
    }

    override fun onLinkClicked() {
        navigator?.navigateToSoftware()
    }

    override fun onSectionClicked() {
        navigator?.navigateToSection()
    }

    override fun setEnabled(enable: Boolean) {
        // Turning on asks for storage permission instead of enabling directly; turning off changes
        // public storage at once.
        if (enable) {
            viewModel.askForPublicStoragePermissions()
        } else {
            if (!enable) viewModel.changePublicStorage(enable)
        }
    }

    override fun setVisible(visible: Boolean) {
        viewModel.changeDownloadMediumQuality(visible)
    }

    override fun setCompleted(completed: Boolean) {
        viewModel.changeAutomaticTranslation(completed)
    }

    override fun setSelected(selected: Boolean) {
        viewModel.updatePushNotifications(selected)
    }

    override fun setExpanded(expanded: Boolean) {
        viewModel.changeOnlyWifiDownload(expanded)
    }

    override fun showLoading() {
        // Opens the Plus offer row's destination, passing profile settings as the origin.
        navigator?.onOptionPicked(NavigationOrigin.PROFILE_SETTINGS)
    }

    override fun hideLoading() {
        navigator?.pop()
    }

    override fun showProgress() {
        CopyrightImageDialog::class.java.newInstance().apply {
            arguments = bundleOf()
            show(parentFragmentManager, "CopyrightImageDialog")
        }
    }

    override fun resetProgress() {
        viewModel.checkLogoutDialogState()
    }

    override fun showRetry() {
        navigator?.showLoading()
    }

    override fun showRetry(show: Boolean) {
        // False does nothing; true forwards to the no-argument showRetry.
        if (show) showRetry()
    }

    override fun onActionClick() = onActionClicked()

    /**
     * The sheet's clickable rows: the plan's (a member's manage row, else the Plus offer, which showLoading opens) and
     * the log out, which resetProgress starts.
     */
    override fun onSettingsRowClicked(row: SettingsRowBase) = when (row) {
        // Only these two rows are matched; any other row, such as log out, falls to resetProgress.
        ManageEnabledRow.ENABLED -> viewModel.onManagePlanClicked()
        ManagePromoRow.PROMO -> showLoading()
        else -> resetProgress()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
