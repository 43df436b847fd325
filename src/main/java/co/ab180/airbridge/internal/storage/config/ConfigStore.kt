/*
 * Config store type, with an implementation that adds no members.
 */
package co.ab180.airbridge.internal.storage.config

internal interface ConfigStore

internal class ConfigStoreImpl : ConfigStore
