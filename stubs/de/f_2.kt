package de

import kotlin.reflect.KProperty

/**
 * Stand-in: Kotlin's [KProperty] under the shortened name the camera handlers type the screens'
 * delegated-property arrays with.
 */
interface f_2<out V> : KProperty<V> {
    companion object {
        /** The same properties under this name. */
        @JvmStatic
        fun of(properties: Array<out KProperty<*>>): Array<f_2<Any?>> =
            Array(properties.size) { i -> Alias(properties[i]) }
    }
}

@Suppress("UNCHECKED_CAST")
private class Alias(property: KProperty<*>) : f_2<Any?>, KProperty<Any?> by (property as KProperty<Any?>)
