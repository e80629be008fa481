/*
 * Adds the same set of per-request headers as the other logging interceptor: version, current
 * login token, selected city site code, the fixed Device value, channel, app channel and an
 * isSelectSite flag of "1" or "0". In debug mode it writes a log line built from the method and
 * the URL, with those values appended as a query string, and for POST requests it also logs the
 * body. The request is then handed on unchanged by proceed.
 */
package bczp.activity.data;

import bczp.activity.AppConfig;
import bczp.activity.utils.AppAccountHelper;

import com.elvishew.xlog.XLog;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class OKHttpUtilLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        String siteCode = AppConfig.getSelectCitySiteCode();
        Request requestOld = chain.request();

        // A new request is built from the incoming one. The token and site code are looked up at
        // interception time, so a login or city change applies to the very next call.
        Request original = requestOld.newBuilder()
                .addHeader("v", AppConfig.VERSION_CODE)
                .addHeader("token", AppAccountHelper.getAccount().getToken())
                .addHeader("gsitecode", siteCode)
                .addHeader("Device", "3")
                .addHeader("channel", AppConfig.getChannel())
                .addHeader("appChannel", AppConfig.getAppChannel())
                .addHeader("isSelectSite", AppConfig.getHasSelectCityState() ? "1" : "0")
                .build();

        // The log is written only in debug mode and before the request is sent.
        if (AppConfig.getDebugMode()) {
            logForRequest(original);
        }

        return chain.proceed(original);
    }

    private String logForRequest(Request request) throws IOException {
        try {
            String url = request.url().toString();
            String siteCode = AppConfig.getSelectCitySiteCode();

            // The query-string form exists only in the log line, built so the output reads as one
            // full URL. A ? is used when the URL has no query yet, and an & otherwise.
            if (url.contains("?")) {
                url += "&token=" + AppAccountHelper.getAccount().getToken() +
                        "&v=" + AppConfig.VERSION_CODE +
                        "&Device=3" +
                        "&gsitecode=" + siteCode +
                        "&channel=" + AppConfig.getChannel();
            } else {
                url += "?token=" + AppAccountHelper.getAccount().getToken() +
                        "&v=" + AppConfig.VERSION_CODE +
                        "&Device=3" +
                        "&gsitecode=" + siteCode +
                        "&channel=" + AppConfig.getChannel();
            }

            String requestLogInfo = request.method() + " :: " + url;
            XLog.e(requestLogInfo);

            // The POST body is copied into a separate Buffer before being decoded as UTF-8 for the
            // log.
            if ("POST".equals(request.method())) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);

                XLog.e(buffer.readUtf8());
            }
            return requestLogInfo;
        } catch (Exception exception) {
            throw exception;
        }
    }
}
