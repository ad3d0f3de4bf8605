/*
 * SwitchRunnable runs one of eleven actions picked by kind, reading target and argument as the
 * types each action needs. Any kind above 9 takes the final branch, which runs a Callable and
 * stores its result or exception in a job's future. The secondary constructor fixes kind 8 for
 * setting up the sign-in fragment. Kind 5 posts dialog.runnable again after each step, with a 500
 * ms delay.
 */
package app.core

import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.view.Surface
import android.widget.TextView
import androidx.core.os.bundleOf
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import conditions.Conditions
import executors.CallableRunner
import fonts.FontLoader
import futures.BaseFuture
import androidx.work.impl.utils.futures.SettableFuture
import inputs.EditTextListeners
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref
import loading.LoadingDialog
import navigation.SearchNavigator
import org.dalririx.presentation.MainActivity
import org.dalririx.search.presentation.views.SearchBar
import org.dalririx.signInUp.presentation.views.BannerCheck
import org.dalririx.signInUp.presentation.views.EmailCheck
import org.dalririx.signInUp.presentation.views.PasswordCheck
import org.dalririx.signInUp.presentation.views.PasswordInputCallback
import org.dalririx.signInUp.presentation.views.SignInFragment
import scheduling.WorkScheduler
import settings.SettingsProvider
import video.WallpaperSurfaceView
import work.WorkRunner
import work.WorkToken

// Runs one of several small tasks, selected by kind.
class SwitchRunnable(val target: Any?, val kind: Int, val argument: Any?) : java.lang.Runnable {

    constructor(fragment: SignInFragment, callback: () -> Unit) : this(fragment, 8, callback)

    override fun run() {
        when (kind) {
            0 -> {
                (target as CoreInitializer).initialize(argument as SettingsProvider)
                return
            }
            1 -> {
                val navigator = target as SearchNavigator
                val query = argument as String
                val context = navigator.context
                val intent = Intent(context, MainActivity::class.java)
                // The extras select bottom navigation item 1 and carry the query text to
                // MainActivity.
                intent.putExtras(bundleOf(
                    "BOTTOM_NAVIGATION_ITEM_SELECTED" to 1,
                    "SEARCH_TEXT" to query
                ))
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                val flags = intent.addFlags(603979776)
                context.startActivity(flags)
                return
            }
            2 -> {
                val runner = target as WorkRunner
                val future = argument as SettableFuture<*>
                // The argument future is cancelled only if the runner's own future already holds
                // the cancelled state; otherwise nothing happens.
                if (runner.future.value is BaseFuture.CancelledState) {
                    future.cancel(true)
                }
                return
            }
            3 -> {
                val scheduler = target as WorkScheduler
                val token = argument as WorkToken
                scheduler.launcher.stopWork(token, 3)
                return
            }
            4 -> {
                val view = target as WallpaperSurfaceView
                val oldSurfaceTexture = view.surfaceTexture
                val oldSurface = view.surface
                val newSurfaceTexture = argument as SurfaceTexture
                // The new surface is installed and every listener is told about it before the old
                // texture and surface are released, so no listener is handed a released surface.
                // Null old values are skipped.
                val surface = Surface(newSurfaceTexture)
                view.surfaceTexture = newSurfaceTexture
                view.surface = surface
                for (listener in view.listeners) {
                    listener.onSurfaceChanged(surface)
                }
                oldSurfaceTexture?.release()
                oldSurface?.release()
                return
            }
            5 -> {
                val counter = target as Ref.LongRef
                val dialog = argument as LoadingDialog
                // The step cycles through 0, 1 and 2. For example, element 4 gives step 1, which
                // shows only the first dot; 5 shows both dots; 6 hides both.
                val step = counter.element % 3
                val binding = dialog.binding
                if (step == 0L) {
                    LoadingDialog.hideDot(binding.firstDot as TextView)
                    LoadingDialog.hideDot(binding.secondDot as TextView)
                } else if (step == 1L) {
                    LoadingDialog.showDot(binding.firstDot as TextView)
                    LoadingDialog.hideDot(binding.secondDot as TextView)
                } else if (step == 2L) {
                    LoadingDialog.showDot(binding.firstDot as TextView)
                    LoadingDialog.showDot(binding.secondDot as TextView)
                }
                // The counter advances before the next post, so each run shows the next step.
                counter.element += 1L
                val handler = dialog.handler
                handler.postDelayed(dialog.runnable, 500L)
                return
            }
            6 -> {
                val searchBar = target as SearchBar
                val text = argument as String
                val listener = searchBar.listener
                // With no listener set, the query change is dropped.
                if (listener != null) {
                    listener.onQueryChanged(text)
                }
                return
            }
            7 -> {
                (target as ArrayList<*>).forEach { (it as android.util.Pair<*, *>).let { pair -> (pair.first as GraphRequest.Callback).onCompleted(pair.second as com.facebook.GraphResponse) } }; (argument as GraphRequestBatch).callbacks.forEach { it.onBatchCompleted(argument) }
                return
            }
            8 -> {
                val fragment = target as SignInFragment
                val callback = argument as () -> Unit
                val bannerView = fragment.errorBanner
                if (bannerView != null) {
                    // Visibility 0 is View.VISIBLE. The flag goes to Conditions.runIf together
                    // with a check bound to the fragment.
                    val visible = bannerView.visibility == 0
                    Conditions.runIf(BannerCheck(fragment), visible)
                }
                val emailView = fragment.emailError
                if (emailView != null) {
                    val visible = emailView.visibility == 0
                    Conditions.runIf(EmailCheck(fragment), visible)
                }
                val passwordView = fragment.passwordError
                if (passwordView != null) {
                    val visible = passwordView.visibility == 0
                    Conditions.runIf(PasswordCheck(fragment), visible)
                }
                val input = fragment.passwordInput
                if (input != null) {
                    // The password listener is attached last and wraps the callback. Nothing is
                    // attached when the input view is null.
                    EditTextListeners.attach(input, null, PasswordInputCallback(fragment, callback), 3)
                }
                return
            }
            9 -> {
                val ref = target as FontLoader.FontLoadCallback
                val typeface = argument as Typeface
                ref.onLoaded(typeface)
                return
            }
            else -> {
                val callable = target as Callable<*>
                val future = (argument as CallableRunner.Job).`this$0`
                // Any Exception from call is stored through setError and does not escape run.
                // Throwables that are not Exceptions are not caught.
                try {
                    future.setResult(callable.call())
                } catch (e: Exception) {
                    future.setError(e)
                }
                return
            }
        }
    }
}
