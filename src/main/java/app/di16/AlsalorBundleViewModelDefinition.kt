/*
 * Builds AlsalorBundleViewModel as a Koin definition whose invoke pulls both constructor arguments
 * from the scope it is given. The companion's Reference is a ready-made instance of this
 * definition.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import app.util.supplier.UserPlusRepository
import app.tracking5.TrackerHolder
import alsalor.AlsalorBundleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds AlsalorBundleViewModel from the user-plus repository and the tracker holder; the passed
 * params are ignored.
 */
public class AlsalorBundleViewModelDefinition(arity: Int) : Lambda<AlsalorBundleViewModel>(arity), Function2<Scope, ParametersHolder, AlsalorBundleViewModel> {
  /**
   * Lookups run left to right, so UserPlusRepository is resolved before TrackerHolder. If either
   * type has no binding, scope.get throws and no view model is built.
   */
  public override fun invoke(scope: Scope, params: ParametersHolder): AlsalorBundleViewModel = AlsalorBundleViewModel(scope.get(UserPlusRepository::class, null, null) as UserPlusRepository, scope.get(TrackerHolder::class, null, null) as TrackerHolder)

  public companion object {
    // Arity 2 matches the scope and parameters arguments of invoke.
    public val Reference: AlsalorBundleViewModelDefinition = AlsalorBundleViewModelDefinition(2)
  }
}
