package bczp.activity.data;

import bczp.activity.AppConfig;
import bczp.activity.utils.AppAccountHelper;

import com.elvishew.xlog.XLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

/**
 * OkHttp interceptor that stamps each outgoing request with version, login token, site code,
 * channel, device and city-selection headers. All values are read fresh from AppConfig and
 * AppAccountHelper on every call. In debug mode it logs the request before passing it down the
 * chain.
 */
public class OKGOLoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        String siteCode = AppConfig.getSelectCitySiteCode();
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with two values for it.
        Request original = chain.request().newBuilder()
                .addHeader("v", AppConfig.VERSION_CODE)
                .addHeader("token", AppAccountHelper.getAccount().getToken())
                .addHeader("gsitecode", siteCode)
                .addHeader("channel", AppConfig.getChannel())
                .addHeader("Device", "3")
                .addHeader("appChannel", AppConfig.getAppChannel())
                .addHeader("isSelectSite", AppConfig.getHasSelectCityState() ? "1" : "0")
                .build();

        // Logging runs before proceed, so the logged request is the same object that is then sent.
        if (AppConfig.getDebugMode()) {
            logForRequest(original);
        }
        return chain.proceed(original);
    }

    private String logForRequest(Request request) throws IOException {
        try {
            String url = request.url().toString();
            String siteCode = AppConfig.getSelectCitySiteCode();

            // Picks & or ? so the appended values form a valid query whether or not the URL
            // already has one. Only the log text changes; the real request carries these values as
            // headers.
            if (url.contains("?")) {
                url += "&token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE + "&Device=3" + "&gsitecode=" + siteCode + "&channel=" + AppConfig.getChannel();
            } else {
                url += "?token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE + "&Device=3" + "&gsitecode=" + siteCode + "&channel=" + AppConfig.getChannel();
            }

            String requestLogInfo = request.method() + " :: " + url;
            XLog.e(requestLogInfo);

            // Only POST bodies are printed. The body is written into a fresh Buffer and read back
            // as UTF-8 text.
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
