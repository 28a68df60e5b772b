/*
 * Checks JavaCipher both ways: what it seals differs from the input and decrypts back to it. The
 * sealed value also opens with plain AES/CBC/PKCS5 using the same key and IV bytes. A string with
 * no colon passes through decrypt unchanged.
 */
package com.prinenor.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.prinenor.utils.h;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JavaCipherTest {

    @Test
    public void encryptsWithTheConfiguredKeyAndDecryptsBack() throws Exception {
        String sealed = JavaCipher.encrypt("ITGK-1024");
        assertNotEquals("ITGK-1024", sealed);
        assertEquals("ITGK-1024", JavaCipher.decrypt(sealed));

        // the back end opens it with the key and IV of prinenor.properties
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // ISO_8859_1 maps each char to exactly one byte, so the key and IV bytes are the strings'
        // characters, one for one.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(h.c_2.getBytes(StandardCharsets.ISO_8859_1), "AES"),
                new IvParameterSpec(h.b.getBytes(StandardCharsets.ISO_8859_1)));
        // The sealed value is colon-separated, and only its first part is the Base64 ciphertext;
        // the MIME decoder also accepts line breaks inside it.
        byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(sealed.split(":")[0]));
        assertEquals("ITGK-1024", new String(plain, StandardCharsets.UTF_8));
    }

    @Test
    public void valueWithoutColonIsLeftAsItIs() {
        assertEquals("ITGK-1024", JavaCipher.decrypt("ITGK-1024"));
    }
}
