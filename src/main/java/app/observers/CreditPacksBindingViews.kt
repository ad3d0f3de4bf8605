package app.observers

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import databinding.BuyCreditPacksBinding
import org.dalririx.base.presentation.exception.NullBindingException

/*
 * The credit packs sheet's views under the names its content-state observer reads. The sheet's
 * binding is null outside its view lifecycle: reading a view then throws NullBindingException, as
 * the sheet's requireBinding() does.
 */

/** The loading placeholder (shimmer). */
val BuyCreditPacksBinding?.progressView: ShimmerFrameLayout
    get() = (this ?: throw NullBindingException).shimmer

/** The content shown once the packs have loaded. */
val BuyCreditPacksBinding?.contentView: ConstraintLayout
    get() = (this ?: throw NullBindingException).contentLayout

/** The list of credit packs. */
val BuyCreditPacksBinding?.listView: RecyclerView
    get() = (this ?: throw NullBindingException).ddsPacks
