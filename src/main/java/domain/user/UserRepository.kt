package domain.user

import Da.o_2
import za.f_2
import za.h_2

interface UserRepository {
  fun getUserFlow(): o_2<*>
  /**
   * Returns ra.o_2, a different type from the Da.o_2 of getUserFlow.
   */
  fun observeUserChanges(): ra.o_2<*>
  fun getUserSettings(): h_2
  fun getUserDataSource(): f_2
  fun getBooleanPreference(propName: String, defValue: Boolean): ra.o_2<Boolean>
}
