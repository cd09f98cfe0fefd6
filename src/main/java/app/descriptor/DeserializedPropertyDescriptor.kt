package app.descriptor

import app.annotations.Annotations
import app.descriptors.CallableMemberDescriptor
import app.descriptors.ClassDescriptor
import app.descriptors.ProtoName
import app.descriptors.ProtoPropertyProto

/**
 * Modality, visibility and source all come from getterProto; the boolean passed is true only when
 * setterProto is present.
 */
class DeserializedPropertyDescriptor(
    ownerDescriptor: ClassDescriptor,
    val getterProto: ProtoPropertyProto,
    val setterProto: ProtoPropertyProto?,
    val nameProto: ProtoName
) : PropertyDescriptorBase(ownerDescriptor, Annotations.EMPTY, getterProto.modality,
    getterProto.visibility, setterProto != null, nameProto.name, getterProto.source, null, CallableMemberDescriptor.Kind.DECLARATION, false, null)
