/*
 * Configures the shared OkGo client: init builds an OkHttpClient with request logging and one
 * timeout value for connect, read and write, then installs it in OkGo with a retry count of three.
 * Requests sent through STY_BaseApi only get these settings once init has run, so it belongs in
 * application startup before the first request.
 */
package com.dalrizo.commonbase.sty_net.sty_api;

import android.annotation.SuppressLint;
import android.app.Application;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import com.lzy.okgo.OkGo;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * 请求的工具类 初始化okhttp
 */
public class STY_HttpApiClientHelper {
    /**
     * 超时秒数 默认60
     */
    private static int TimeOut = 60;

    /**
     * 是否开启打印 默认关闭
     */
    private static boolean showLog = false;


    @SuppressLint("TrulyRandom")
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory socketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new TrustAllManager()},
                    new SecureRandom());
            socketFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return socketFactory;
    }


    /**
     * Each call builds a fresh client and hands it to OkGo, so calling it again replaces the
     * earlier settings.
     */
    public static void init(Application application) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added as an interceptor on this client, so every request made through it is logged under
        // the given tag.
        builder.addInterceptor(new HttpLoggingInterceptor("OkGo_3.x"));
        /*全局的读取超时时长*/
        builder.readTimeout(TimeOut, TimeUnit.SECONDS);
        /*全局的写入超时时长*/
        builder.writeTimeout(TimeOut, TimeUnit.SECONDS);
        /*全局的连接超时时长*/
        builder.connectTimeout(TimeOut, TimeUnit.SECONDS);

        // setRetryCount(3) lets OkGo retry a failed request up to three times after the first
        // attempt; at 60 seconds per timeout, four attempts that each time out take about 240
        // seconds before the callback sees the failure.
        OkGo.getInstance().init(application)
                .setOkHttpClient(builder.build())
                .setRetryCount(3);
    }


    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        private TrustAllHostnameVerifier() {
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

    public static class TrustAllManager implements X509TrustManager {
        private TrustAllManager() {
        }

        @Override
        public void checkClientTrusted(java.security.cert.X509Certificate[] chain,
                                       String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(java.security.cert.X509Certificate[] chain,
                                       String authType) throws CertificateException {
        }

        @Override
        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
            return new java.security.cert.X509Certificate[]{};
        }
    }

}
