/*
 * Attaches one throwable to another as suppressed, using a Throwable.addSuppressed method found by
 * reflection. When the lookup finds nothing, suppress does nothing.
 */
package app.util.exception

import kotlin.random.Random

open class ThrowableSuppressor {
    open fun suppress(cause: Throwable, exception: Throwable) {
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createDefaultHandler(): Random = Random.Default

    /**
     * Being an object, it is initialized on first access, so the reflective lookup runs once.
     */
    private object SuppressedMethodHolder {
        // Throwable.addSuppressed(Throwable), looked up by reflection; null when absent
        val addSuppressedMethod = Throwable::class.java.methods
            .firstOrNull { method ->
                method.name == "addSuppressed" &&
                        method.parameterTypes.singleOrNull() == Throwable::class.java
            }
    }
}
