/*
 * Pairs ObmeVexData with a Float progress value in one immutable holder.
 */
package player.obmevex

import app.obravel.ObmeVexData

data class ObmeVexFlowData(
    val obmeVexInfo: ObmeVexData,
    val obmeVexProgress: Float
)
