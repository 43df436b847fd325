// Stand-in: hands the repackaged Koin names on to the real koin-core-jvm.
package co.ab180.dependencies.org.koin.dsl

import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import kotlin.reflect.KClass
import org.koin.dsl.binds as koinBinds

fun module(moduleDeclaration: Module.() -> Unit) = org.koin.dsl.module(moduleDeclaration = moduleDeclaration)

infix fun KoinDefinition<*>.binds(classes: Array<KClass<*>>) = koinBinds(classes)
