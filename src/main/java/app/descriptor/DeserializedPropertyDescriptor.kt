/*
 * Property descriptor built from deserialized proto pieces, taking modality, visibility and source
 * from the getter proto and the name from the name proto.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import app.descriptors.ProtoName
import app.descriptors.ProtoPropertyProto

/**
 * A nullable setter proto decides the Boolean passed as setterProto != null; kind is always
 * DECLARATION and annotations are always empty.
 */
class DeserializedPropertyDescriptor(
    ownerDescriptor: ClassDescriptor,
    val getterProto: ProtoPropertyProto,
    val setterProto: ProtoPropertyProto?,
    val nameProto: ProtoName
) : PropertyDescriptorBase(ownerDescriptor, Annotations.EMPTY, getterProto.modality,
    getterProto.visibility, setterProto != null, nameProto.name, getterProto.source, null, CallableMemberDescriptor.Kind.DECLARATION, false, null)
