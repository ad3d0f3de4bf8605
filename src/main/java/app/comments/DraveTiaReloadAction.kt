package app.comments

import org.dalririx.projects.presentation.dravetia.view.DraveTiaActivity

/**
 * When invoked, has the activity's presenter reload using the activity's comment id.
 */
internal class DraveTiaReloadAction(private val receiver: DraveTiaActivity) : () -> Unit {
	override fun invoke() {
		receiver.presenter.reload(receiver.commentId)
	}
}
