package bottomsheet.actions

import android.content.Context
import app.nav.ModuleCallbacks
import app.post.Post2
import app.serialization.ProtoMessage
import app.serialization.ResultEmitter
import app.serialization.ResultHandler
import app.serialization.SerializerHolder
import app.text.TextFormatter
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import geometry.Rect2
import java.io.ByteArrayOutputStream
import java.io.IOException
import text.platform.LessonRowListener

/**
 * Callback shared by several listener interfaces; [kind] tells which variant this instance is.
 */
class MultiCallback(val kind: Int): LessonRowListener,
    ModuleCallbacks.Listener,
    FeatureManager.Callback,
    Post2,
    TextFormatter.Listener,
    ResultHandler.Listener {

    // The listener and event values are not kept, only the kind they stand for.
    constructor(listener: ResultEmitter.Listener, error: Exception) : this(7)

    /**
     * Maps to kind 5, as the other two constructors map to 7 and 6; the string and both longs are
     * dropped.
     */
    constructor(listener: ResultEmitter.Listener, value: String, first: Long, second: Long) : this(5)

    constructor(listener: ResultEmitter.Listener, enabled: Boolean) : this(6)

    /**
     * Converts a [ProtoMessage] to a byte array; encoding errors are ignored.
     *
     * @param input The [ProtoMessage] to be converted
     * @return The bytes written so far
     */
    override fun apply(input: Any?): Any {
        // Throws ClassCastException for any other type, and for null too, since the cast target is
        // non-null.
        val message = input as ProtoMessage
        message.javaClass
        val protoMapper = SerializerHolder.serializer
        val stream = ByteArrayOutputStream()
        try {
            protoMapper.write(message, stream)
        } catch (e: IOException) {
        }
        return stream.toByteArray()
    }

    override fun targetSdkVersion(context: Context): String {
        // Returned unchanged when the context has no application info, so the result is never
        // null.
        var targetSdkVersion = ""
        val applicationInfo = context.applicationInfo
        if (applicationInfo != null) {
            targetSdkVersion = applicationInfo.targetSdkVersion.toString()
        }
        return targetSdkVersion
    }

    override fun isEnabled(
        first: Int,
        second: Int,
        third: Int,
        fourth: Int,
        fifth: Int
    ): Boolean {
        // Always false, whatever the five arguments are.
        return false
    }

    override fun overlaps(
        first: Rect2,
        second: Rect2
    ): Boolean {
        // Delegates to Rect2, so argument order follows its overlaps rule.
        return first.overlaps(second)
    }

    override fun invoke(classifier: ResultEmitter) {
        when (kind) {
            5 -> {
                classifier.javaClass
            }

            6 -> {
                classifier.javaClass
            }

            else -> {
                classifier.javaClass
            }
        }
    }

    override fun onCompleted(enabled: Boolean) {
        `AppEventsManager$start$1`.e(enabled)
    }
}
