package wishlist.listeners

import androidx.compose.ui.focus.FocusRequester
import app.courses.downloads.CommentsViewModel
import app.paging.Labeled
import C0.m0_2
import E0.i_2
import I.h0_2
import androidx.compose.runtime.MovableContentStateReference
import S.m_2
import k0.q_2
import kotlin.jvm.internal.Ref
import z.I_2
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity

/**
 * kind selects the casts for receiver and extra. Kind 1 returns true, and every other kind returns
 * Unit.
 */
class ActionLambda(private val receiver: Any, private val kind: Int, private val extra: Any?) : () -> Any? {

  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        (receiver as MultipleOptionDialog).dismiss()
        (extra as WishListDetailActivity).viewModel.loadWishlist(extra.listId)
        return Unit
      }
      1 -> {
        receiver as h0_2
        if (!receiver.b()) {
          (extra as FocusRequester).a(q_2.o)
        } else {
          receiver.c_5?.a()
        }
        return true
      }
      2 -> {
        val reference = extra as MovableContentStateReference
        m_2.N(receiver as m_2, reference.a, reference.g, reference.b)
        return Unit
      }
      3 -> {
        // The single Labeled is wrapped in a one-element list, so setComments gets exactly one
        // item.
        val items = listOf(extra as Labeled)
        (receiver as CommentsViewModel).setComments(items)
        return Unit
      }
      else -> {
        val value = i_2.a(extra as I_2, m0_2.a_7)
        (receiver as Ref.ObjectRef<Any?>).element = value
        return Unit
      }
    }
  }
}
