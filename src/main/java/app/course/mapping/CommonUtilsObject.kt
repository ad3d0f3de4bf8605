package app.course.mapping

import android.content.ComponentCallbacks
import android.util.Log
import android.view.View
import app.course4.LandingCourseParams
import org.dalririx.courses_core.domain.entities.Course
import org.koin.core.module.Module
import org.koin.core.scope.Scope

/**
 * The helpers of this package as one class, the form in which screens, view holders and modules
 * call them (`CommonUtils.orFalse(...)`, `CommonUtils.findChildViewById(...)`).
 */
object CommonUtils {

    /** Argument key under which a course id is handed to a screen. */
    const val COURSE_ID_KEY = "COURSE_ID"

    @JvmStatic
    fun findChildViewById(view: View?, viewResourceId: Int): View? = view.findChildViewById(viewResourceId)

    /** The typed form, for callers that name the view type: `findChildViewById<TextView>(view, id)`. */
    @JvmName("findTypedChildViewById")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildViewById(view: View?, viewResourceId: Int): T? = view.findChildViewById(viewResourceId) as T?

    @JvmStatic
    fun findChildView(view: View?, viewResourceId: Int): View? = view.findChildViewById(viewResourceId)

    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value.orFalse()

    @JvmStatic
    fun orTrue(value: Boolean?): Boolean = value.orTrue()

    /** A null or non-boolean value counts as false. */
    @JvmStatic
    fun toBoolean(value: Any?): Boolean = (value as? Boolean).orFalse()

    /** Tracking sends a missing flag as false. */
    @JvmStatic
    fun toTrackingValue(value: Boolean?): Boolean = value.orFalse()

    @JvmStatic
    fun invokeIf(method: () -> Any?, predicate: Boolean) {
        if (predicate) {
            method()
        }
    }

    @JvmStatic
    fun runIf(method: () -> Any?, predicate: Boolean) = invokeIf(method, predicate)

    @JvmStatic
    fun buildModule(moduleDeclaration: Module.() -> Unit): Module = module(moduleDeclaration)

    @JvmStatic
    fun createModule(moduleDeclaration: Module.() -> Unit): Module = module(moduleDeclaration)

    @JvmStatic
    fun koinScope(component: ComponentCallbacks): Scope = component.getScopeOf()

    @JvmStatic
    fun scopeOf(component: ComponentCallbacks): Scope = component.getScopeOf()

    @JvmStatic
    fun makeLog(tag: String, message: String) {
        Log.e(tag, message)
    }

    /** The landing tracking parameters of a course. */
    @JvmStatic
    fun buildCourseEvent(course: Course): LandingCourseParams = LandingCourseParams(
        categoryId = course.mainCategory,
        areaIds = course.area?.mapNotNull { it.id },
        courseId = course.id,
        audioLanguage = course.language,
        price = course.realPrice,
        salePrice = course.finalPriceInApp,
        isDubbingAvailable = course.supportsDubbing,
    )
}
