package integration

import L5.l_2
import Q4.A_2
import Q4.W_2
import android.content.Intent
import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import e8.J_2
import e8.L_2

class TaskListenerAdapter(val target: Any, val kind: Int) :
    C7.a_2, ua.a_2, l_2.a_2, WebDialog.OnCompleteListener, D6.g_2, D6.e_2 {

    override fun a(bundle: Bundle?) { val o = target as A7.d_2; o.a.a(bundle) }

    override fun d(task: Task<*>) { L_2.b(target as Intent) }

    override fun invoke(o: Any) { (o as W_2.b_2).q((target as A_2).B) }

    override fun onComplete(bundle: Bundle?, e: FacebookException?) { FacebookDialogFragment.g2(target as FacebookDialogFragment, bundle, e) }

    override fun onSuccess(o: Any) {
        val target = this.target as FirebaseMessaging; val r = o as J_2
        // Nothing happens unless f reports true and r.h yields a non-null value.
        if (!target.f.a() || r.h.a() == null) return

        val alreadySet: Boolean
        // r.g is read under r's own lock, and r.f(0L) runs only when that flag was false.
        synchronized(r) { alreadySet = r.g }
        if (alreadySet) return
        r.f(0L)
    }

    override fun run() {
        // Kind 1 uses an Ek.c_2 target. Every other kind expects an nk.a_2, which calls u before
        // t.
        when (kind) {
            1 -> { val o = target as Ek.c_2; o.d.c() }
            else -> { val m = target as nk.a_2; m.u(); m.t() }
        }
    }
}
