/*
 * Builds three lookup tables covering every k_2 constant and returns them wrapped in a j_2.a_2.
 */
package builtins;

import ip.i0_2;

import java.util.EnumMap;
import java.util.HashMap;

public final class PrimitiveTypeMaps implements en.a_2 {
    public final j_2 owner;

    public PrimitiveTypeMaps(j_2 loader) {
        this.owner = loader;
    }

    @Override
    public final Object invoke() {
        EnumMap classNameToPrimitiveType = new EnumMap(k_2.class);
        HashMap primitiveTypeToArrayType = new HashMap();
        HashMap arrayTypeToPrimitiveType = new HashMap();
        // For each constant, the type name and array type name are resolved through j_2.b. The
        // first map keys the constant to its array type, the second maps the type to its array
        // type, and the third maps the array type back. If two constants resolve to the same key,
        // the later one wins.
        for (k_2 type : k_2.values()) {
            j_2 loader = this.owner;
            i0_2 typeName = j_2.b(loader, type.getTypeName().i());
            i0_2 arrayType = j_2.b(loader, type.getArrayTypeName().i());
            classNameToPrimitiveType.put(type, arrayType);
            primitiveTypeToArrayType.put(typeName, arrayType);
            arrayTypeToPrimitiveType.put(arrayType, typeName);
        }
        return new j_2.a_2(classNameToPrimitiveType, primitiveTypeToArrayType, arrayTypeToPrimitiveType);
    }
}
