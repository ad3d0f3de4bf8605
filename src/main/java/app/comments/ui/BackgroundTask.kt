/*
 * A Runnable that holds one of four deferred actions in three untyped slots plus a kind selector;
 * run() casts the slots to the types that kind expects and performs the action. Kind 0 loads a
 * row's image into a shaped view and sets its click handler. Kind 1 reports a DRM error to a
 * listener, and kind 2 reports a purchase error to the callback stored under a key. Any other kind
 * passes a key and a config container to a BiConsumer.
 */
package app.comments.ui

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import app.purchase.PurchaseInfo
import billing.BillingManager
import coil.load
import coil.size.Scale
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.remoteconfig.internal.ConfigContainer

class BackgroundTask(
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val kind: Int
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        val view = first as ShapeableImageView
        val row = second as ImageContentItemRow
        val holder = third as ShapedImageViewHolder
        // The width is read when the task runs rather than when it is built, so ImageSizeTarget
        // gets the size from the measure pass; before measuring it is 0.
        val measuredWidth = view.measuredWidth
        view.load(row.imagePath) {
          allowHardware(false)
          scale(Scale.FILL)
          crossfade(true)
          val colorPlaceHolder = row.colorPlaceHolder
          placeholder(
            if (colorPlaceHolder != null) {
              ColorDrawable(holder.colorHelper.parseColor(colorPlaceHolder))
            } else {
              ColorDrawable(ContextCompat.getColor(holder.context, 2131099822))
            }
          )
          target(ImageSizeTarget(row, holder, view, measuredWidth))
        }
        view.setOnClickListener(ItemClickHandler(holder, row, view, 0))
      }
      1 -> {
        val dispatcher = first as DrmSessionEventListener.EventDispatcher
        val windowIndex = dispatcher.windowIndex
        val eventListener = second as DrmSessionEventListener
        val error = third as Exception
        eventListener.onDrmSessionManagerError(windowIndex, dispatcher.mediaPeriodId, error)
      }
      2 -> {
        val billingManager = first as BillingManager
        val key = second as String
        val purchaseDomain = third as PurchaseInfo
        // When no callback is registered under key, the error is dropped without effect.
        billingManager.callbacks[key]?.onPurchaseError(purchaseDomain)
      }
      else -> {
        // Every kind above 2, or below 0, lands here; a null key or container throws at the !!
        // below.
        val key = second as String?
        val container = third as ConfigContainer?
        @Suppress("UNCHECKED_CAST")
        (first as BiConsumer<String?, ConfigContainer?>).accept(key!!, container!!)
      }
    }
  }
}
