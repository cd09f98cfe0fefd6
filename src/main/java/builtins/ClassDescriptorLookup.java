/*
 * Looks up a name in the scope of class n_2.i within the owner's module and returns the result,
 * checked to be a tn.e_2.
 */
package builtins;

import kotlin.jvm.functions.Function1;

import wn.g0_2;

public final class ClassDescriptorLookup implements Function1 {
    public final j_2 owner;

    public ClassDescriptorLookup(j_2 loader) {
        this.owner = loader;
    }

    @Override
    public final Object invoke(Object obj) {
        ro.f_2 name = (ro.f_2) obj;
        g0_2 module = this.owner.l();
        ro.c_2 classId = n_2.i;
        bp.k_2 scope = module.W(classId).q();
        // A missing classifier, or one of another type, throws AssertionError. A null scope goes
        // to j_2.a(11), and throw null is reached only if that call returns.
        if (scope != null) {
            tn.h_2 classifier = scope.g(name, ao.d_2.FROM_BUILTINS);
            if (classifier != null) {
                if (classifier instanceof tn.e_2) {
                    return (tn.e_2) classifier;
                }
                throw new AssertionError("Must be a class descriptor " + name + ", but was " + classifier);
            }
            throw new AssertionError("Built-in class " + classId.c(name) + " is not found");
        }
        j_2.a(11);
        throw null;
    }
}
