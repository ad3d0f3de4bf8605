package profile.tabs

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.profile.ProfileTabItemModel

/**
 * One tab of the profile's tab bar: a counter above a label. While loading, the tab is dimmed and
 * takes no taps.
 */
class ProfileTabItemView(context: Context) : LinearLayout(context) {

    class Binding(val counterText: TextView, val labelText: TextView)

    val binding = Binding(TextView(context), TextView(context))
    var countVisible: Boolean = true
    var isLoading: Boolean = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Four tabs share the bar's width: a small single line keeps each label within its quarter.
        binding.labelText.textSize = 12f
        binding.labelText.maxLines = 1
        addView(binding.counterText)
        addView(binding.labelText)
    }

    fun setTabInfo(item: ProfileTabItemModel) {
        binding.labelText.text = item.label
        binding.counterText.text = item.amount?.toString() ?: ""
    }

    fun updateCountVisibility() {
        binding.counterText.visibility = if (countVisible) VISIBLE else GONE
    }

    fun updateState() {
        alpha = if (isLoading) 0.5f else 1f
        isEnabled = !isLoading
    }
}
