// Stand-in for Koin repackaged under the maker's prefix: hands its names on to the real koin-core-jvm.
package co.ab180.dependencies.org.koin.core.module

typealias Module = org.koin.core.module.Module
