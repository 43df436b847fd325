package co.ab180.airbridge.internal.c0.b

internal interface ConfigStore

internal class ConfigStoreImpl : ConfigStore
