package app.garvirix

import app.metadata.ProtoAnnotation
import app.metadata.ProtoConstructor
import app.metadata.ProtoDeclaration
import app.metadata.ProtoFunction
import app.metadata.ProtoMember
import app.metadata.ProtoPackage
import app.metadata.ProtoProperty
import app.metadata.ProtoType
import app.metadata.ProtoTypeAlias
import app.metadata.ProtoVariable
import app.storage.DeserializationContext
import app.storage.StorageManager

/**
 * Holds one MemoizedFunction per proto kind, each mapping a proto to its loaded members.
 * enumValuesLoader differs: it yields a single EnumEntry argument, not a list. flagsLoader is not
 * declared val, so it is not kept as a property.
 */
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
