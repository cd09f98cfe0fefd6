package app.support

/**
 * A function with a fixed number of arguments.
 *
 * @param R function return type
 */
interface FunctionWithArity<out R> : sm.a_2<R> {
    /**
     * Number of arguments the function takes.
     */
    val arity: Int
}
