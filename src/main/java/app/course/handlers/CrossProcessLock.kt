/*
 * Pairs two captured values and acts, depending on the constructor, as a file lock shared across
 * processes, a holder for a bound layout and its button, a mapper that reuses or resets a lesson
 * download, or an ad-load and zza/zzb callback. For the lock role, acquireLock must have returned
 * an instance before releaseLock is called, because release casts [second] to FileLock and [first]
 * to FileChannel. In the ad paths, RemoteException is logged through Tn_2 and not rethrown.
 */
package app.course.handlers

import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import download.CourseDownloadManager
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import app.course.mapping.CommonUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterscrollerAd
import com.google.android.gms.internal.ads.Jj_2
import com.google.android.gms.internal.ads.Qi_2
import com.google.android.gms.internal.ads.Rt_2
import com.google.android.gms.internal.ads.Tn_2
import com.google.android.gms.internal.ads.X30
import com.google.android.gms.internal.ads.jj_2
import com.google.android.gms.internal.ads.qj_2
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import org.dalririx.buttons.Button
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.StateEnum

/**
 * Shared holder of two values; which methods apply depends on how it was created.
 */
class CrossProcessLock(
    private val first: Any?,
    val second: Any?
) : Function<Any?, Any?>, MediationAdLoadCallback<MediationInterscrollerAd, Any>, X30<Any?> {

    /**
     * The argument order is swapped: the name becomes [first] and the loader becomes [second],
     * which zza and zzb rely on.
     */
    constructor(adLoader: Rt_2, name: String) : this(name, adLoader)

    /**
     * The owner argument is discarded; only the two views are kept.
     */
    constructor(owner: Any?, view: View, view1: View) : this(view, view1)

    companion object {
        /**
         * Acquires a lock on a file in the filesDir of the provided Context, or returns null if
         * that fails. Release it with [releaseLock].
         */
        @JvmStatic
        fun acquireLock(context: Context): CrossProcessLock? {
            // These are declared outside the try block so the cleanup after the catches can
            // release whatever was opened before a failure.
            var fileChannel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val lockFileName = "generatefid.lock"
                val lockFile = File(context.filesDir, lockFileName)

                @Suppress("BlockingMethodInNonBlockingContext")
                val randomAccessFile = RandomAccessFile(lockFile, "rw")
                fileChannel = randomAccessFile.channel
                // FileChannel.lock blocks until no other process holds a lock on the same file. It
                // throws OverlappingFileLockException if this process already holds an overlapping
                // lock.
                lock = fileChannel.lock()

                return CrossProcessLock(fileChannel, lock)
            } catch (e: IOException) {
                Log.e("CrossProcessLock", "encountered error while creating " +
                        "and acquiring the lock, ignoring", e)
            } catch (e: Error) {
                Log.e("CrossProcessLock", "encountered error while creating " +
                        "and acquiring the lock, ignoring", e)
            } catch (e: OverlappingFileLockException) {
                Log.e("CrossProcessLock", "encountered error while creating " +
                        "and acquiring the lock, ignoring", e)
            }
            // On any caught failure, a partly acquired lock is released and the channel closed,
            // each on a best-effort basis, and the caller gets null.
            if (lock != null) {
                try {
                    lock.release()
                } catch (ie: IOException) {
                    // best effort
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close()
                } catch (ie: IOException) {
                    // best effort
                }
            }
            return null
        }

        /**
         * Checks that the required child views exist and keeps the root layout and its button.
         */
        @JvmStatic
        fun bind(view: View): CrossProcessLock {
            // The id tracks the child checked next, so the exception names the first required view
            // that is missing.
            var id = 2131363586
            val button = CommonUtils.findChildViewById(view, 2131363586) as Button?
            if (button != null) {
                id = 2131363587
                if ((CommonUtils.findChildViewById(view, 2131363587) as TextView?) != null) {
                    id = 2131363588
                    if ((CommonUtils.findChildViewById(view, 2131363588) as ImageView?) != null) {
                        id = 2131363589
                        if ((CommonUtils.findChildViewById(view, 2131363589) as TextView?) != null) {
                            // Only the root layout and the button are kept; the other three
                            // children are checked for presence only.
                            return CrossProcessLock(view as ConstraintLayout, button)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    override fun apply(value: Any?): Any? {
        val exists = value as Boolean
        // An existing download is emitted unchanged. Otherwise the captured download is copied
        // with state Pending and the repository update is returned as it is.
        return when (exists) {
            true -> Single.just(first as LessonDownload)
            false -> {
                val repository = (second as CourseDownloadManager).lessonDownloadRepository
                repository.updateLessonDownload((first as LessonDownload).copy(state = StateEnum.Pending))
            }
        }
    }

    /**
     * Releases a cross-process lock acquired by {@link #acquireLock(Context)}.
     */
    fun releaseLock() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, " +
                    "ignoring", e)
        }
    }

    override fun onFailure(error: AdError) {
        try {
            (first as qj_2).zzf(error.zza())
        } catch (e: RemoteException) {
            Tn_2.zzh("", e)
        }
    }

    override fun onSuccess(ad: MediationInterscrollerAd?): Any? {
        val callback = first as qj_2
        // A null ad is reported to the callback as a failure with a fixed message, and the method
        // returns null instead of a wrapper.
        if (ad == null) {
            Tn_2.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")
            try {
                callback.a("Adapter returned null.")
                return null
            } catch (e: RemoteException) {
                Tn_2.zzh("", e)
                return null
            }
        }
        try {
            // The ad is wrapped in jj_2 and passed to t1. The Jj_2 wrapper of [second] is returned
            // even if that remote call threw.
            callback.t1(jj_2(ad))
        } catch (e: RemoteException) {
            Tn_2.zzh("", e)
        }
        return Jj_2(second as Qi_2)
    }

    override fun zza(error: Throwable) {
        val loader = second as Rt_2
        val listener = loader.v
        val request = loader.t
        val entries = request.d
        // zza and zzb build the same call from the loader's fields and differ only in the text
        // argument: null here, the result string in zzb. The name comes from [first].
        listener.a(loader.u.b(loader.s, request, false, first as String, null, entries))
    }

    override fun zzb(result: Any?) {
        val text = result as String
        val loader = second as Rt_2
        val listener = loader.v
        val request = loader.t
        val entries = request.d
        listener.a(loader.u.b(loader.s, request, false, first as String, text, entries))
    }

    override fun onFailure(message: String) {
        // Converts a plain message into an AdError with code 0 and the domain "undefined", then
        // reuses the AdError path.
        onFailure(AdError(0, message, "undefined"))
    }
}
