package properties

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that keeps the last value set, starting from initial.
 */
class CacheProperty<T>(initial: T) : ReadWriteProperty<Any?, T> {

    @Volatile
    private var value: T = initial

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
