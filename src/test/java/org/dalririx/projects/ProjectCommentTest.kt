package org.dalririx.projects

import android.content.Intent
import android.widget.EditText
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.texts
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.projects.presentation.dravetia.view.DraveTiaActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 39: a signed-in person opens all comments on project 1 (extra comment_id), writes one in the comment box and sends it; the stand-in's answer puts it on top of the list. */
@RunWith(RobolectricTestRunner::class)
class ProjectCommentTest {

    @Test
    fun sentCommentIsAdded() {
        signIn("eva@example.com", "eva-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), DraveTiaActivity::class.java).putExtra("comment_id", 1)
        val screen = Robolectric.buildActivity(DraveTiaActivity::class.java, intent).setup().get()
        waitForText(screen, "Beautiful colours!")
        // Liking a comment opens no options sheet.
        screen.findViewById<android.view.View>(R.id.likes_animation_view).performClick()
        repeat(10) { waitFor { Unit } }
        assertTrue(screen.supportFragmentManager.fragments.none { it is androidx.fragment.app.DialogFragment })
        val message = screen.findViewById<EditText>(R.id.message)
        message.setText("Lovely light on the face")
        screen.findViewById<android.view.View>(R.id.send_button).performClick()
        // The box empties once the stand-in has saved the comment, and the list shows it.
        waitFor("the sent comment") { texts(screen).takeIf { message.text.isEmpty() && "Lovely light on the face" in it } }
    }
}
