package app.di16

import kotlin.jvm.internal.Lambda
import app.util.supplier.UserPlusRepository
import app.tracking5.TrackerHolder
import alsalor.AlsalorBundleViewModel

/**
 * Builds AlsalorBundleViewModel from the user-plus repository and the tracker holder; the passed
 * params are ignored.
 */
public class AlsalorBundleViewModelDefinition(arity: Int) : Lambda<AlsalorBundleViewModel>(arity), Function2<xu.a_2, uu.a_2, AlsalorBundleViewModel> {
  public override fun invoke(scope: xu.a_2, params: uu.a_2): AlsalorBundleViewModel = AlsalorBundleViewModel(scope.a(null, UserPlusRepository::class, null) as UserPlusRepository, scope.a(null, TrackerHolder::class, null) as TrackerHolder)

  public companion object {
    public val Reference: AlsalorBundleViewModelDefinition = AlsalorBundleViewModelDefinition(2)
  }
}
