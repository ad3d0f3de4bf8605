/*
 * A full-screen, rounded-corner dialog lists wallets in a RecyclerView. In onCreate the wallet and
 * domesticoins repository calls are passed together with viewModel::combineWallets, and
 * viewModel::onWalletLoaded is supplied as the callback. The resulting disposable is kept by the
 * view model. The adapter's item listener points back to this dialog, so row actions reach
 * onWalletRefresh. onWalletRefresh rebuilds walletState from the remote and local wallets.
 */
package org.dalririx.pro_plus_wallet.presentation.view

import adapters.ProPlusWalletAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decorations.ProPlusWalletDividerDecoration
import defaults.orDefault
import delegates.ProPlusWalletDelegate
import dialogs.setCornerRadius
import dm.s_2
import listeners.ProPlusWalletListener
import numbers.orZero
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.BasicDialog
import org.dalririx.databinding.ProPlusWalletDialogBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import recycler.configureAdapter
import spacing.ProPlusWalletSpacingDecoration
import wallet.ProPlusWalletViewModel
import walletitems.ProPlusWalletItemListener
import walletstate.ProPlusWalletState

class ProPlusWalletDialog : BasicDialog(), KoinComponent, ProPlusWalletListener {

    private var _binding: ProPlusWalletDialogBinding? = null

    private val binding: ProPlusWalletDialogBinding
        get() = _binding ?: throw NullBindingException

    private val viewModel by viewModel<ProPlusWalletViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.NoBackGroundFullScreenDialogDimEnabled)
        viewModel.addDisposable(
            s_2.z(
                viewModel.walletRepository.getWallets(),
                viewModel.domesticoinsRepository.getDomesticoins(),
                viewModel::combineWallets
            )
                .g(viewModel::onWalletLoaded)
                .r()
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // When the dialog has no context, cornerRadius is null and orZero(cornerRadius) is
            // what gets passed to setCornerRadius.
            val cornerRadius =
                this@ProPlusWalletDialog.context?.resources?.getDimension(R.dimen.space_xl)
            setCornerRadius(this, orZero(cornerRadius))

            // Tapping outside the dialog dismisses it.
            setCanceledOnTouchOutside(true)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProPlusWalletDialogBinding.inflate(inflater, container, false)
        // The binding is assigned before root is read, because the getter throws while _binding is
        // null.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Here the binding is cleared after super.onDestroyView, so any view access from that
        // point throws NullBindingException.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setDrawableLeftOnClickListener { dismiss() }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter starts with an empty list and receives its items afterwards.
            val walletAdapter = ProPlusWalletAdapter(
                ArrayList(),
                ProPlusWalletDelegate(ProPlusWalletItemListener(this@ProPlusWalletDialog))
            )
            configureAdapter(walletAdapter)
            adapter = walletAdapter
            // Removing the item animator turns off change and move animations when rows update.
            itemAnimator = null
            // This tells RecyclerView that its own size does not depend on the adapter's contents,
            // which saves relayouts when items change.
            setHasFixedSize(true)
            // If the context is null or the drawable cannot be loaded, the chain stops and no
            // divider decoration is added.
            this@ProPlusWalletDialog.context
                ?.let { ContextCompat.getDrawable(it, R.drawable.recyclerview_divider_grey_light) }
                ?.let { drawable -> ProPlusWalletDividerDecoration(drawable) }
                ?.let { proPlusWalletDividerDecoration ->
                    addItemDecoration(proPlusWalletDividerDecoration)
                }

            addItemDecoration(
                ProPlusWalletSpacingDecoration(
                    resources.getDimension(R.dimen.space_l).toInt()
                )
            )
        }
        observeState()
    }

    private fun observeState() {
        with(viewModel) {
            // These observers have empty bodies, so registering them only keeps each LiveData
            // active for the view's lifecycle and changes nothing in the UI.
            viewState.observe(viewLifecycleOwner) { }
            domesticoinsState.observe(viewLifecycleOwner) { }
            walletState.observe(viewLifecycleOwner) { }
        }
    }

    override fun onWalletRefresh() {
        with(viewModel) {
            // The wallet state is replaced with items built from the remote wallets (passed
            // through orDefault), the local wallets and a true flag; assigning the value notifies
            // walletState observers.
            mutableWalletState.value = ProPlusWalletState(
                walletCases.toItems(
                    orDefault(remoteWallets),
                    localWallets,
                    true
                )
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
