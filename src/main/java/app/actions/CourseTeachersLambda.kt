/*
 * Serves as a two-argument callback with two behaviours picked by kind. Kind 0 takes a composition
 * context and flags, and either skips the group or places CourseTeachersContent for the target
 * activity inside blogPreview. Any other kind turns both arguments into floats and launches a
 * ScrollJob on the target node.
 */
package app.actions

import androidx.compose.foundation.gestures.h_2
import composables.composableContent
import composition.ComposeContext
import jobs.launchJob
import org.dalririx.courses_teachers.presentation.views.CourseTeachersActivity
import preview.blogPreview
import scrolling.ScrollJob

/**
 * Two-argument callback whose behaviour is selected by [kind]; [target] is the object it acts on.
 */
class CourseTeachersLambda(
    val target: Any?,
    val kind: Int
) : (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        if (kind == 0) {
            val composer = p1 as ComposeContext
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                blogPreview(
                    composableContent(1808144212, composer, CourseTeachersContent(target as CourseTeachersActivity)),
                    composer,
                    6
                )
            }
            return Unit
        } else {
            val x = (p1 as Number).toFloat()
            val y = (p2 as Number).toFloat()
            val node = target as h_2
            launchJob(node.r1(), block = ScrollJob(node, x, y, null))
            // The scroll branch returns true, while kind 0 returns Unit, so callers get a Boolean
            // only from the scroll path.
            return true
        }
    }
}
