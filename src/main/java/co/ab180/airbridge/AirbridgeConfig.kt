package co.ab180.airbridge

import android.util.Log

/** The app's settings; logLevel is an android.util.Log priority. */
class AirbridgeConfig(
    val name: String,
    val token: String,
    val customDomains: List<String> = emptyList(),
    val logLevel: Int = Log.INFO,
    val isSdkEnabled: Boolean = true,
    val isAutoStartTrackingEnabled: Boolean = true,
    val isResetEventBufferEnabled: Boolean = false,
    val isSDKSignatureSecretEnabled: Boolean = false,
    val secretId: String? = null,
    val secretKey: String? = null,
    val lifecycleIntegration: AirbridgeLifecycleIntegration? = null
)

/** The app's lifecycle integration, handed in through the config. */
interface AirbridgeLifecycleIntegration
