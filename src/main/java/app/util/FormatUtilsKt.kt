package app.util

import androidx.compose.ui.text.input.TextFieldValue
import io.noties.markwon.Markwon
import android.content.res.Resources
import android.view.inputmethod.ExtractedText
import android.widget.TextView
import app.course4.PageType
import app.course4.SettingType
import app.course4.VideoPlayerSettingParams
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.Executor
import kotlin.math.max
import kotlin.math.pow
import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import com.apollographql.apollo3.api.json.JsonNumber
import com.apollographql.apollo3.api.json.JsonWriter

/** Resolves an [Executor] to a dispatcher, reusing the one it already wraps. */
fun Executor.toDispatcher(): CoroutineDispatcher =
    asCoroutineDispatcher()

/**
 * Removes the image-markdown syntax ("![alt](filename)") found anywhere in the text
 * and sets the rest of the content.
 */
fun Markwon.setTextWithoutImages(textView: TextView?, text: String) {
    var content = text
    val pattern = "(?<alt>!\\[[^\\]]*\\])\\((?<filename>.*?)(?=\\\"|\\))\\)".toRegex()
    pattern.findAll(text).forEach {
        // Every match is removed, and replace removes every copy of the matched text. For
        // example, "![a](x) hi ![b](y)" becomes " hi ".
        if (it.range.first >= 0) {
            content = content.replace(it.value, "")
        }
    }
    setMarkdown(textView!!, content)
}

/**
 * Negative values are always below 1_000 and print unchanged. For example, 999 gives "999", 1_500
 * gives "1.5K" and 2_000_000 gives "2M".
 */
/** [value] in the compact form of [Int.formatCompactNumber]. */
fun formatCompactNumber(value: Int): String = value.formatCompactNumber()

@JvmName("formatCompactNumberOnReceiver")
fun Int.formatCompactNumber(): String {
    val value = toFloat()
    return when {
        value < 1_000f -> toString()
        value < 1_000_000f -> formatScaled("K", this, 1_000f)
        value < 1_000_000_000f -> formatScaled("M", this, 1_000_000f)
        else -> formatScaled("B", this, 1_000_000_000f)
    }
}

fun formatScaled(suffix: String, value: Int, divisor: Float): String {
    val format = DecimalFormat("#.#")
    format.roundingMode = RoundingMode.HALF_DOWN
    // "#.#" drops a trailing zero, so 2_000 gives "2K". HALF_DOWN sends ties down, so 1_250 gives
    // "1.2K".
    return format.format(value / divisor) + suffix
}

/**
 * The result is truncated, so 3 at density 2.625 (7.875) gives 7.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int?.unboxOrZero(): Int = this ?: 0

fun Int?.isNonZero(): Boolean = this != null && this != 0

/**
 * For null, both isZero and isNonZero return false.
 */
fun Int?.isZero(): Boolean = this != null && this == 0

/** Multiplies the float read from [value] by [factor] when the factor is below 1. */
fun scaleByFactor(value: Color, factor: Float): Color =
    if (!factor.isNaN() && !(factor >= 1f)) value.copy(alpha = value.alpha * factor) else value

/**
 * For example, 3725 gives (1, 2), and leftover seconds are dropped.
 */
fun Int.toHoursMinutes(): Pair<Int, Int> {
    var duration = this
    val hours = duration / 3600
    duration -= (hours * 3600)
    return (hours to (duration / 60))
}

/**
 * For example, 125 gives (2, 5).
 */
fun Int.toMinutesSeconds(): Pair<Int, Int> {
    val minutes = this / 60
    val seconds = this - (minutes * 60)
    return (minutes to seconds)
}

fun createPageInfo(
    courseId: Int,
    lessonId: Int,
    categoryId: Int,
    audioLanguage: String?,
    audioReproduced: String?,
    isAudioReproduceOriginal: Boolean,
    isDubbingAvailable: Boolean,
    pageType: PageType,
    settingTypeSelected: SettingType? = null,
    audioSelected: String? = null
) = VideoPlayerSettingParams(
    courseId,
    lessonId,
    categoryId,
    audioLanguage.orEmpty(),
    audioReproduced.orEmpty(),
    isAudioReproduceOriginal,
    isDubbingAvailable,
    pageType,
    settingTypeSelected,
    audioSelected
)

/**
 * The same page info under the names the course player's view model passes: the played track is the
 * reproduced audio, a changed dubbing setting marks it original, and the subtitle language is the
 * selection.
 */
@JvmName("createPageInfoForTrack")
fun createPageInfo(
    courseId: Int,
    lessonId: Int,
    categoryId: Int,
    audioTrack: String,
    selectedTrackLabel: String?,
    wasDubbingSettingChanged: Boolean,
    isOriginalTrackPlaying: Boolean,
    pageType: PageType,
    settingTypeSelected: SettingType? = null,
    subtitleLanguage: String? = null
) = createPageInfo(
    courseId = courseId, lessonId = lessonId, categoryId = categoryId, audioLanguage = audioTrack,
    audioReproduced = selectedTrackLabel, isAudioReproduceOriginal = wasDubbingSettingChanged,
    isDubbingAvailable = isOriginalTrackPlaying, pageType = pageType,
    settingTypeSelected = settingTypeSelected, audioSelected = subtitleLanguage
)

fun Float.formatFloat(): String {
    if (isNaN()) {
        return "NaN"
    }
    if (isInfinite()) {
        return if (this < 0) "-Infinity" else "Infinity"
    }

    // decimalPlaces is always 1, so scale is 10 and the integer branch never runs.
    val decimalPlaces = max(1, 0)
    val scale = 10.0.pow(decimalPlaces).toFloat()
    // Multiply, truncate, and round up when the fractional part is at least one half
    val x = (this * scale)
    val y = x.toInt()
    // For example, 2.36 gives 23.6, which becomes 24 and prints "2.4". For negatives x - y is
    // never positive, so -2.36 gives "-2.3".
    val sign = if (x - y >= .5f) 1 else 0
    val roundedValue = (y + sign) / scale

    return if (decimalPlaces > 0) {
      // Handles decimal values
        roundedValue.toString()
    } else {
      // Handles integer values
        roundedValue.toInt().toString()
    }
}

fun throwSerializationError(
    klassName: String?,
    baseClass: KClass<*>
): Nothing {
    val scope = "in the scope of '${baseClass.simpleName}'"
    throw SerializationException(
        if (klassName == null) {
            "Class discriminator was missing and no default polymorphic serializers were registered $scope"
        } else {
            "Class '$klassName' is not registered for polymorphic serialization " +
                "$scope.\nTo be registered automatically, class '$klassName' has to be '@Serializable', and the base class '${baseClass.simpleName}' has to be sealed and '@Serializable'.\n" +
                "Alternatively, register the serializer for '$klassName' explicitly in a corresponding SerializersModule."
        }
    )
}

/**
 * The argument is ignored, and the task is always already completed with true.
 */
fun toTask(any: Any?): Task<Boolean?> = Tasks.forResult(true);

/**
 * Pack a float value and a Boolean into a Long
 */
fun packFloatAndFlag(value: Float, flag: Boolean): Long {
    val bits: Long = java.lang.Float.floatToIntBits(value).toLong()
    // The float bits go in the high 32 bits and the flag in bit 0. shl 32 drops the sign extension
    // from toLong, so 1.0f with true gives 0x3F800000_00000001.
    return (bits shl 32) or ((if (flag) 1L else 0L) and 0xffffffffL)
}

fun toExtractedText(text: TextFieldValue): ExtractedText {
    return ExtractedText().apply {
        this.text = text.text
        startOffset = 0
        partialEndOffset = text.text.length
        partialStartOffset = -1 // -1 means no partial text
        selectionStart = text.selection.min
        selectionEnd = text.selection.max
        flags = if (!text.text.contains('\n')) {
            ExtractedText.FLAG_SINGLE_LINE
        } else {
            0
        }
    }
}

/**
 * Only A to Z are shifted by 32. Every other character is left unchanged.
 */
private inline fun Char.toAsciiLowerCase(): Char = if (this in 'A'..'Z') this + 32 else this

/**
 * Converts the string to lowercase using the ASCII table.
 * For non-ASCII characters, the behavior may vary compare to [String.lowercase].
 */
public fun String.lowercaseAscii(): String = String(CharArray(length) { this[it].toAsciiLowerCase() })

private inline fun Char.toAsciiUpperCase(): Char = if (this in 'a'..'z') this - 32 else this

/**
 * Converts the string to uppercase using the ASCII table.
 * For non-ASCII characters, the behavior may vary compare to [String.uppercase].
 */
public fun String.uppercaseAscii(): String = String(CharArray(length) { this[it].toAsciiUpperCase() })

/**
 * Stores [value] at [index], snapping values just outside 0..1 to the bound and the rest outside to NaN.
 * Returns 1 when the stored value is a number, else 0.
 */
internal fun setClamped(value: Float, values: FloatArray, index: Int): Int {
    var resolved = value
    if (value < 0f) {
        // Values that fall within the tolerance snap to the bound: -5e-7 becomes 0 and 1.0000005
        // becomes 1. Values past it, such as -0.01, become NaN. NaN input fails both comparisons,
        // is stored as NaN and returns 0.
        resolved = if (value >= -8.34465e-7f) 0f else Float.NaN
    } else if (value > 1f) {
        resolved = if (value <= 1.0000008f) 1f else Float.NaN
    }
    values[index] = resolved
    return if (resolved.isNaN()) 0 else 1
}

fun JsonWriter.writeJsonValue(value: Any?) {
    // Types not listed here, such as Float or Short, throw IllegalStateException. Nested maps and
    // lists recurse.
    when (value) {
      null -> nullValue()
      is Map<*, *> ->
          run {
            beginObject()
            value.forEach {
              // Keys are written through toString, so a null key is written as "null".
              name(it.key.toString())
              writeJsonValue(it.value)
            }
            endObject()
          }
      is List<*> ->
          run {
            beginArray()
            value.forEach { writeJsonValue(it) }
            endArray()
          }
      is Boolean -> this.value(value)
      is Int -> this.value(value)
      is Long -> this.value(value)
      is Double -> this.value(value)
      is JsonNumber -> this.value(value)
      is String -> this.value(value)
      else -> error("Cannot write $value to Json")
    }
  }
