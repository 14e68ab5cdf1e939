/*
 * Checks the property core: listeners receive old and new values only when the value actually
 * changes and stop being called once removed, a throwing listener does not keep the others from
 * being called, and map and mapNotNull results start from their source and follow it.
 */
package net.cynelio.kswingutil.property

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PropertyTest {
    @Test
    fun `listeners get old and new value, only on a change, until removed`() {
        val property = MutableProperty("a")
        val calls = mutableListOf<Pair<String, String>>()
        val listener = { old: String, new: String -> calls.add(old to new); Unit }
        property.addListener(listener)

        property.value = "b"
        // Setting the same value again must not notify anyone, so only one call is recorded.
        property.value = "b"
        property.removeListener(listener)
        property.value = "c"

        assertEquals(listOf("a" to "b"), calls)
        assertEquals("c", property.value)
    }

    @Test
    fun `a throwing listener does not keep the others from being called`() {
        val property = MutableProperty(0)
        var seen = 0
        property.addListener { _, _ -> throw IllegalStateException() }
        property.addListener { _, new -> seen = new }

        property.value = 1

        assertEquals(1, seen)
    }

    @Test
    fun `map and mapNotNull follow their source`() {
        val source = MutableProperty<String?>(null)
        val length = source.map { it?.length ?: -1 }
        val present = source.mapNotNull()
        assertEquals(-1, length.value)
        // mapNotNull tells whether the source is non-null, so it is false while the source holds
        // null.
        assertEquals(false, present.value)

        source.value = "abc"

        assertEquals(3, length.value)
        assertEquals(true, present.value)
    }
}
