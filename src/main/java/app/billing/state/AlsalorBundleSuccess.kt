/*
 * An AlsalorState result that carries the Labeled items to render.
 */
package app.billing.state

import app.paging.Labeled

data class AlsalorBundleSuccess(
    val renderables: List<Labeled>
) : AlsalorState()
