/*
 * Describes a plain Android View under a screen point. It returns null unless the point lies
 * within the view's on-screen bounds and the view is clickable and visible. Otherwise it gathers
 * the class name, the resource name or hex id, the class-name chain up to the root, a simple-typed
 * tag and any Button text into a ViewInfo.
 */
package app.viewtrack

import android.content.res.Resources
import android.view.View
import android.widget.Button
import viewinfo.ViewInfo

class DefaultViewInfoProvider: ViewInfoProvider {
    /**
     * Shared by every describe call on this instance; each call overwrites it with the view's
     * screen position.
     */
    val locationBuffer = IntArray(2)
    override fun describe(view: View, point: Pair<*, *>): ViewInfo? {
        // Both point components must be Numbers; any other type throws ClassCastException.
        val x = (point.first as Number).toFloat()
        val y = (point.second as Number).toFloat()

        // 判断点是否在 View 范围
        val location = locationBuffer
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height
        // Both ranges include their ends: with left 10 and width 100, x = 110 counts as inside.
        val inside =
            x in left.toFloat()..right.toFloat() && y in top.toFloat()..bottom.toFloat()

        if (!(inside && view.isClickable && view.visibility == View.VISIBLE)) return null

        // ---------- className ----------
        val className = view::class.java.canonicalName
            ?: view::class.java.simpleName

        // ---------- resourceId（资源名，失败时用十六进制 ID） ----------
        val resId = runCatching {
            // 高 8 位为 0 而低 24 位非 0 的 ID 不是资源 ID
            if (view.id != View.NO_ID && ((view.id and -0x1000000) != 0 || (view.id and 0x00FFFFFF) == 0))
                view.context.resources?.getResourceEntryName(view.id) ?: ""
            else
                throw Resources.NotFoundException()
        }.getOrElse {
            // When the lookup fails, NO_ID gives null and any other id gives hex, so id 255
            // becomes 0xff.
            when (view.id) {
                View.NO_ID -> null
                else -> "0x" + view.id.toString(16)
            }
        }

        // ---------- 层级 ----------
        val hierarchyPath = run {
            val list = mutableListOf<String>()

            var current: View? = view
            // Walks up until a parent isn't a View, listing the leaf first, as in Button →
            // LinearLayout → FrameLayout.
            while (current != null) {
                val name = current::class.java.simpleName
                list.add(name)
                current = current.parent as? View
            }
            list.joinToString(" → ")
        }

        // ---------- tag ----------
        val tag = (view.tag as? String)
            ?: (view.tag as? Number)?.toString()
            ?: (view.tag as? Boolean)?.toString()
            ?: (view.tag as? Char)?.toString()

        // ---------- text（仅 Button） ----------
        val text = (view as? Button)?.text?.toString()

        return ViewInfo(
            view = view,
            className = className,
            resourceId = resId,
            tag = tag,
            text = text,
            source = "android_view",
            hierarchy = hierarchyPath
        )
    }

    companion object
}
