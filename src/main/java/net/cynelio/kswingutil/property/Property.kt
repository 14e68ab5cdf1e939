/*
 * A read-only value whose listeners receive the old, then the new value.
 */
package net.cynelio.kswingutil.property

interface Property<T> {
    val value: T
    fun addListener(listener: (T, T) -> Unit)
    fun removeListener(listener: (T, T) -> Unit)
}
