package org.dalririx.plus_wallet.presentation.view

import android.app.Dialog
import app.content3.NavigationOrigin
import app.paging.Labeled
import app.player.callbacks.PlayerSettingsListener
import orders.ItemListBuilder
import org.dalririx.progress.ProgressView
import plus.gifts.getFormatTypes
import plus.wallet.PlusWalletViewState
import user.UserGifts

/**
 * Pins [dialog] to the bottom of the screen at full width, [radius] short of the full height so
 * that its rounded top corners show (see app.ui.setBottomSheetLayout).
 */
fun setBottomSheetLayout(dialog: Dialog, radius: Float) = app.ui.setBottomSheetLayout(dialog, radius)

/** The wallet's rows. */
val PlusWalletViewState.items: List<Labeled>
    get() = content.filterNotNull()

/** Shows the wallet's loading. */
fun ProgressView.showProgressBar() = showLoading()

/** Hides the wallet's loading. */
fun ProgressView.hideProgressBar() = showLoadedState()

/** The sheet of the credit packs is shown or hidden, seen from [origin]. */
fun PlayerSettingsListener.onSheetVisibilityChanged(isSheetShowing: Boolean, origin: NavigationOrigin) =
    onSheetVisibilityChanged(isVisible = isSheetShowing, origin = origin)

/** The wallet's rows for the user's gifts, all of them when [showAll] (see ItemListBuilder.buildItems). */
fun ItemListBuilder.getWalletItemsList(isPlusUser: Boolean, userGifts: UserGifts?, showAll: Boolean, showCta: Boolean): List<Labeled> =
    getFormatTypes(isPlusUser, userGifts, showAll, showCta)
