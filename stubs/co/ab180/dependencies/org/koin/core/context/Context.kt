// Stand-in: hands the repackaged Koin names on to the real koin-core-jvm.
package co.ab180.dependencies.org.koin.core.context

import org.koin.core.KoinApplication
import org.koin.core.module.Module

fun startKoin(appDeclaration: KoinApplication.() -> Unit) = org.koin.core.context.startKoin(appDeclaration)

fun loadKoinModules(module: Module) = org.koin.core.context.loadKoinModules(module)

fun unloadKoinModules(module: Module) = org.koin.core.context.unloadKoinModules(module)
