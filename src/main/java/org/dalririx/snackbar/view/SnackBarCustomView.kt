/*
 * Inflates its layout into this ConstraintLayout, then builds a binding by looking up four
 * required child views in a fixed order, failing at once if any is absent. The binding is used by
 * setupIcon and setupText. setupIcon shows the icon and hands the drawable resource to Coil's
 * image loader, which loads it into the icon asynchronously. setupText sets the message text. The
 * show and hide callbacks do nothing.
 */
package org.dalririx.snackbar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import snackbarcontent.SnackBarContentBinding
import app.views.ViewLookup.findChildViewById
import snackbarcontent.SnackBarContent
import app.ui.setVisible

class SnackBarCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SnackBarContent {

    val binding: SnackBarContentBinding

    init {
        LayoutInflater.from(context).inflate(2131558862, this)
        binding = run {
            // missingId is moved forward before each lookup, so when the chain stops it still
            // holds the ID of the first view not found, which the exception then names.
            var missingId = 2131361861
            val labelText = findChildViewById(this, 2131361861) as TextView?
            if (labelText != null) {
                missingId = 2131362493
                val icon = findChildViewById(this, 2131362493) as ImageView?
                if (icon != null) {
                    missingId = 2131363195
                    // This view only has to exist; it is not passed to the binding.
                    if (findChildViewById(this, 2131363195) as LinearLayout? != null) {
                        missingId = 2131363428
                        val messageText = findChildViewById(this, 2131363428) as TextView?
                        if (messageText != null) {
                            return@run SnackBarContentBinding(this, labelText, icon, messageText)
                        }
                    }
                }
            }
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    override fun onShow() = Unit

    fun setupIcon(iconRes: Int) {
        val icon = binding.icon as ImageView
        icon.setVisible()
        val imageLoader = Coil.imageLoader(icon.context)
        val request = ImageRequest.Builder(icon.context)
            .data(iconRes)
            .target(icon)
            .build()
        imageLoader.enqueue(request)
    }

    fun setupText(message: String) {
        (binding.message as TextView).text = message
    }

    override fun onHide() = Unit
}
