/*
 * Encrypts strings with AES-128 in CBC mode with PKCS5 padding into "ciphertext:iv" text, both
 * halves Base64, and decrypts that form back. The public encrypt and decrypt pass fixed values
 * from h as key and IV to the private enc and dec, which both force the key to 16 characters
 * first. decrypt returns its input unchanged when it has no colon or decryption fails, so plain
 * text passes straight through.
 */
package com.prinenor.retrofit;

import android.text.TextUtils;
import android.util.Base64;

import com.prinenor.utils.h;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class JavaCipher {

    private static final String CIPHER_NAME = "AES/CBC/PKCS5PADDING";
    private static final int CIPHER_KEY_LEN = 16; //128 bits

    private static String dec(String key, String data) {
        try {
            // Make sure, the length of the key is 16 !!!
            if (key.length() < CIPHER_KEY_LEN) {
                // A 10-character key gets 6 "0" characters appended, reaching 16.
                int numPad = CIPHER_KEY_LEN - key.length();

                for(int i = 0; i < numPad; i++){
                    key += "0"; //0 pad to len 16 bytes
                }

            } else if (key.length() > CIPHER_KEY_LEN) {
                key = key.substring(0, CIPHER_KEY_LEN); //truncate to 16 bytes
            }
            // data is "<base64 ciphertext>:<base64 iv>"
            final String[] split = data.split(":");
            // Parts after a second colon are ignored; with no colon, split[1] throws and the catch
            // returns null.
            IvParameterSpec iv = new IvParameterSpec(Base64.decode(split[1], Base64.DEFAULT));

            // ISO_8859_1 maps each character to one byte, so 16 characters give the 16-byte key
            // AES-128 needs.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.ISO_8859_1), "AES");

            Cipher cipher = Cipher.getInstance(CIPHER_NAME);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] bytes = Base64.decode(split[0], Base64.DEFAULT);
            // A wrong key or corrupted data throws here, typically a padding error, and dec
            // returns null.
            byte[] original = cipher.doFinal(bytes);

            // Uses the platform default charset, while enc encodes its input the same way, so the
            // two match on one device.
            String originalString = new String(original);
            return originalString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decrypt(String data) {
        if(!TextUtils.isEmpty(data)){
            if(data.contains(":")){
                String decrypted = dec(h.c_2, data);
                // A failed decryption falls back to the raw input rather than null.
                return decrypted != null ? decrypted.trim() : data;
            } else {
                return data;
            }
        } else {
            // Null and empty input both give an empty string.
            return "";
        }
    }

    private static String enc(String key,String iv, String data) {
        try {
            // Make sure, the length of the key is 16 !!!
            if (key.length() < CIPHER_KEY_LEN) {
                int numPad = CIPHER_KEY_LEN - key.length();

                for(int i = 0; i < numPad; i++){
                    key += "0"; //0 pad to len 16 bytes
                }

            } else if (key.length() > CIPHER_KEY_LEN) {
                key = key.substring(0, CIPHER_KEY_LEN); //truncate to 16 bytes
            }

            // CBC needs a 16-byte IV, so h.b must encode to 16 ISO_8859_1 bytes or init throws and
            // enc returns null.
            final IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.ISO_8859_1));
            final SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.ISO_8859_1), "AES");

            Cipher cipher = Cipher.getInstance(CIPHER_NAME);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);

            byte[] original = cipher.doFinal(data.getBytes());
            // Base64.DEFAULT wraps lines every 76 characters and ends with a newline; trim below
            // strips only the ends, and decoding with DEFAULT accepts the inner breaks.
            String originalString = new String(Base64.encodeToString(original, Base64.DEFAULT));
            String ivString =  new String(Base64.encodeToString(iv.getBytes(StandardCharsets.ISO_8859_1), Base64.DEFAULT));

            return originalString.trim() + ":" + ivString.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encrypt(String data) {
        if(!TextUtils.isEmpty(data)){
            return enc(h.c_2, h.b, data).trim();
        } else {
            return "";
        }
    }
}
