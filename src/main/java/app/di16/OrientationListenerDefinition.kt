/*
 * Builds an OrientationChangeListener for a FragmentActivity that ListAdapters.resolveParameter
 * obtains from the scope and parameters.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.FragmentActivity
import app.adapters.ListAdapters
import player.rotation.OrientationChangeListener
import player.rotation.SystemAutoRotationState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class OrientationListenerDefinition(arity: Int) : Lambda<OrientationChangeListener>(arity), Function2<Scope, ParametersHolder, OrientationChangeListener> {
  public override fun invoke(scope: Scope, params: ParametersHolder): OrientationChangeListener {
    // The result is cast to FragmentActivity, so any other type throws ClassCastException before a
    // listener is built.
    val activity: FragmentActivity = ListAdapters.resolveParameter(scope, "\$this\$scoped", params, "<name for destructuring parameter 0>", FragmentActivity::class.java) as FragmentActivity
    // The same activity instance feeds both SystemAutoRotationState and the listener itself.
    return OrientationChangeListener(activity, SystemAutoRotationState(activity), 2)
  }

  public companion object {
    public val Reference: OrientationListenerDefinition = OrientationListenerDefinition(2)
  }
}
