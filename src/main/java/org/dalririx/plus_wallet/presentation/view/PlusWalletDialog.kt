/*
 * A rounded bottom-sheet dialog that lists wallet items. onCreate sets the style and asks the view
 * model to refresh. onCreateView inflates the view, checks its three required children and stores
 * the binding. onViewCreated sets up the toolbar and the list and observes loading, events and
 * state. onDestroyView clears the binding. Clicks from list view holders arrive through
 * ViewHolderFactory.Listener: the primary and secondary actions go to an activity-scoped view
 * model with the CREDITS_WALLET origin, and view-more rebuilds the list in the fragment's view
 * model.
 */
package org.dalririx.plus_wallet.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.PlusWalletDialogBinding as PaymentResultCallback
import app.content3.NavigationOrigin
import app.course.mapping.orFalse
import app.decoration2.LastItemBottomDecoration
import app.factory.FactoryWrapper
import app.player.callbacks.PlayerSettingsListener
import app.ui.adapters.ViewHolderFactory
import app.ui.setBottomSheetLayout
import app.ui.setPreventWhenEmpty
import app.util.unboxOrZero
import org.koin.core.parameter.parametersOf
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.BasicDialog
import org.dalririx.progress.ProgressView
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import plus.gifts.UserGiftsViewModel
import plus.wallet.PlusWalletViewState
import ui.decoration.DividerDecoration
import ui.list.ItemAdapter

internal class PlusWalletDialog : BasicDialog(), KoinComponent, ViewHolderFactory.Listener {

    /**
     * The binding is non-null only between onCreateView and onDestroyView.
     */
    private var binding: PaymentResultCallback? = null

    private val walletViewModel: UserGiftsViewModel by viewModel()

    // Resolved from the scope of the hosting activity.
    private val creditsViewModel: PlayerSettingsListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Because of requireActivity, the first read must happen while the dialog is attached, or
        // it throws. It is read only from click callbacks, and after the first read the same
        // instance is reused.
        requireActivity().get<PlayerSettingsListener>(parameters = { parametersOf(requireActivity()) })
    }

    /**
     * Reading this before onCreateView or after onDestroyView throws NullBindingException.
     */
    val getBinding: PaymentResultCallback get() = binding ?: throw NullBindingException

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is set in onCreate, before onCreateDialog builds the dialog that uses it.
        setStyle(DEFAULT_STYLE, R.style.AppTheme_DialogFullSizeRounded)
        // The refresh starts before any view exists; its results reach the screen through the
        // observers registered in onViewCreated.
        walletViewModel.refreshState()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).also {

        setBottomSheetLayout(
            dialog = it,
            radius = context?.resources?.getDimension(R.dimen.plus_wallet_radius).unboxOrZero()
        )

        // Tapping outside the sheet dismisses it.
        it.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // The view is inflated against the container for layout parameters but is not attached,
        // because the fragment attaches it itself.
        val view = inflater.inflate(2131558662, container, false)
        var missingId = 2131362926
        val progressView = ViewBindings.findChildViewById<ProgressView>(view, missingId)
        if (progressView != null) {
            missingId = 2131363016
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
            if (recyclerView != null) {
                missingId = 2131363479
                val toolbar = ViewBindings.findChildViewById<ToolbarCustom>(view, missingId)
                if (toolbar != null) {
                    this.binding = PaymentResultCallback(
                        view as ConstraintLayout,
                        progressView,
                        recyclerView,
                        toolbar
                    )
                    return getBinding.root
                }
            }
        }
        // This runs only when a lookup fails, and missingId names the view that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {

        // The binding is cleared before super so that no view references outlive the view; any
        // later getBinding read throws.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding.run {

            // Tapping the left drawable closes the dialog.
            client.setDrawableLeftOnClickListener {

                dismiss()
            }

            config.run {

                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                // The adapter starts empty and is filled by the stateObservable observer below.
                adapter = ItemAdapter(
                    mutableListOf(),
                    FactoryWrapper(ViewHolderFactory(this@PlusWalletDialog))
                ).also { setPreventWhenEmpty(it) }

                // With no item animator, replacing the items in updateItems shows no change
                // animations.
                itemAnimator = null
                // This tells RecyclerView that adapter changes do not alter its size, so it can
                // skip relayout of itself.
                setHasFixedSize(true)

                // The divider is added only if the context is present and the drawable resolves.
                this@PlusWalletDialog.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_gray_line) }?.let {

                    addItemDecoration(DividerDecoration(it))
                }

                // The dimension is truncated, not rounded, so 20.7 px becomes 20.
                resources.getDimension(R.dimen.plus_wallet_last_item_padding).toInt().let {

                    addItemDecoration(LastItemBottomDecoration(it))
                }
            }
        }

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and never reach a cleared binding.
        walletViewModel.loading.observe(viewLifecycleOwner) { loading ->

            if (loading) getBinding.progressBar.showProgressBar() else getBinding.progressBar.hideProgressBar()
        }

        // Any emitted event closes the dialog; its content is ignored.
        walletViewModel.events.observe(viewLifecycleOwner) {

            dismiss()
        }

        // The cast holds because onViewCreated set an ItemAdapter on this list above.
        walletViewModel.stateObservable.observe(viewLifecycleOwner) { state ->

            (getBinding.config.adapter as ItemAdapter).updateItems(state.items)
        }
    }

    override fun onSecondaryClicked() {

        // The secondary action forwards the CREDITS_WALLET origin to the activity-scoped view
        // model.
        creditsViewModel.onOptionPicked(NavigationOrigin.CREDITS_WALLET)
    }

    override fun onPrimaryClicked() {

        // The primary action reports the sheet as showing, with the same CREDITS_WALLET origin.
        creditsViewModel.onSheetVisibilityChanged(
            isSheetShowing = true,
            origin = NavigationOrigin.CREDITS_WALLET
        )
    }

    override fun onViewMoreClicked() {

        walletViewModel.run {

            val userEligible = isUserEligible.orFalse()
            val currentUser = user
            val pending = hasPendingCredits
            // The list is rebuilt from the view model's current eligibility, user and
            // pending-credit values, with the literal true as the third argument.
            val itemsList = mapper.getWalletItemsList(userEligible, currentUser, true, pending)

            state.value = PlusWalletViewState(itemsList)
        }
    }


    private companion object {

        /**
         * STYLE_NORMAL is combined with the custom theme in setStyle.
         */
        const val DEFAULT_STYLE = STYLE_NORMAL
    }
}
