// Stand-in: hands the repackaged Koin names on to the real koin-core-jvm.
package co.ab180.dependencies.org.koin.core.module

typealias Module = org.koin.core.module.Module
