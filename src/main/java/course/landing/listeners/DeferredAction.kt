/*
 * A no-argument callable that picks one of five actions by mode, casting parameter and data per
 * branch. Mode 0 loads the landing data for a teacher id, and mode 1 builds a map from JSON
 * alternative names to element indices. Mode 2 stores a deep link and navigates to it, mode 3
 * dismisses two dialogs, and other modes take a photo. Only mode 1 returns something other than
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package course.landing.listeners

import android.content.Context
import android.os.Build
import app.course.landing.TeacherInfo
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonException
import links.CourseCompletionEmailLinkProcessor
import editor.capture.CameraCapture
import app.content3.NavigationOrigin
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog
import permissions.requestPermission
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.namingStrategy

class DeferredAction(
    private val parameter: Any,
    private val mode: Int,
    private val data: Any,
) : () -> Any {

    override fun invoke(): Any = when (mode) {
        0 -> onTeacherScreenClick(parameter, data)
        1 -> onJsonDiscriminator(parameter, data)
        2 -> onNavigateToAppMarket(parameter, data)
        3 -> dismissDialogs(parameter, data)
        else -> onTakePhoto(parameter, data)
    }

    private fun onTakePhoto(parameter: Any, data: Any) {
        val cameraManager = parameter as CameraCapture
        val context = data as Context
        // On API 33 and above the camera opens directly. Below that, WRITE_EXTERNAL_STORAGE is
        // requested first: the camera launches on grant, onCameraPermissionsDenied runs on denial,
        // and the third callback does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            cameraManager.launchCamera(context)
        } else {
            requestPermission(
                context,
                "android.permission.WRITE_EXTERNAL_STORAGE",
                { cameraManager.launchCamera(context) },
                { cameraManager.onCameraPermissionsDenied() },
                {},
            )
        }
    }

    private fun dismissDialogs(parameter: Any, data: Any) {
        parameter as MultipleOptionDialog
        parameter.dismiss()
        // If data is not a WishListAdditionDialog, the cast throws after the option dialog has
        // already been dismissed.
        data as WishListAdditionDialog
        data.dismiss()
    }

    private fun onNavigateToAppMarket(parameter: Any, data: Any) {
        val deepLinkHandler = (parameter as CourseCompletionEmailLinkProcessor).deepLinkHandler
        val deepLink = data as String
        // The deep link is saved to storage before navigation starts, and navigation is tagged
        // with the DEEP_LINK origin.
        deepLinkHandler.deepLinkStorage.store(deepLink)
        deepLinkHandler.navigator.navigate(deepLink, NavigationOrigin.DEEP_LINK)
    }

    private fun onJsonDiscriminator(parameter: Any, data: Any): Map<String, Int> {
        val builder = mutableMapOf<String, Int>()
        val serialDescriptor = parameter as SerialDescriptor
        serialDescriptor.namingStrategy(data as Json)
        val elementsCount = serialDescriptor.elementsCount
        // Each element's names come from its single JsonNames annotation. For example, element 0
        // with names "a" and "b" plus element 2 with name "c" gives {a=0, b=0, c=2}. singleOrNull
        // skips elements that have no such annotation or more than one.
        for (i in 0 until elementsCount) {
            val annotations = serialDescriptor.getElementAnnotations(i)
            val v = annotations.filterIsInstance<JsonNames>()
            v.singleOrNull()?.names?.forEach { name ->
                if (name in builder) {
                    throw JsonException(
                        "The suggested name '$name' for property ${serialDescriptor.getElementName(i)} " +
                            "is already one of the names for property " +
                            "${serialDescriptor.getElementName(builder.getValue(name))} in $serialDescriptor"
                    )
                }
                builder[name] = i
            }
        }
        // When no names were found, the empty map from emptyMap is returned instead of the
        // builder.
        return if (builder.isEmpty()) emptyMap() else builder
    }

    private fun onTeacherScreenClick(parameter: Any, data: Any) {
        val teacherId = (data as TeacherInfo).teacherId
        parameter as MiveRoActivity
        // The teacher id is passed as the courseId argument.
        parameter.playerViewModel.getMiveRo(courseId = teacherId)
    }
}
