/*
 * Wraps Koin's parametersOf; the spread passes each argument on as its own parameter.
 */
package params

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** Koin definition parameters. */
object Parameters {
    fun of(vararg values: Any?): ParametersHolder = parametersOf(*values)
}
