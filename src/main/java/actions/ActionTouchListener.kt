/*
 * Gives an action row a pressed look: on touch down the row background becomes a black drawable at
 * low alpha, and on up or cancel it goes back to white.
 */
package actions

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import org.dalririx.R

class ActionTouchListener(val holder: ActionFirstLevelViewHolder) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                // mutate keeps the alpha change from reaching other users of the same drawable.
                val color: Drawable? = ContextCompat.getDrawable(holder.context, android.R.color.black)?.mutate()
                // 38 out of 255 is roughly 15% opacity.
                color?.alpha = 38
                holder.binding.root.background = color
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> holder.binding.root.background =
                ContextCompat.getDrawable(holder.context, R.color.white)
        }
        // Returning false leaves the event unconsumed, so the click listener set on the same root
        // still fires.
        return false
    }
}
