/*
 * Forwards analytics calls from the DestinationBase contract to an Amplitude client, mostly by
 * turning lists of key/value pairs into Identify operations on user properties and sending them
 * with amplitude.identify. Values are matched by their runtime type, and an unsupported type
 * throws InvalidAmplitudeUserParamType while the Identify is still being built, so one bad pair
 * stops the whole batch from being sent. onStop records lifecycle properties, sendRevenue2 builds
 * a revenue event from named parameters, and screen is not supported.
 */
package app.tracking.amplitude

import disposables.DisposableBag
import app.util3.today
import app.locale.LocaleProvider
import app.util.orZero
import app.common.toDoubleOrZero
import app.util3.RelativeDateFormatter
import com.amplitude.android.Amplitude
import com.amplitude.android.events.Identify
import com.amplitude.android.events.Revenue
import com.amplitude.core.events.RevenueEvent
import org.dalririx.tracking.exceptions.InvalidAmplitudeUserParamType
import org.json.JSONArray
import org.json.JSONObject

class AmplitudeDestination (
  private val amplitude: Amplitude,
  private val locale: LocaleProvider,
  private val dateUtils: RelativeDateFormatter
) : DestinationBase() {
  /**
   * The bag is created on first access, so the first onStart creates it and disposes it straight
   * away; nothing in this class adds anything to it.
   */
  private val lazyTracker: Lazy<DisposableBag> = lazy { DisposableBag() }

  /**
   * Identify.add increments a numeric property rather than replacing it, so applying ("score", 3)
   * twice raises score by 6. Only Double, Float, Int and Long are accepted.
   */
  override fun addUserProperties2(data: List<Pair<String, Any>>) {
    val identifyEvent = Identify().apply {
      data.forEach {
        when (val value = it.second) {
          is Double -> add(it.first, value.toDouble())
          is Float -> add(it.first, value.toFloat())
          is Int -> add(it.first, value.toInt())
          is Long ->add(it.first, value.toLong())
          else -> throw InvalidAmplitudeUserParamType(value)
        }
      }
    }
    amplitude.identify(identifyEvent)
  }

  override fun onStart() {
    lazyTracker.value.dispose()
  }

  /**
   * setOnce keeps the first value ever recorded, so the install date and the three-letter ISO
   * 639-2 language code keep their first values. last_app_seen_date is overwritten on every stop,
   * and the session count grows by 1 per call.
   */
  override fun onStop() {
    val identifyEvent = Identify().apply {
      setOnce("app_install_date", dateUtils.today())
      setOnce("app_language", locale.getLocale().isO3Language)
      set("last_app_seen_date", dateUtils.today())
      add("app_total_sessions_count", 1)
    }
    amplitude.identify(identifyEvent)
  }

  /**
   * Sends a tracked event whose event type is aliasId and whose properties are the traits; if a
   * key appears more than once, toMap keeps its last value.
   */
  override fun identify(aliasId: String, traits: List<Pair<String, Any>>) {
    val traitsMap = traits.toMap()
    amplitude.track(aliasId, traitsMap)
  }

  /**
   * Values are looked up by fixed key names, and the first pair with each key wins. Quantity is
   * kept only if it is an Int and price only if it is a Double, so a quantity given as a Long 2
   * becomes 0 and is not set on the Revenue.
   */
  override fun sendRevenue2(parameters: List<Pair<String, Any>>) {
    //Map to correct value object
    val productId = parameters.firstOrNull { it.first == "productId" }?.second?.toString().orEmpty()
    val quantity = (parameters.firstOrNull { it.first == "quantity" }?.second as? Int).orZero()
    val price = parameters.firstOrNull { it.first == "price" }?.second as? Double

    val revenueObj = Revenue()
    productId.takeIf { it.isNotEmpty() }?.let { revenueObj.productId = it }
    quantity.takeIf { it > 0 }?.let { revenueObj.quantity = it }
    revenueObj.price = price.toDoubleOrZero()
    if (revenueObj.price == null) {
      amplitude.logger.warn("Invalid revenue object, missing required fields")
      return
    }

    // The escaped dollar signs make the keys literally $productId, $quantity and $price. $quantity
    // is written even when no positive quantity was set, in which case it takes the Revenue
    // object's default.
    val revenueMap = RevenueEvent().apply {
      eventProperties = mutableMapOf<String, Any?>().also { parameters ->
        revenueObj.productId?.let { parameters["\$productId"] = it }
        parameters["\$quantity"] = revenueObj.quantity
        revenueObj.price?.let { parameters["\$price"] = it }
      }
    }
    amplitude.revenue(revenueMap)
  }

  /**
   * With replace true, set overwrites each property and also accepts arrays, JSON values and
   * Lists, which are converted to a JSONArray. With replace false, setOnce keeps any existing
   * value and accepts only scalars and strings, so a List passed there throws.
   */
  override fun updateTraits(data: List<Pair<String, Any>>, replace: Boolean) {
    val traits = Identify().apply {
      data.forEach {
        val key = it.first
        // A user_id pair also sets the Amplitude user id from its string form, and it is still
        // applied below as an ordinary property.
        if (key == "user_id") {
          amplitude.setUserId(it.second.toString())
        }

        if (replace) {
          when (val value = it.second) {
            is Boolean -> set(key, value)
            is Double -> set(key, value.toDouble())
            is Float -> set(key, value.toFloat())
            is Int -> set(key, value.toInt())
            is Long -> set(key, value.toLong())
            is String -> set(key, value)
            is JSONArray -> set(key, value)
            is JSONObject -> set(key, value)
            is BooleanArray -> set(key, value)
            is DoubleArray -> set(key, value)
            is FloatArray -> set(key, value)
            is IntArray -> set(key, value)
            is LongArray -> set(key, value)
            is List<*> -> set(key, JSONArray(value.toTypedArray()))
            else -> throw InvalidAmplitudeUserParamType(value)
          }
        } else if (!replace) {
          when (val value = it.second) {
            is Boolean -> setOnce(key, value)
            is Double -> setOnce(key, value.toDouble())
            is Float -> setOnce(key, value.toFloat())
            is Int -> setOnce(key, value.toInt())
            is Long -> setOnce(key, value.toLong())
            is String -> setOnce(key, value)
            else -> throw InvalidAmplitudeUserParamType(value)
          }
        }
      }
    }
    amplitude.identify(traits)
  }

  /**
   * Always throws NotImplementedError, so screen tracking must not be routed to this destination.
   */
  override fun screen(screenName: String): Unit = throw NotImplementedError("trackScreen() not available for Amplitude")
}
