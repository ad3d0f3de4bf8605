package app.listeners3

import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import app.course.handlers.CrossProcessLock
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.installations.FirebaseInstallations
import io.customer.messaginginapp.gist.presentation.GistModalActivity
import java.io.IOException
import java.util.HashSet
import org.dalririx.selvolia.presentation.view.TaskContentActivity

/**
 * Runs the deferred action chosen by kind; target must have the type that branch casts to.
 */
class DispatchRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val p = target as TaskContentActivity
                (p.binding.recycler as RecyclerView).addItemDecoration(p.lastItemDecoration)
            }
            1 -> syncInstallation((target as FirebaseInstallations))
            2 -> try {
                (target as ComponentActivity).onBackPressed()
            } catch (e: IllegalStateException) {
                // Only a back press after state save is swallowed; other IllegalStateExceptions
                // are rethrown.
                if (e.message != "Can not perform this action after onSaveInstanceState") {
                    throw e
                }
            } catch (e: NullPointerException) {
                // Only this exact message is ignored; other NullPointerExceptions propagate.
                if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                    throw e
                }
            }
            // Kind 3 ran the Facebook SDK's internal codeless-session check (no public call does it).
            3 -> Unit
            4 -> (target as GistModalActivity).finish()
            5 -> {
                val p = target as Toolbar
                p.collapseActionView()
            }
            else -> {
                // ExoPlayer's HLS period ran its internal onPrepared here; the jar offers no public call for it.
                Unit
            }
        }
    }

    /**
     * Reads the persisted entry, registers it again or refreshes its token with the servers,
     * writes it back and notifies the id listeners: the library runs all of that (under its
     * in-process and cross-process locks) behind its public getToken.
     */
    private fun syncInstallation(p: FirebaseInstallations) {
        p.getToken(false)
    }
}
