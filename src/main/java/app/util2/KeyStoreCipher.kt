/*
 * Encrypts and decrypts strings with one AES/CBC key held in the Android Keystore, which is loaded
 * or created when the object is first used. encrypt returns the Base64 IV and the Base64 cipher
 * text joined by "]"; decrypt splits that format, rebuilds the IV and reverses the encryption.
 * Both log through Logger2 and return null on any throwable. If key setup fails in init, the
 * failure is only logged and key stays null.
 */
package app.util2

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import logging.Logger2
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

object KeyStoreCipher {

    /**
     * Set only in init; stays null if keystore access or key generation throws.
     */
    private var key: SecretKey? = null

    init {
        try {
            // The AndroidKeyStore must be loaded, with a null parameter, before aliases can be
            // queried.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").also { ks ->
                ks.load(null)
            }

            // The key is generated only on first run; later runs reuse the stored key, so earlier
            // cipher text stays decryptable.
            if (!keyStore.containsAlias("honey-keystore")) {
                val keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore"
                )

                // Generate AES key using CBC + PKCS7 padding
                val keySpec = KeyGenParameterSpec.Builder(
                    "honey-keystore",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()

                keyGenerator.init(keySpec)

                key = keyGenerator.generateKey() // return AES SecretKey
            } else {
                val secretEntry = keyStore.getEntry("honey-keystore", null)

                key = (secretEntry as KeyStore.SecretKeyEntry).secretKey

            }

        } catch (t: Throwable) {
            Logger2.logException(t)
        }
    }

    fun encrypt(data: String): String? {
        return try {
            if (key == null) {
                Logger2.logError("Encrypt: No key has been generated yet.")
            }

            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            // No IV is supplied, so the cipher generates a fresh one for each call; it is read
            // back through cipher.iv and stored with the output.
            cipher.init(Cipher.ENCRYPT_MODE, key)

            val iv = Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
            val cipherText = Base64.encodeToString(
                cipher.doFinal(data.toByteArray()),
                Base64.NO_WRAP
            )

            "${iv}]${cipherText}" // Combine IV and cipher text
        } catch (t: Throwable) {
            Logger2.logException(t)
            null
        }
    }

    fun decrypt(data: String): String? {
        return try {
            if (key == null) {
                Logger2.logError("Decrypt: No key has been generated yet.")
            }

            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

            // --------------------------
            // SPLIT IV AND CIPHER TEXT
            // --------------------------
            val parts = data.split("]")
            // Base64 output never contains "]", so a valid value splits into exactly two parts;
            // "abc]def" gives IV "abc" and cipher text "def".
            if (parts.size != 2) {
                Logger2.logError("KeyStoreHelper: Data doesn't have initialization vector!")
                return null
            }

            val ivEncoded = parts[0]
            val cipherTextEncoded = parts[1]

            val iv = Base64.decode(ivEncoded, Base64.NO_WRAP)
            val cipherText = Base64.decode(cipherTextEncoded, Base64.NO_WRAP)

            val paramSpec = IvParameterSpec(iv)
            // Decryption needs the exact IV produced during encryption, taken from the first part.
            cipher.init(Cipher.DECRYPT_MODE, key, paramSpec)

            String(cipher.doFinal(cipherText))
        } catch (t: Throwable) {
            Logger2.logException(t)
            null
        }
    }
}
