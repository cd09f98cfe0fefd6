/*
 * When invoked, sets the module on the owner's field a exactly once and returns null.
 */
package builtins;

import wn.g0_2;

public final class BuiltInsInitializer implements en.a_2 {
    public final j_2 owner;
    public final g0_2 module;

    public BuiltInsInitializer(sn.g_2 loader, g0_2 module) {
        this.owner = loader;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        j_2 loader = this.owner;
        g0_2 current = loader.a;
        g0_2 module = this.module;
        // A second call, even with the same module, throws AssertionError naming both the stored
        // and the new value.
        if (current == null) {
            loader.a = module;
            return null;
        }
        throw new AssertionError("Built-ins module is already set: " + loader.a + " (attempting to reset to " + module + ")");
    }
}
