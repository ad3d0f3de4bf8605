package app.obmevex

import app.obravel.ObmeVexData
import player.obmevex.ObmeVexFlowData
import io.reactivex.rxjava3.functions.BiFunction

object ProgressCombiner : BiFunction<ObmeVexData, Float, ObmeVexFlowData> {
    /**
     * Packs the binge data and the progress value into one ObmeVexFlowData.
     */
    override fun apply(binge: ObmeVexData, progress: Float): ObmeVexFlowData =
        ObmeVexFlowData(binge, progress)
}
