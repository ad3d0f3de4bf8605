/*
 * Wraps one target and, depending on its real type, acts as a decoder scorer for a Format, a
 * clamped transfer function for an Rgb color space, a player loading-state event, a billing
 * purchases listener or a cache key pruner. Each member casts target to its own type, so calling a
 * member that does not match throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.misc

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import app.cache.keys.KeySetIterator
import app.livedata.nextEvent
import app.logging2.Logger2
import app.purchase4.PurchaseMapper
import app.purchase6.BillingHiddenPurchasedSuccessEvent
import billing.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import session.auth.AuthSessionManager
import java.io.IOException
import io.reactivex.rxjava3.functions.Action
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb

class ProxyCallback(val target: Any):
	com.google.android.exoplayer2.util.ListenerSet.Event<Any>, Action, DoubleFunction, PurchasesResponseListener {

	fun getScore(codecInfo: MediaCodecInfo): Int {
		val info = target as Format

		// Scores 1 if the codec supports the format, 0 if it does not, and -1 when the decoder
		// query fails.
		return try {
			if (codecInfo.isFormatSupported(info)) 1 else 0
		} catch (ignored: MediaCodecUtil.DecoderQueryException) {
			-1
		}
	}

	override fun invoke(change: Double): Double {
		val adaptiveTrackSelection = target as Rgb
		// Keeps the value within minValue to maxValue before passing it on; with 0.5 and 2.0, 3.0
		// becomes 2.0.
		val devicePowerStatus = change.coerceIn(
			adaptiveTrackSelection.getMinValue(0).toDouble(),
			adaptiveTrackSelection.getMaxValue(0).toDouble()
		)

		return adaptiveTrackSelection.eotfOrig.invoke(devicePowerStatus)
	}

	override fun invoke(p0: Any) {
		val listener = p0 as Player.Listener
		val optionGroup = target as Player
		val actionViewModel = optionGroup.isLoading

		listener.onIsLoadingChanged(actionViewModel)
	}

	override fun onQueryPurchasesResponse(p0: BillingResult, purchases: MutableList<Purchase>) {
		val billingManager = target as BillingManager
		// Only purchases with an order ID are reported, and nothing is sent when no order listener
		// is set.
		billingManager.orderListener?.onOrderIds(purchases.mapNotNull { it.orderId })

		//handle hidden purchases
		for (purchase in purchases) {
			val orderId = purchase.orderId ?: ""
			// Any state other than PURCHASED, unspecified included, is logged as PENDING.
			val purchaseState = if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
				"PURCHASED"
			} else {
				"PENDING"
			}
			val ack = "Query purchase with ACK: ${purchase.isAcknowledged}"
			billingManager.logger.let {
				Logger2.LoggerDefaults.log(it, orderId, purchaseState, ack, 1)
			}

			if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
				// Only purchased but unacknowledged purchases raise a hidden-purchase event;
				// pending or acknowledged ones are only logged.
				if (!purchase.isAcknowledged) {
					val msg = "handleHiddenPurchase"
					billingManager.logger.let { Logger2.LoggerDefaults.log(it, purchase.orderId ?: "", "", msg, 1) }
					val event = BillingHiddenPurchasedSuccessEvent(PurchaseMapper.map(null, purchase))
					billingManager.events.nextEvent(event)
				}
			}
		}
	}

	@Throws(IOException::class)
	override fun run() {
		val authSessionManager = target as AuthSessionManager
		val keyFilter = authSessionManager.apolloCache
		// Drop every key that no rule of the filter matches
		for (keySet in keyFilter.keySets) {
			val keys = KeySetIterator(keySet)
			while (keys.hasNext()) {
				val key = keys.next()
				// With an empty rule list no key matches, so every key is removed; removal goes
				// through the iterator so the key set can change while it is walked.
				if (keyFilter.rules.none { it.pattern.matches(key) }) {
					keys.remove()
				}
			}
		}
	}
}
