package plus

import app.purchase6.PlusViewStateBase
import kotlinx.parcelize.Parcelize

/** The Plus purchase failed for a reason other than the connection; the dialog offers a retry. */
@Parcelize
object PlusGenericErrorViewState : PlusViewStateBase()

/** The Plus purchase failed for want of a connection; the dialog offers a retry. */
@Parcelize
object PlusNetworkErrorViewState : PlusViewStateBase()
