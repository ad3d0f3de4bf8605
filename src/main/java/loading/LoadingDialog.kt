package loading

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.core.SwitchRunnable
import kotlin.jvm.internal.Ref

/**
 * A dialog that says it is loading, with two dots that fill in one after another every 500 ms while it shows
 * ([runnable] advances them and posts itself again on [handler]).
 */
class LoadingDialog(context: Context) : Dialog(context) {
    val binding = LoadingDialogBinding.inflate(LayoutInflater.from(context))
    val handler = Handler(Looper.getMainLooper())
    val runnable: Runnable = SwitchRunnable(Ref.LongRef(), 5, this)

    init {
        setContentView(binding.root)
        setCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        handler.post(runnable)
    }

    override fun onStop() {
        handler.removeCallbacks(runnable)
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun showDot(dot: TextView) {
            dot.visibility = View.VISIBLE
        }

        @JvmStatic
        fun hideDot(dot: TextView) {
            dot.visibility = View.INVISIBLE
        }
    }
}
