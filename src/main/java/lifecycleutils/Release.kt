package lifecycleutils

import lifecycleresources.ReleasableResource

/** Disposes the subscription; releasing one already released does nothing. */
fun ReleasableResource.release() = dispose()
