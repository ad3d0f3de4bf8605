/*
 * Builds an OrientationChangeListener for a Koin definition from the FragmentActivity passed as
 * the first definition parameter.
 */
package app.di4

import android.hardware.SensorManager
import androidx.fragment.app.FragmentActivity
import player.rotation.OrientationChangeListener
import player.rotation.SystemAutoRotationState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScopedActivityPairDefinition : Function2<Scope, ParametersHolder, OrientationChangeListener> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OrientationChangeListener {
        // The activity is handed over as the first definition parameter
        val (activity: FragmentActivity) = p2
        // The same activity also backs the SystemAutoRotationState, and sensor updates are
        // requested at SensorManager's normal delay rate.
        return OrientationChangeListener(activity, SystemAutoRotationState(activity), SensorManager.SENSOR_DELAY_NORMAL)
    }
}
