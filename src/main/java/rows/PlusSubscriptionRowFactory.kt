package rows

import app.paging.Labeled
import app.paging.PageProvider
import app.plus2.PlusRowFactory

/** The Plus landing's rows (plans and the subscribe button), built as [PlusRowFactory] builds them. */
class PlusSubscriptionRowFactory(plusRowListener: PlusRowListener?) : PageProvider<Labeled> by PlusRowFactory(plusRowListener) {

    /** Told of plan clicks and of the subscribe button's plan type. */
    interface PlusRowListener : PlusRowFactory.PlusRowListener
}
