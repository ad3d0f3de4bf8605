package C0

import app.course4.TrackingSource
import kotlin.math.roundToInt

/** Number, price and tracking-origin conversions shared by the screens and mappers. */
object PriceConverter {

    /** A whole number of bytes (or other units) from a floating total. */
    fun convert(value: Double): Int = value.roundToInt()

    fun orZero(value: Double?): Double = value ?: 0.0

    fun orZero(value: Int?): Int = value ?: 0

    fun valueOrZero(value: Double?): Double = value ?: 0.0

    fun toDouble(value: Double?): Double = value ?: 0.0

    /** A download's size, in bytes as Android's DownloadManager gives it, in whole megabytes; no size counts as 0. */
    fun toInt(value: Double?): Int = value?.let { (it / 1_000_000).roundToInt() } ?: 0

    fun rateValue(value: Double?): Double = value ?: 0.0

    fun toRating(value: Double?): Double = value ?: 0.0

    /** A price rounded to cents; null stays null. */
    fun retailPrice(value: Double?): Double? = value?.let { roundPrice(it) }

    fun parsePrice(value: Float): Double = roundPrice(value.toDouble())

    fun roundPrice(value: Double): Double = (value * 100).roundToInt() / 100.0

    fun roundPrice(value: Float): Double = roundPrice(value.toDouble())

    /** The message with its detail after it, on a new line or after a space; a missing detail is left out. */
    fun joinMessage(message: String, detail: String?, newLine: Boolean): String =
        if (detail.isNullOrEmpty()) message else message + (if (newLine) "\n" else " ") + detail

    /** The tracking source of the same name as a navigation origin (an enum), else OTHER. */
    fun toTrackingSource(origin: Any?): TrackingSource =
        TrackingSource.values().firstOrNull { it.name == (origin as? Enum<*>)?.name } ?: TrackingSource.OTHER

    /** The tracked text of a navigation origin. */
    fun toTrackingOrigin(origin: Any?): String = toTrackingSource(origin).toTrackingValue()
}
