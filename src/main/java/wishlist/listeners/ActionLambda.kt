/*
 * A no-argument function object whose action is picked by kind, with receiver and extra cast to
 * the types each branch needs. Kind 0 dismisses a dialog and reloads a wishlist. Kind 1 focuses a
 * text field or shows its keyboard. Kind 2 runs movable content through LibraryInternals.call.
 * Kind 3 passes one Labeled item to a comments view model. Any other value stores the node's
 * LocalPinnableContainer in a Ref. A receiver or extra of the wrong type for its kind throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package wishlist.listeners

import androidx.compose.ui.focus.FocusRequester
import app.courses.downloads.CommentsViewModel
import app.paging.Labeled
import app.util.LibraryInternals
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.currentValueOf
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Ref
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity

class ActionLambda(private val receiver: Any, private val kind: Int, private val extra: Any?) : () -> Any? {

  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        (receiver as MultipleOptionDialog).dismiss()
        (extra as WishListDetailActivity).viewModel.loadWishlist(extra.listId)
        return Unit
      }
      1 -> {
        receiver as LegacyTextFieldState
        // A field without focus gets a focus request first, and only a field that already has
        // focus gets the keyboard shown. The branch returns true either way.
        if (!receiver.hasFocus) {
          (extra as FocusRequester).requestFocus()
        } else {
          receiver.keyboardController?.show()
        }
        return true
      }
      2 -> {
        val reference = extra as MovableContentStateReference
        // Hands the name "invokeMovableContentLambda", the reference's content, locals and
        // parameter, and false to LibraryInternals.call.
        LibraryInternals.call(receiver as ComposerImpl, "invokeMovableContentLambda", reference.content, reference.locals, reference.parameter, false)
        return Unit
      }
      3 -> {
        // The single Labeled extra is wrapped in a one-element list for setComments.
        val items = listOf(extra as Labeled)
        (receiver as CommentsViewModel).setComments(items)
        return Unit
      }
      else -> {
        // Every kind other than 0 to 3, including negative ones, lands here and writes the node's
        // current LocalPinnableContainer value into the Ref's element.
        val value = (extra as CompositionLocalConsumerModifierNode).currentValueOf(LocalPinnableContainer)
        (receiver as Ref.ObjectRef<Any?>).element = value
        return Unit
      }
    }
  }
}
