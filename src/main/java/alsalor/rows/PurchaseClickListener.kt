package alsalor.rows

import app.textview.TextViewListener

/**
 * Hands the purchase row's clicks on to [target], the screen that shows the rows.
 */
class PurchaseClickListener(private val target: TextViewListener) : TextViewListener by target
