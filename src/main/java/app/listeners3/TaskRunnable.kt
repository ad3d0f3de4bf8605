/*
 * Runnable whose kind selects one task for the given target. The tasks are: starting the skeleton
 * animation on a SelvoLiaActivity, loading an emoji font with its metadata and reporting the
 * result, syncing a proxy_retention setting for FirebaseMessaging, invoking a plain lambda, or
 * delegating to a single method of other targets. The target is cast inside each branch, so kind
 * and target type must agree, or run throws ClassCastException.
 */
package app.listeners3

import android.os.Build
import android.os.Bundle
import android.os.Trace
import app.ui.startAnimationWithDefaults
import b6.B_2
import b6.y_2
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.internal.FacebookWebFallbackDialog
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import e8.x_2
import e8.z_2
import java.io.IOException
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

class TaskRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as SelvoLiaActivity
                activity.binding.recyclerViewSkeleton.startAnimationWithDefaults()
            }

            1 -> {
                val installationsTask = target as com.google.firebase.installations.a_2
                installationsTask.b()
            }

            2 -> {
                val helper = target as androidx.emoji2.text.m_2.b_2
                // h is checked under the lock held in d. If it is null, the task ends before any
                // font work.
                synchronized(helper.d) {
                    if (helper.h == null) {
                        return
                    }
                }
                try {
                    // Any exception from here on, including the two RuntimeExceptions below,
                    // reaches the outer catch.
                    val fontRequestResult = helper.c()
                    val status = fontRequestResult.e
                    if (status == 2) {
                        synchronized(helper.d) {
                        }
                    }
                    // Only status 0 continues; every other status, 2 included, ends in this
                    // exception with the status in its message.
                    if (status != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (${status})")
                    }
                    // Two Trace sections are nested here. Each catch closes its own section before
                    // rethrowing, so begin and end calls stay paired on both the success and
                    // failure paths.
                    val parsedFontFamily = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val fontInfoArr = arrayOf(fontRequestResult)
                        val typeface = A1.e_2.a.b(helper.a, fontInfoArr, 0)
                        val buffer = A1.k_2.e(helper.a, fontRequestResult.a)
                        // Both the typeface and the buffer must be non-null before the metadata is
                        // built from them.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        val metadataRepo = try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            androidx.emoji2.text.n_2(typeface, app.util4.I_2.p(buffer))
                        } catch (t: Throwable) {
                            Trace.endSection()
                            throw t
                        }
                        Trace.endSection()
                        metadataRepo
                    } catch (t: Throwable) {
                        Trace.endSection()
                        throw t
                    }
                    Trace.endSection()
                    // h is read again under the lock instead of reusing the first check. If it is
                    // null now, the parsed result is dropped.
                    synchronized(helper.d) {
                        val loaderAccessor = helper.h
                        if (loaderAccessor != null) {
                            loaderAccessor.b(parsedFontFamily)
                        }
                    }
                    // b() is called after both the success and the failure path, each time outside
                    // the lock.
                    helper.b()
                } catch (t: Throwable) {
                    synchronized(helper.d) {
                        val loaderAccessor2 = helper.h
                        if (loaderAccessor2 != null) {
                            loaderAccessor2.a(t)
                        }
                    }
                    helper.b()
                }
            }

            3 -> {
                val fallbackDialog = target as FacebookWebFallbackDialog
                FacebookWebFallbackDialog.d(fallbackDialog)
            }

            4 -> {
                val firebaseMessaging = target as FirebaseMessaging
                val context = firebaseMessaging.c
                x_2.a(context)
                // f() gives the value compared with the stored proxy_retention entry; it is called
                // again at the end of this branch.
                val manifest = firebaseMessaging.f()
                // The preference sync runs only on API level 29 and above. Older levels go
                // straight to the final check.
                if (Build.VERSION.SDK_INT >= 29) {
                    val manager = z_2.a(context)
                    // A request is built when no proxy_retention entry exists or the stored value
                    // differs, for example stored false while f() gives true.
                    if (!manager.contains("proxy_retention") || manager.getBoolean("proxy_retention", false) != manifest) {
                        val rpc = firebaseMessaging.d.c
                        val taskNew =
                            if (rpc.c.a() >= 241100000) {
                                val properties = Bundle()
                                properties.putBoolean("proxy_retention", manifest)
                                val serviceBinder = B_2.a(rpc.b)
                                val i: Int
                                // The counter is read and incremented under the binder's lock, so
                                // concurrent requests get distinct ids, for example 7 and then 8.
                                synchronized(serviceBinder) {
                                    i = serviceBinder.d
                                    serviceBinder.d = i + 1
                                }
                                serviceBinder.b(y_2(i, 4, properties))
                            } else {
                                Tasks.c(IOException("SERVICE_NOT_AVAILABLE"))
                            }
                        // Either task gets the same listener, built from the context and the new
                        // value.
                        taskNew.e(r2.c_2(), e8.y_2(context, manifest))
                    }
                }
                // This check runs on every API level, right after any sync request has been
                // started, without waiting for it.
                if (firebaseMessaging.f()) {
                    firebaseMessaging.e()
                }
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val job = target as (() -> Any?)
                // The cast is unchecked, so any zero-argument function is accepted, and its return
                // value is discarded.
                job.invoke()
            }

            6 -> {
                val viewObserver = target as ViewObserver
                ViewObserver.a(viewObserver)
            }

            else -> {
                // Every kind above 6, and any negative kind, ends here and needs a v5.m_2 target.
                val pendingTask = target as v5.m_2
                pendingTask.D()
            }
        }
    }
}
