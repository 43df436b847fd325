/*
 * Process-wide holder of the signature secret id and key; setSecret replaces both, nulls included.
 */
package co.ab180.airbridge.internal.signature

internal object SignatureManager {
    var secretId: String? = null
        private set
    var secretKey: String? = null
        private set

    fun setSecret(secretId: String?, secretKey: String?) {
        this.secretId = secretId
        this.secretKey = secretKey
    }
}
