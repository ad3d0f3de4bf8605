package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Once the dialog shows, its bottom sheet (when it has one) gets a white background whose two
 * top corners are rounded by [radius] pixels.
 */
fun Dialog.setupCornerRadiusBottomSheet(radius: Float) {
    setOnShowListener {
        val sheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return@setOnShowListener
        sheet.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        }
    }
}
