/*
 * Shows a full-screen help form that sends the typed text to a support view model and closes when
 * that model emits an event. onViewCreated looks up every required child view and throws with the
 * name of the first missing one. Only when all are found does it build the binding and wire the
 * observers and click handlers. LiveData observers follow the view lifecycle, while the
 * profile-and-email subscription is kept in the view model's disposables.
 */
package org.dalririx.payments.billing.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.PurchaseHelpBinding
import org.dalririx.buttons.PrimaryButton
import org.dalririx.components.dialogs.FullScreenDialog
import org.dalririx.progress.ProgressView
import org.dalririx.toolbar.ToolbarCustom
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.purchase5.ErrorConsumer
import app.purchase5.ProfileFieldsCombiner
import app.purchase5.SupportViewModel
import app.purchase5.UnitConsumer
import io.reactivex.rxjava3.core.Single
import rx.observeOnMain
import rx.subscribeOnScheduler
import app.util.supplier.NullableStringMapper

class PurchaseHelpDialog : FullScreenDialog() {

    companion object {
        const val UNSET = 0
    }

    /**
     * Non-null only from a successful onViewCreated until onDestroyView, so read it through a safe
     * call.
     */
    var binding: PurchaseHelpBinding? = null

    private val supportViewModel: SupportViewModel by viewModel()

    /**
     * Read from the arguments bundle on first access and then cached; null when no arguments were
     * set or the key is absent.
     */
    private val orderId: String? by lazy { arguments?.getString("order_id") }

    private val productId: String? by lazy { arguments?.getString("product_id") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass view is discarded and the help layout is inflated instead, unattached
        // because the fragment adds it to the container itself.
        super.onCreateView(
            inflater, container, savedInstanceState
        )
        return inflater.inflate(
            R.layout.purchase_help,
            container,
            false
        )
    }

    override fun onDestroyView() {
        // Cleared before the superclass call so the destroyed view hierarchy is not kept alive
        // through the binding.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Each required view is looked up in turn; the id of the first missing one is reported
        var id = 2131361986
        val button = ViewBindings.findChildViewById<PrimaryButton>(view, id)
        if (button != null) {
            id = 2131362303
            val editText = ViewBindings.findChildViewById<EditText>(view, id)
            if (editText != null) {
                id = 2131362500
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = 2131362926
                    val progress = ViewBindings.findChildViewById<ProgressView>(view, id)
                    if (progress != null) {
                        id = 2131363217
                        if (ViewBindings.findChildViewById<ScrollView>(view, id) != null) {
                            id = 2131363472
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                id = 2131363479
                                val toolbar = ViewBindings.findChildViewById<ToolbarCustom>(view, id)
                                if (toolbar != null) {
                                    // The layout root has to be a ConstraintLayout
                                    view as ConstraintLayout
                                    binding = PurchaseHelpBinding(button, editText, progress, toolbar)

                                    // A null loading value counts as false, so the progress view
                                    // stays hidden until the model reports true.
                                    supportViewModel.loading.observe(viewLifecycleOwner) { loading ->
                                        progress.visibility = if (loading == true) View.VISIBLE else View.GONE
                                    }
                                    // Any event closes the dialog, and the state-loss variant
                                    // avoids an exception if state was already saved.
                                    supportViewModel.events.observe(viewLifecycleOwner) {
                                        dismissAllowingStateLoss()
                                    }

                                    binding?.let {
                                        (it.r as ToolbarCustom)
                                            .setDrawableLeftOnClickListener { dismissAllowingStateLoss() }
                                    }

                                    // The edit text is read at click time, so each press sends its
                                    // current contents.
                                    binding?.let {
                                        (it.o as PrimaryButton)
                                            .setOnClickListener { supportViewModel.support(editText.text.toString()) }
                                    }

                                    // Combine both sources; the subscription is kept by the view model
                                    val helpViewModel = supportViewModel
                                    val useCase = helpViewModel.profileUseCase
                                    // Emits only after both the profile and the email succeed,
                                    // combining them through ProfileFieldsCombiner; the profile is
                                    // fetched on the use case's scheduler and delivered on the
                                    // main thread, and errors go to ErrorConsumer.
                                    val disposable = Single.zip(
                                        useCase.profileRepository.getProfile()
                                            .map(NullableStringMapper)
                                            .subscribeOnScheduler(useCase.scheduler)
                                            .observeOnMain(),
                                        useCase.getEmail(),
                                        ProfileFieldsCombiner(helpViewModel)
                                    ).subscribe(UnitConsumer, ErrorConsumer)
                                    // Kept by the view model rather than this view, so it can
                                    // outlive the view, and each onViewCreated adds another.
                                    helpViewModel.disposables.add(disposable)
                                    // Returning here skips the failure at the end, which is
                                    // reached only when a lookup returned null.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, and getResourceName turns it into a readable
        // resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

}
