package tracking

/** The screen an event is tracked from, under its tracking name. */
abstract class ScreenType(val value: String)

/** The place a screen is tracked as opened from, under its tracking name. */
abstract class ScreenOrigin(val value: String)

/** The course landing, as a tracked screen. */
object MiveRoScreen : ScreenType("course_landing")

/** The course landing, as the origin of what it opens. */
object MiveRoOrigin : ScreenOrigin("course_landing")

/** How a purchase made from a screen ended. */
enum class PurchaseResult(val value: String) {
    PURCHASE_SUCCESS("purchase_success")
}
