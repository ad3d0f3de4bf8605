package app.listeners3

import android.os.Build
import android.os.Bundle
import android.os.Trace
import app.ui.startAnimationWithDefaults
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.internal.FacebookWebFallbackDialog
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import java.util.concurrent.Executor

/**
 * Runs one of several unrelated tasks chosen by kind. The target must match the type cast for that
 * kind, or the cast throws ClassCastException. Any kind above 6 falls to the last branch.
 */
class TaskRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as SelvoLiaActivity
                activity.binding.recyclerViewSkeleton.startAnimationWithDefaults()
            }

            1 -> {
                val installationsTask = target as FirebaseInstallations
                installationsTask.getId()
            }

            2 -> {
                val helper = target as androidx.emoji2.text.m_2.b_2
                // If helper.h is null when the task starts, nothing is fetched and helper.b() is
                // not called.
                synchronized(helper.d) {
                    if (helper.h == null) {
                        return
                    }
                }
                try {
                    val fontRequestResult = helper.c()
                    val status = fontRequestResult.resultCode
                    if (status == 2) {
                        synchronized(helper.d) {
                        }
                    }
                    // Any status other than 0 is turned into an exception, so it reaches the
                    // failure branch below.
                    if (status != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (${status})")
                    }
                    val parsedFontFamily = try {
                        // Trace sections must be closed in the order they were opened. Every
                        // beginSection is therefore ended on both the normal and the throwing path
                        // before the error is rethrown.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val fontInfoArr = arrayOf(fontRequestResult)
                        val typeface = androidx.core.graphics.TypefaceCompat.createFromFontInfo(helper.a, null, fontInfoArr, 0)
                        val buffer = androidx.core.graphics.TypefaceCompatUtil.mmap(helper.a, null, fontRequestResult.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        val metadataRepo = try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            androidx.emoji2.text.MetadataRepo.create(typeface, buffer)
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
                    // helper.h is read again under the lock because it may have been cleared while
                    // the font was loading. A cleared value drops the result silently.
                    synchronized(helper.d) {
                        val loaderAccessor = helper.h
                        if (loaderAccessor != null) {
                            loaderAccessor.b(parsedFontFamily)
                        }
                    }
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
                // The library initializes proxy notifications and sends their retention flag itself
                // when it is created (its initializer, preferences and RPC client are not public);
                // what stays public is whether it delegates notifications.
                firebaseMessaging.isNotificationDelegationEnabled
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val job = target as (() -> Any?)
                job.invoke()
            }

            6 -> {
                val viewObserver = target as ViewObserver
                ViewObserver.a(viewObserver)
            }

            else -> {
                val pendingTask = target as com.google.android.exoplayer2.source.SampleQueue.UpstreamFormatChangedListener
                pendingTask.onUpstreamFormatChanged(com.google.android.exoplayer2.Format.Builder().build())
            }
        }
    }
}
