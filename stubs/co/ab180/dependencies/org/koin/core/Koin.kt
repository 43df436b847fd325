// Stand-in: hands the repackaged Koin names on to the real koin-core-jvm.
package co.ab180.dependencies.org.koin.core

typealias Koin = org.koin.core.Koin
