package core

import java.security.Provider
import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.KeyGeneratorSpi
import javax.crypto.spec.SecretKeySpec

/** Test-side stand-in for Android's "AndroidKeyStore" provider, which Robolectric lacks, so that KeyStoreCipher encrypts
 *  queued events and preferences in tests. Registered for the test JVM by src/test/keystore.security (pom argLine). */
class AndroidKeyStoreProvider : Provider("AndroidKeyStore", "1", "test") {
    init {
        put("KeyStore.AndroidKeyStore", "sun.security.pkcs12.PKCS12KeyStore")
        put("KeyGenerator.AES", AesKeys::class.java.name)
    }

    class AesKeys : KeyGeneratorSpi() {
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineGenerateKey() = SecretKeySpec(ByteArray(16).also { SecureRandom().nextBytes(it) }, "AES")
    }
}
