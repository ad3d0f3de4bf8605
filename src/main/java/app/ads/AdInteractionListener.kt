package app.ads

import android.view.MotionEvent
import com.google.android.gms.tasks.Task

/** What an ad view hands on: the touches on it, and the end of the task its listener entry waited for. */
interface AdInteractionListener {
    fun onTouchEvent(motionEvent: MotionEvent?)

    fun onComplete(completedTask: Task<*>?)
}
