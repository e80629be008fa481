/*
 * Static helpers for an MD5 hex digest, DES/CBC/PKCS5Padding encryption and decryption with the
 * fixed key and IV held below, Base64 encoding, and hex-string parsing. encryptDES produces Base64
 * text that decryptDES expects, and both use the same key, IV and cipher string.
 */
package bczp.activity.utils;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {

    /**
     * 私有化类
     */
    private EncryptUtil() {
        // Throws even when called by reflection, so the class stays a set of static helpers.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 用于des加密的偏移量，8个字节
     */
    private static byte[] keyIv = {0x0A,0x4C, 0x77, 0x15,
            0x0A, 0x7A, 0x26,0x77};

    /**
     * 用于des加密的16进制表示密钥
     */
    private static byte[] keyByte = {0x00,0x00, 0x00, 0x00,
            0x00, 0x00, 0x00,0x00};


    /**
     * 使用MD5将给定的字符串加密，返回的是32位加密结果字符串
     * str 需要加密的字符串
     * return
     */
    public static String encryptByMD5(String str) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("md5");
            // getBytes() uses the platform default charset, so the digest depends on it for
            // non-ASCII text.
            byte[] bReturn = md5.digest(str.getBytes());
            StringBuffer sb=new StringBuffer();
            for (int i = 0; i < bReturn.length; i++){
                int iOut = (int) bReturn[i] & 0xFF;
                String sHexNum = Integer.toHexString(iOut);
                // Pads single-digit bytes: 0x05 becomes "5" and then "05", so 16 digest bytes
                // always give 32 hex characters.
                if (sHexNum.length() == 1) {
                    sb.append("0");
                }
                sb.append( sHexNum);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 使用DES算法加密字符串，返回BASE64编码字符串
     * input 需要加密的字符串
     * return
     */
    public static String encryptDES(String input) {
        // Null input returns null. On any cipher failure the method returns the input unchanged,
        // so callers cannot tell it apart from ciphertext.
        if (input==null){
            return null;
        }
        try {
            IvParameterSpec iv = new IvParameterSpec(keyIv);
            SecretKeySpec skeySpec = new SecretKeySpec(keyByte, "DES");
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(input.getBytes());
            // NO_WRAP keeps the Base64 output on one line. decryptBASE64 uses DEFAULT, which also
            // decodes that output.
            return Base64.encodeToString(encrypted,Base64.NO_WRAP);
        } catch (Exception e){
            e.printStackTrace();
        }
        return input;
    }


    /**
     * 字符串DES解密，传入BASE64编码的字符串
     * code 需要解密的字符串
     */
    public static String decryptDES(String code) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");//"算法/模式/补码方式"
            IvParameterSpec iv = new IvParameterSpec(keyIv);
            SecretKeySpec skeySpec = new SecretKeySpec(keyByte, "DES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] bytes =cipher.doFinal(decryptBASE64(code));
            // Decodes the plaintext as UTF-8, while encryptDES encoded with the platform default
            // charset. Any failure, including bad Base64 or padding, returns null.
            return  new String(bytes,"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return  null;
        }
    }

    /**
     * 使用Base64编码字符串
     * key 需要编码的字符串
     *  return
     */
    public static String encryptBASE64(byte[] key) throws Exception {
        return Base64.encodeToString(key,Base64.DEFAULT);
    }


    /**
     * 字符串BASE64解码，传入BASE64编码的字符串
     * @param key
     * @return
     * @throws Exception
     */
    public static byte[] decryptBASE64(String key) throws Exception {
        return Base64.decode(key,Base64.DEFAULT);
    }




    /**
     * 16进制字符串转二进制
     * @param hexStr 16进制字符串
     */
    public static byte[] parseHexStr2Byte(String hexStr) {
        // An empty string returns null, and a null string throws.
        if (hexStr.length() < 1)
            return null;
        // Pairs of hex digits become one byte each, and with odd lengths the last digit is
        // dropped. Example: "1A" gives high 1 and low 10, so 1*16+10 = 26.
        byte[] result = new byte[hexStr.length()/2];
        for (int i = 0;i< hexStr.length()/2; i++) {
            int high = Integer.parseInt(hexStr.substring(i*2, i*2+1), 16);
            int low = Integer.parseInt(hexStr.substring(i*2+1, i*2+2), 16);
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }
}
