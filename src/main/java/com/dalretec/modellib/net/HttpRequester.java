/*
 * Sends asynchronous HTTP GET or JSON POST requests through OkHttp with browser-like headers,
 * checking TLS server certificates against the platform's default trust store and hostname
 * verifier. The constructor prepares one client builder with timeouts and TLS settings. Each send
 * method builds a client from it, adds headers, and enqueues the call, so results arrive only
 * through the supplied Callback. getInstance lazily creates one shared instance, though the public
 * constructor still allows others.
 */
package com.dalretec.modellib.net;

import com.google.gson.Gson;
import com.dalretec.modellib.util.AppUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequester {

    /**
     * Configured once in the constructor; every send builds a fresh OkHttpClient from it.
     */
    private OkHttpClient.Builder clientBuilder;
    private static HttpRequester instance;

    public HttpRequester() {
        clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS) // 设置连接超时时间
                .readTimeout(30, TimeUnit.SECONDS) // 设置读取超时时间
                .writeTimeout(15, TimeUnit.SECONDS); // 设置写入超时时间

        // Looked up once. If it is null, every server check throws CertificateException, so HTTPS
        // handshakes fail instead of passing unchecked.
        final X509TrustManager systemTrustManager = defaultTrustManager();
        // Server checks are passed to the system trust manager. Client checks do nothing, because
        // this side only verifies servers.
        X509TrustManager trustManager = new X509TrustManager() {
            @Override
            public void checkClientTrusted(
                    java.security.cert.X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(
                    java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                if (systemTrustManager == null) {
                    throw new CertificateException("No default trust manager available");
                }
                systemTrustManager.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                // An empty array advertises no accepted issuers for client-certificate requests.
                return new X509Certificate[]{};
            }
        };

        // 通过 SSLContext 获取 SSLSocketFactory 对象
        SSLContext sslContext = null;
        // A failure is only reported to the crash reporter; construction continues without the
        // custom TLS setup.
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[] { trustManager }, new SecureRandom());
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable(String.format("WxPayGenerator.WxPayGenerator():%s", e.getMessage())));
        }
        // 创建自定义的 HostnameVerifier 对象
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Delegating to the platform default makes hostname checks match those of
                // HttpsURLConnection.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
        // Without a context, the builder keeps OkHttp's own default TLS settings.
        if(sslContext!=null){
            clientBuilder
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager) // 设置自定义的 SSLSocketFactory
                    .hostnameVerifier(hostnameVerifier); // 设置自定义的 HostnameVerifier
        }
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        return null;
    }

    public static HttpRequester getInstance(){
        if(instance == null){
            instance = new HttpRequester();
        }
        return instance;
    }

    /**
     * method must be non-null and is compared case-sensitively. Only "POST" sends paramsJson as a
     * JSON body; "post" or "PUT" produce a GET and ignore paramsJson. headers is a JSON object
     * string of extra header names and values.
     */
    public void sendRequest(String url, String referer, Callback callback, String headers, String paramsJson, String method) {
        OkHttpClient client = clientBuilder.build();
        Request request;
        Request.Builder requestBuilder = new Request.Builder();
        // 添加一些模拟浏览器的 Header
        addHeadersWithExtras(referer, requestBuilder, headers);
        if (method.equals("POST")){
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), paramsJson);
            request = requestBuilder
                    .url(url)
                    .post(requestBody)
                    .build();
        }else{
            request = requestBuilder
                    .url(url)
                    .get()
                    .build();
        }
        // enqueue returns at once; the response or failure reaches callback on an OkHttp thread.
        client.newCall(request).enqueue(callback);
    }

    private void addHeadersWithExtras(String referer, Request.Builder requestBuilder, String headers) {
        // OkHttp rejects null header values, so referer must be non-null.
        requestBuilder.header("Referer", referer);
        requestBuilder.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8");
        requestBuilder.header("Accept-Language", "zh-CN,zh;q=0.9");
        requestBuilder.header("Cache-Control", "max-age=0");
        requestBuilder.header("Connection", "keep-alive");
        requestBuilder.header("User-Agent", AppUtil.getUserAgent());

        //处理headers
        Gson gson = new Gson();
        try {
            // A null or empty string parses to null, so only the fixed headers remain. Malformed
            // JSON throws; the exception is caught and printed, and the fixed headers are still
            // sent.
            Map<String, String> headers1 = gson.fromJson(headers, Map.class);
            if(headers1!=null){
                Set<String> set = headers1.keySet();
                Iterator<String> is = set.iterator();
                while (is.hasNext()) {
                    String key = is.next();
                    // A non-string JSON value, such as 5 parsed as a Double, fails the implicit
                    // String cast here. Headers set before it stay on the request.
                    requestBuilder.header(key,headers1.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the GET path of sendRequest, but uses addBrowserHeaders, which takes no extra
     * headers and adds a fixed Host.
     */
    public void sendGet(String url, String referer, Callback callback) {
        OkHttpClient client = clientBuilder.build();
        Request request;
        Request.Builder requestBuilder = new Request.Builder();
        // 添加一些模拟浏览器的 Header
        addBrowserHeaders(referer, requestBuilder);
        request = requestBuilder
                .url(url)
                .get()
                .build();
        client.newCall(request).enqueue(callback);
    }

    private void addBrowserHeaders(String referer, Request.Builder requestBuilder) {
        requestBuilder.header("Referer", referer);
        requestBuilder.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8");
        requestBuilder.header("Accept-Language", "zh-CN,zh;q=0.9");
        requestBuilder.header("Cache-Control", "max-age=0");
        requestBuilder.header("Connection", "keep-alive");
        // A caller-set Host header is kept by OkHttp, so the server receives this host whatever
        // the url says.
        requestBuilder.header("Host", "wx.tenpay.com");
        requestBuilder.header("User-Agent", AppUtil.getUserAgent());
    }

}
