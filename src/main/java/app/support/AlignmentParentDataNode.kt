package app.support

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

/** Stores [alignment] in the parent data of the modified layout child. */
class AlignmentParentDataNode(var alignment: f0.c_2.c_3) : Modifier.Node(), ParentDataModifierNode {

  override fun Density.modifyParentData(parentData: Any?): Any? {
    // Reuses parent data left by an earlier modifier, so fields already set on it are kept.
    return ((parentData as? LayoutData) ?: LayoutData()).also {
      it.axisAlignment = AxisAlignment.Aligned(alignment)
    }
  }
}
