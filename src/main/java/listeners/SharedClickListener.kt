package listeners

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Click on a view's action that [kind] names; 1 is a snack bar's action button: the bar slides
 * out and fades, then the tap goes on to [listener].
 */
class SharedClickListener(
    private val target: View,
    private val kind: Int,
    private val listener: View.OnClickListener?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewCompat.animate(target)
            .translationY(target.height.toFloat())
            .setDuration(200L)
            .alpha(0f)
        listener?.onClick(view)
    }
}
