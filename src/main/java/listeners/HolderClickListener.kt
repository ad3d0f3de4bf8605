package listeners

/**
 * The post header's click listener, under the name the header imports: the merged row listener
 * whose kind 1 hands the tapped author to the header's listener.
 */
typealias HolderClickListener = app.purchases.ui.ActionClickListener
