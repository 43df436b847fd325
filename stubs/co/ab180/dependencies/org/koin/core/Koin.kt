// Stand-in for Koin repackaged under the maker's prefix: hands its names on to the real koin-core-jvm.
package co.ab180.dependencies.org.koin.core

typealias Koin = org.koin.core.Koin
