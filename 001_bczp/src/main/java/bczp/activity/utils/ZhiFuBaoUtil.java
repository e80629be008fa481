/*
 * Builds, signs and parses the key-value strings exchanged with the Alipay mobile payment SDK. A
 * caller turns a ConfirmData into an order string with buildOneOrderInfoStr, signs that exact
 * string with signOneOrderInfoStr, then appends the signature with lastPayStr. PayResult splits
 * the semicolon-separated result text returned after payment. The steps share no state, so their
 * order is kept only by passing each result into the next call.
 */
package bczp.activity.utils;

import android.text.TextUtils;

import bczp.activity.data.bean.ConfirmData;
import bczp.activity.widget.alipay.Base64;

import java.io.Serializable;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class ZhiFuBaoUtil {

    /**
     * Holds the three fields of a payment result; each stays null when the input is empty or has
     * no segment for it.
     */
    public static class PayResult implements Serializable {

        public String resultStatus;

        public String result;

        public String memo;

        /**
         * Splits the text on ';' and fills a field for each segment that starts with that field's
         * key name.
         */
        public PayResult(String result) {
            if (TextUtils.isEmpty(result)) {
                return;
            }
            String[] resultParams = result.split(";");
            for (String resultParam : resultParams) {
                if (resultParam.startsWith("resultStatus")) {
                    resultStatus = gatValue(resultParam, "resultStatus");
                }
                if (resultParam.startsWith("result")) {
                    this.result = gatValue(resultParam, "result");
                }
                if (resultParam.startsWith("memo")) {
                    memo = gatValue(resultParam, "memo");
                }
            }
        }

        /**
         * Returns the text between the first 'key={' and the last '}', so 'memo={ok}' with key
         * memo gives 'ok'.
         */
        private String gatValue(String content, String key) {
            String prefix = key + "={";
            return content.substring(content.indexOf(prefix) + prefix.length(),
                    content.lastIndexOf("}"));
        }
    }

    /**
     * Each value is wrapped in double quotes and the pairs are joined with '&'. The signature
     * covers this exact text, so any change to it must happen before signing.
     */
    public static String buildOneOrderInfoStr(ConfirmData data) {
        // 合作者身份ID
        String orderInfo ="partner" + "=" + "\"" + data.PARTNER + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&" + "seller_id" + "=" + "\"" + data.SELLER
                + "\"";

        // 商户网站唯一订单号
        orderInfo += "&" + "out_trade_no" + "=" + "\"" + data.OrderNum + "\"";

        // 商品名称
        orderInfo += "&" + "subject" + "=" + "\"" + data.ProName + "\"";

        // 商品详情
        orderInfo += "&" + "body" + "=" + "\"" + "......." + "\"";

        // 商品金额
        orderInfo += "&" + "total_fee" + "=" + "\"" + data.Pay + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&" + "notify_url" + "=" + "\"" + data.RETURNCALL_URL + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&" + "service" + "=" + "\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&" + "payment_type" + "=" + "\"1\"";

        // 参数编码， 固定值
        orderInfo += "&" + "_input_charset" + "=" + "\"utf-8\"";

        // 设置未付款交易的超时时间
        orderInfo += "&" + "it_b_pay" + "=" + "\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&" + "return_url" + "=" + "\"m.alipay.com\"";
        // Only the credit pay type adds the channel pair; every other type leaves the string as
        // built above.
        if (data.mPayType == AppPayManager.PayType.ALIPAY_CREDIT) {
            orderInfo += "&specified_channel=\"pcredit\"";
        }

        return orderInfo;
    }

    private static final String ALGORITHM = "RSA";

    /**
     * 签名字符串
     *
     * @param content    需要签名的字符串
     * @param privateKey RSA私钥
     * @return 签名结果
     */
    public static String signOneOrderInfoStr(String content, String privateKey) {
        // The same charset is used for the bytes that are signed and for URL-encoding the result.
        String charset = DEFAULT_CHARSET;
        String signature = null;
        try {
            // The key text is Base64-decoded and read as a PKCS#8 RSA private key.
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
                    Base64.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance(ALGORITHM);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            Signature signet = Signature
                    .getInstance(SIGN_ALGORITHMS);

            signet.initSign(priKey);
            signet.update(content.getBytes(charset));

            byte[] signed = signet.sign();

            // The raw signature is Base64-encoded and then URL-encoded; any failure in these steps
            // is printed and null is returned.
            signature = URLEncoder.encode(Base64.encode(signed), charset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signature;
    }

    /**
     * Appends the quoted signature and a fixed RSA sign type to the unsigned order string.
     */
    public static String lastPayStr(String oldStr, String sign) {
        String sginedAddStr = oldStr + "&sign=" + "\"" + sign + "\"" + "&sign_type=\"RSA\"";
        return sginedAddStr;
    }

    /**
     * default charset
     **/
    private static final String DEFAULT_CHARSET = "UTF-8";

    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";
}
