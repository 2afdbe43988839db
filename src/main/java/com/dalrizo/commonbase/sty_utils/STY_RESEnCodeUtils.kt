/*
 * Encrypts a UTF-8 string with an embedded RSA public key using PKCS#1 v1.5 padding and returns
 * the ciphertext as Base64. Any exception is printed and turned into an empty string, so callers
 * must treat "" as failure.
 */
package com.dalrizo.commonbase.sty_utils

import android.util.Base64
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class STY_RESEnCodeUtils {
	fun rsaEncode(str: String): String {
		return try {
			val publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDFtaDPwIrE4AahiQK8UcNvV7FjHhxnKwNyhz4FpDj3GEUhhwcXoICCmLiJflkFapmqBUS4VdUxw24mPEKVFp9ez5lbO0A2OWG/Vocel2rAlCVecOAAIjbDy6t6EgbXk1TWhn9vB0CV42IpLLzycKoe+nrynafE7MRacQLrkFQDLwIDAQAB"
			//如果秘钥改变这里也要改变
			val publicKeyBytes = Base64.decode(publicKey, Base64.DEFAULT)


			// The Base64 text is parsed as an X.509 SubjectPublicKeyInfo structure; a malformed
			// key throws here and falls into the catch.
			val keyFactory = KeyFactory.getInstance("RSA")
			val keySpec = X509EncodedKeySpec(publicKeyBytes)
			val rsaPublicKey = keyFactory.generatePublic(keySpec) as RSAPublicKey


			val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
			cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey)
			// Input longer than the key size minus 11 bytes makes doFinal throw, which also yields
			// "".
			val encryptedBytes = cipher.doFinal(str.toByteArray(Charset.forName("UTF-8")))
			// Base64.DEFAULT inserts line breaks into long output.
			Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
		} catch (e: Exception) {
			e.printStackTrace()
			""
		}
	}
}
