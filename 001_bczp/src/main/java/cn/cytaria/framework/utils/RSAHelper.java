package cn.cytaria.framework.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts request bodies for the three API servers (job seekers, companies, general), each with
 * its own RSA public key. The text is encrypted in blocks of at most 117 bytes with PKCS#1 padding
 * (the limit of a 1024-bit key), the cipher blocks are joined and the whole is Base64-encoded
 * without line breaks. A server decrypts 128-byte blocks with its private key.
 */
public class RSAHelper {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * X.509 public key of the job seekers' API.
     */
    private static final String EMP_PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDPcJWGXXmIoJZfgzSejoP8UtDSsf8Kz7/LhLnlMJlxMfzaJ/vMYaVjD2d8VR3XnJezaf0orJWBtt3kRgmTzim0wA2qIhEeNRMBUwgxsblS8pT3SdnrkQiRR+VQcO6WA6+IPY2nvILT7p9lSOfTe87urCx6o4acJ2p12J3uAJtcMQIDAQAB";
    /**
     * X.509 public key of the companies' API.
     */
    private static final String ENT_PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQChvtxoQ0d4nuGWwgwbLQOJuFkkmSdKuWpcnvqpooAsywupZkorRBh6dCI8vmZbvCFhdU559GJwxMW80pjrv80ba+s/tQcg4N3b6Do9BlqdcfBzQRtqUcsJab4gavGYNCJhhxwUqxBc+U+C16IxpQ4do4dJ5xN8fmZHsDYlKMGfvQIDAQAB";
    /**
     * X.509 public key of the general API.
     */
    private static final String API_PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCSEFh11mkMFSc1RL3UX94unp5IMOlbTT7WGxm3FoAXhcyiDFcDI1k3Zq3gr12u3fJn4FwkuVJ3Ejr/jZnikPFEMGc4mjloul6QVnnkvBT/3YKDdCAjZlQhtFvsmBdHU+WJSpQ76MOFJleGQ4KIJQwHp2nn2L27JhCPlPaiOBce+QIDAQAB";

    private RSAHelper() {
    }

    public static String rsaEmp(byte[] data) throws Exception {
        return encrypt(data, EMP_PUBLIC_KEY);
    }

    public static String rsaEnt(byte[] data) throws Exception {
        return encrypt(data, ENT_PUBLIC_KEY);
    }

    public static String rsaApi(byte[] data) throws Exception {
        return encrypt(data, API_PUBLIC_KEY);
    }

    private static String encrypt(byte[] data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += MAX_ENCRYPT_BLOCK) {
            int length = Math.min(MAX_ENCRYPT_BLOCK, data.length - offset);
            out.write(cipher.doFinal(data, offset, length));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
