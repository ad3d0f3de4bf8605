package app.topic

import org.dalririx.community.presentation.view.TopicDetailActivity

/**
 * The topic screen's snackbar action: [kind] 0 tries again to remove the post whose id is
 * [argument], after the first removal failed.
 */
class TopicActionCallback(private val target: Any, private val kind: Int, private val argument: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as TopicDetailActivity).topicViewModel.removePost(argument as String)
        }
    }
}
