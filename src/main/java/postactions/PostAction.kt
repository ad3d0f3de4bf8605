package postactions

import kotlin.jvm.internal.Lambda
import org.dalririx.community.presentation.view.PostDetailActivity

/**
 * The post screen's snackbar actions, one per [kind]. Kind 0 deletes the comment [payload] again
 * after its deletion failed.
 */
class PostAction(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val payload: String) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> (target as PostDetailActivity).retryDeleteComment(payload)
        }
    }
}
