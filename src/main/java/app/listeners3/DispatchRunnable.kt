package app.listeners3

import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import app.course.handlers.CrossProcessLock
import com.facebook.appevents.codeless.CodelessManager
import com.google.firebase.installations.FirebaseInstallationsException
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
                p.binding.recyclerView.i(p.decorationLazy.value)
            }
            1 -> syncInstallation((target as com.google.firebase.installations.a_2))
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
            3 -> CodelessManager.a((target as String))
            4 -> GistModalActivity.f1(target as GistModalActivity)
            5 -> {
                val p = target as Toolbar
                (p.d0?.p)?.collapseActionView()
            }
            else -> {
                (target as v5.k_2).q()
            }
        }
    }

    /**
     * Reads the entry under both locks, updates it outside them, writes it back under both, then
     * notifies.
     */
    private fun syncInstallation(p: com.google.firebase.installations.a_2) {
        val lock = com.google.firebase.installations.a_2.m
        // Read the persisted entry while holding both the in-process and the cross-process lock
        val entry: a8.d_2 = synchronized(lock) {
            val app = p.a
            app.a()
            val crossProcessLock = CrossProcessLock.acquireLock(app.a)
            try {
                p.c.c()
            } finally {
                crossProcessLock?.releaseLock()
            }
        }

        val updated: a8.d_2 = try {
            // Unregistered or failed entries are registered again; others refresh only when
            // p.d.a(entry) is true.
            if (entry.f() == a8.c_2.a_2.REGISTER_ERROR || entry.f() == a8.c_2.a_2.UNREGISTERED) {
                p.f(entry)
            } else {
                if (!p.d.a(entry)) {
                    return
                }
                p.c(entry)
            }
        } catch (e: FirebaseInstallationsException) {
            // On failure the error goes to p.g and nothing is persisted.
            p.g(e)
            return
        }

        synchronized(lock) {
            val app = p.a
            app.a()
            val crossProcessLock = CrossProcessLock.acquireLock(app.a)
            try {
                p.c.b(updated)
            } finally {
                crossProcessLock?.releaseLock()
            }
        }

        synchronized(p) {
            // Listeners run only if any exist and the id string changed.
            if (p.k.size != 0 && !TextUtils.equals((entry as a8.a_2).b, (updated as a8.a_2).b)) {
                for (listener in p.k as HashSet<Z7.a_2>) {
                    listener.a()
                }
            }
        }

        if (updated.f() == a8.c_2.a_2.REGISTERED) {
            val s: String = (updated as a8.a_2).b
            synchronized(p) { p.j = s }
        }

        // A registration error becomes BAD_CONFIG; NOT_GENERATED or ATTEMPT_MIGRATION asks for a
        // new id.
        if (updated.f() == a8.c_2.a_2.REGISTER_ERROR) {
            p.g(FirebaseInstallationsException((FirebaseInstallationsException.a_2.BAD_CONFIG)))
        } else if (updated.f() != a8.c_2.a_2.NOT_GENERATED && updated.f() != a8.c_2.a_2.ATTEMPT_MIGRATION) {
            p.h(updated)
        } else {
            p.g(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
        }
    }
}
