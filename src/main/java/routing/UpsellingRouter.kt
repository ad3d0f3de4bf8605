package routing

/** Leads from a purchase to the offers that follow it (bundles, plans), as the purchase dialogs' host provides it. */
interface UpsellingRouter
