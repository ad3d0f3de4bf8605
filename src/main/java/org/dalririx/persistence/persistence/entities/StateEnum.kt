/*
 * Lifecycle states that StateRealm saves by name in its current field.
 */
package org.dalririx.persistence.persistence.entities

enum class StateEnum {
    Running,
    Pending,
    Completed,
    Error
}
