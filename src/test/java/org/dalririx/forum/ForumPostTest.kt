/*
 * Two tests share openImagePicker, which signs in, opens topic 3 of course 2 and opens its editor.
 * It types a text and taps through to the image picker, then returns the topic's controller, the
 * editor's dialog and the picker's dialog. The first test answers the gallery request with a real
 * JPEG file. It adds an Amplitude plugin to record events, publishes, and waits for the post row,
 * its image grid and the "forum_comment_published" event. The second grants CAMERA and takes the
 * camera option. It answers with RESULT_CANCELED and waits for the Uri that was reserved for the
 * photo to be deleted through the content resolver.
 */
package org.dalririx.forum

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.course.models.TopicDetailParams
import com.amplitude.android.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import org.dalririx.R
import org.dalririx.buttons.PrimaryButton
import org.dalririx.Screens.signIn
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.community.dialog.ImagePickerDialog
import org.dalririx.community.presentation.view.EditorDialog
import org.dalririx.community.presentation.view.TopicDetailActivity
import org.dalririx.community.presentation.view.customviews.PostRowImagesGridView
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import views.ProjectImageView
import java.io.File

/** Job 34: the topic's comment action opens the editor; a typed text and a photo from the gallery are published (CreatePost) and the post shows in the topic. */
@RunWith(RobolectricTestRunner::class)
class ForumPostTest {

    @Test
    fun postWithPhotoShowsInTheTopic() {
        val (controller, dialog, picker) = openImagePicker()
        val topic = controller.get()
        views(picker.window!!.decorView).first { it is TextView && it.text.toString() == "Choose from the gallery" }.performClick()
        // nextStartedActivityForResult returns the recorded intent with its request code.
        // receiveResult needs that same intent to route the answer back to the right request.
        val request = waitFor("the photo picker") { shadowOf(topic).nextStartedActivityForResult }
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "fur-study.jpg")
        // A real 40 by 30 bitmap is written as a JPEG at quality 90 into the app's cache. The
        // picked Uri therefore points at image data that can be decoded.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The picked image is given as a file Uri in the result's data, the slot where a gallery
        // pick puts its Uri.
        shadowOf(topic).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The editor must list both the typed text and a shown feedback_image before publishing.
        waitFor("the text and the photo in the editor's list") { views(dialog.findViewById(R.id.list)).toList().takeIf { it.any { v -> v is TextView && v.isShown && v.text.toString() == "My fur study with a round brush" } && it.any { v -> v.id == R.id.feedback_image && v.isShown } } }
        // The product analytics' events, as its pipeline takes them.
        val events = java.util.concurrent.CopyOnWriteArrayList<String>()
        // Registered after the photo step but before publishing, so the publish event is among
        // those recorded. Its execute adds each event's type to the list and returns the event
        // unchanged, so the pipeline goes on.
        KoinJavaComponent.get<Amplitude>(Amplitude::class.java).add(object : Plugin {
            override val type = Plugin.Type.Before
            override lateinit var amplitude: com.amplitude.core.Amplitude
            override fun execute(event: BaseEvent) = event.also { events += it.eventType }
        })
        waitFor("the publish button") { dialog.findViewById<PrimaryButton>(R.id.publish_button).takeIf { it.isShown } }.binding.layoutParent.performClick()
        val posts = topic.requireBinding().recyclerView
        val row = waitFor("the new post") {
            // Scrolls to the last item on every poll so that a newly added post at the end gets
            // bound into a view.
            posts.scrollToPosition(posts.adapter!!.itemCount - 1)
            views(posts).firstOrNull { it.id == R.id.post_row && views(it).any { v -> v is TextView && v.isShown && v.text.toString() == "My fur study with a round brush" } }
        }
        // A shown PostRowImagesGridView in the row means the photo came through with the post, not
        // only the text.
        waitFor("the post's photo") { views(row).filterIsInstance<PostRowImagesGridView>().firstOrNull { it.isShown } }
        // The Amplitude pipeline may deliver the event after the row shows, so this is polled as
        // well.
        waitFor("the publication's event") { events.takeIf { "forum_comment_published" in it } }
        // The topic screen is taken through pause, stop and destroy once the checks pass.
        controller.pause().stop().destroy()
    }

    @Test
    fun cancelledPhotoLeavesNoEmptyImageInTheGallery() {
        // With the permission granted up front, tapping "Take a photo" goes straight to the camera
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (controller, _, picker) = openImagePicker()
        val topic = controller.get()
        views(picker.window!!.decorView).first { it is TextView && it.text.toString() == "Take a photo" }.performClick()
        // The camera request is taken from the recorded activities of the topic screen, the same
        // way the gallery request is.
        val camera = waitFor("the camera") { shadowOf(topic).nextStartedActivityForResult }
        // EXTRA_OUTPUT carries the Uri the camera is told to write to, which the app reserves
        // before launching. The !! fails the test if the intent has none.
        val reserved = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The person leaves the camera without a photo: the image row reserved for it goes from the gallery.
        shadowOf(topic).receiveResult(camera.intent, Activity.RESULT_CANCELED, null)
        // The content resolver's shadow records every Uri deleted through it. The test waits for
        // the reserved one to appear there.
        waitFor("the reserved image row deleted") { shadowOf(topic.contentResolver).deletedUris.takeIf { reserved in it } }
        // The topic screen is taken through pause, stop and destroy once the deletion is seen.
        controller.pause().stop().destroy()
    }

    /** Signs in as dan, opens topic 3 of course 2 and its editor, types a text and asks for a photo: the topic, the editor's window and the image picker's. */
    private fun openImagePicker(): Triple<ActivityController<TopicDetailActivity>, Dialog, Dialog> {
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity::class.java)
            .putExtra("TOPIC_DETAIL_PARAMS", TopicDetailParams(courseId = 2, categoryId = 0, isBasic = true, isExercise = false, topicId = 3))
        val controller = Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup()
        val topic = controller.get()
        waitForText(topic, "What brush do you use for the fur?")
        views(topic.requireBinding().floatingActions).first { it is ProjectImageView }.performClick()
        val editor = waitFor("the editor") { topic.supportFragmentManager.findFragmentByTag("EditorDialog") as? EditorDialog }
        val dialog = waitFor("the editor's window") { editor.dialog?.takeIf { it.isShowing } }
        // Waits until the input is wider than half the window, which means the editor's layout has
        // settled before the text is typed.
        waitFor("the editor's input across the screen") { dialog.findViewById<View>(R.id.input_edit_text).takeIf { it.width > topic.window.decorView.width / 2 } }
        dialog.findViewById<EditText>(R.id.input_edit_text).setText("My fur study with a round brush")
        waitFor("the send button") { dialog.findViewById<View>(R.id.input_submit_cancel).takeIf { it.hasOnClickListeners() } }.performClick()
        // A click on input_submit is what brings up the image picker.
        dialog.findViewById<View>(R.id.input_submit).performClick()
        // The picker is an ImagePickerDialog among the editor's child fragments. Its dialog is
        // returned once it exists.
        val picker = waitFor("the image picker") { editor.childFragmentManager.fragments.filterIsInstance<ImagePickerDialog>().firstOrNull()?.dialog }
        return Triple(controller, dialog, picker)
    }
}
