package pool

/** An entry that a pooled buffer (the 256-slot buffer of PackSwitchFunction kind 3) holds. */
interface PoolEntry
