/*
 * Returns the four lookups n_2.i, n_2.k, n_2.l and n_2.j from the owner's module, in that order,
 * as a fixed-size list, so adding or removing entries throws UnsupportedOperationException.
 */
package builtins;

import java.util.Arrays;

import tn.g0_2;

public final class NumberTypeList implements en.a_2 {
    public final j_2 owner;

    public NumberTypeList(j_2 loader) {
        this.owner = loader;
    }

    @Override
    public final Object invoke() {
        g0_2[] elements = new g0_2[4];
        j_2 loader = this.owner;
        elements[0] = loader.l().W(n_2.i);
        elements[1] = loader.l().W(n_2.k);
        elements[2] = loader.l().W(n_2.l);
        elements[3] = loader.l().W(n_2.j);
        return Arrays.asList(elements);
    }
}
