/*
 * Bundles a deserialization context with memoized functions that map each kind of proto
 * declaration to its loaded members. Each loader is a StorageManager.MemoizedFunction, so a
 * repeated lookup with the same proto key reuses the first result instead of loading again. The
 * class is open and has no behaviour of its own, so callers or subclasses invoke the loaders
 * directly through the public properties.
 */
package app.garvirix

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation as ProtoAnnotation
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Constructor as ProtoConstructor
import app.metadata.ProtoDeclaration
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as ProtoFunction
import app.metadata.ProtoMember
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Package as ProtoPackage
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property as ProtoProperty
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as ProtoType
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeAlias as ProtoTypeAlias
import app.metadata.ProtoVariable
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

open class ProtoMemberLoaders(val context: DeserializationContext,
                              flagsLoader: StorageManager.MemoizedFunction<ProtoDeclaration, Int>,
                              val constructorsLoader: StorageManager.MemoizedFunction<ProtoConstructor, List<ProtoMember>>,
                              val functionsLoader: StorageManager.MemoizedFunction<ProtoFunction, List<ProtoMember>>,
                              val propertiesLoader: StorageManager.MemoizedFunction<ProtoProperty, List<ProtoMember>>,
                              val staticPropertiesLoader: StorageManager.MemoizedFunction<ProtoVariable, List<ProtoMember>>,
                              val enumEntriesLoader: StorageManager.MemoizedFunction<ProtoVariable, List<ProtoMember>>,
                              val extensionPropertiesLoader: StorageManager.MemoizedFunction<ProtoVariable, List<ProtoMember>>,
                              val typeAliasesLoader: StorageManager.MemoizedFunction<ProtoTypeAlias, List<ProtoMember>>,
                              val enumValuesLoader: StorageManager.MemoizedFunction<ProtoVariable, ProtoMember.Argument.EnumEntry>,
                              val typesLoader: StorageManager.MemoizedFunction<ProtoType, List<ProtoMember>>,
                              val packageLoader: StorageManager.MemoizedFunction<ProtoPackage, List<ProtoMember>>,
                              val annotationsLoader: StorageManager.MemoizedFunction<ProtoAnnotation, List<ProtoMember>>)
