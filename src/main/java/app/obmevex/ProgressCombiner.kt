package app.obmevex

import app.obravel.ObmeVexData
import player.obmevex.ObmeVexFlowData
import ua.c_2

object ProgressCombiner : c_2<ObmeVexData, Float, ObmeVexFlowData> {
    /**
     * Packs the binge data and the progress value into one ObmeVexFlowData.
     */
    override fun g(binge: ObmeVexData, progress: Float): ObmeVexFlowData =
        ObmeVexFlowData(binge, progress)
}
