/*
 * Combines an Rx Consumer and Function, a Compose Saver and an X30 result callback in one class,
 * choosing the behaviour by id and two held values, view and appView. Each secondary constructor
 * fixes the id and the order in which its arguments land in those fields, and each method casts
 * them back to the types it needs. The X30 methods expect the pairing made by the ew/NO
 * constructor.
 */
package app.callbacks

import com.google.android.gms.internal.ads.NO
import com.google.android.gms.internal.ads.X30
import com.google.android.gms.internal.ads.Y30
import com.google.android.gms.internal.ads.Zv
import com.google.android.gms.internal.ads.a40
import com.google.android.gms.internal.ads.aw
import com.google.android.gms.internal.ads.bw
import com.google.android.gms.internal.ads.cw
import com.google.android.gms.internal.ads.dw
import com.google.android.gms.internal.ads.e40
import com.google.android.gms.internal.ads.eo_2
import com.google.android.gms.internal.ads.ew
import com.google.android.gms.internal.ads.t0_2
import com.google.android.material.switchmaterial.SwitchMaterial
import android.widget.ImageView
import android.widget.TextView
import coursecache.CourseCacheHandler
import app.course.mapper3.CourseRepositoryImpl
import follow.viewmodel.CourseCertificatesViewModel
import signvalidation.PasswordValidator
import org.dalririx.buttons.CommentButton
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.signInUp.domain.exceptions.DataValidationException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class RequestHandler(val view: Any?, val id: Int, val appView: Any?) : Consumer<Any>, Saver<Any?, Any>, Function<Any, Any>, X30<Any?> {

    /**
     * Id 4: view holds the NO listener and appView holds the ew, which zza and zzb cast back to
     * those types.
     */
    constructor(appView: ew, view: NO) : this(view, 4, appView)
    /**
     * Id 6 keeps only the count text and the image; the comment button argument is not stored.
     */
    constructor(commentButton: CommentButton, count: TextView, appView: ImageView) : this(count, 6, appView)
    constructor(textView: TextView, switch: SwitchMaterial, value: TextView) : this(textView, 0, value)

    /** The first text of a toggle row built by the constructor above: its title. */
    val primary: Any? get() = view

    /** The second text of a toggle row built by the constructor above: its action. */
    val secondary: Any? get() = appView

    override fun SaverScope.save(value: Any?): Any? {
        // Saving delegates to the two-argument function held in view, called with this scope and
        // the value.
        return (view as Function2<SaverScope, Any?, Any?>).invoke(this, value)
    }

    /** Saved values are restored as they are. */
    override fun restore(value: Any): Any? = value

    override fun apply(t: Any): Any {
        return when(id) {
            3 -> {
                val course = t as Course
                val handler = view as CourseRepositoryImpl
                // Id 3 looks up the cached course by the incoming course's id as a string and maps
                // the lookup through CourseCacheHandler with the course held in appView.
                val storeCachedCourse = handler.courseStore.findCourse(course.id.toString())
                val mapper = CourseCacheHandler(handler, 4, appView as Course)
                storeCachedCourse.flatMap(mapper)
            }
            else -> {
                val validator = view as PasswordValidator
                val password = appView as String
                // The password needs at least 8 characters and must match the whole pattern,
                // because matches() fails on a partial match. For example, an 8-character password
                // that does not fully match the pattern still throws.
                if (password.length < 8 || !validator.pattern.matcher(password).matches()) {
                    throw DataValidationException(2131887212)
                }
                Unit
            }
        }
    }

    override fun accept(t: Any) {
        (view as CourseCertificatesViewModel).loadCertificates(appView as Boolean?)
    }

    override fun zza(error: Throwable?) {
        (view as NO).zza(error)
        // After the listener gets the error, dw wrapping the ew is run on the eo_2.e executor.
        eo_2.e.execute(dw(appView as ew))
    }

    override fun zzb(result: Any?) {
        val tasks = (result as Zv).a
        val callbacks = appView as ew
        val listener = view as NO
        val executor = callbacks.a
        if (tasks != null && tasks.isNotEmpty()) {
            var future: e40 = a40.p
            // Chains every task after the previous one, recovering from its failures
            for (task in tasks as List<e40>) {
                // Each pass wraps the previous future, so the last future covers every task in
                // list order, starting from a40.p.
                future = t0_2.q(t0_2.l(future, Throwable::class.java, bw(listener), executor), cw(callbacks, listener, task), executor)
            }
            future.zzc(Y30(future, E7.p_2(callbacks, listener)), executor)
        } else {
            // With a null or empty task list, aw runs on the callbacks' executor instead of
            // building a chain.
            executor.execute(aw(listener))
        }
    }
}
