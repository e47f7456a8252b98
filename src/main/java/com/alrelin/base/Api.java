/*
 * Builds two Retrofit instances whose RxJava calls run on the io scheduler: one for ordinary API
 * interfaces and one for FileApi. Each has its own OkHttpClient, and the upload client has the
 * longer timeouts. Both clients share one ProxyHelper, and OkHttp tries the proxies in that
 * helper's list in order. switchProxy puts server-supplied proxies behind the default one, while
 * adjustProxy or a failed connection moves the head of the list to the tail. create routes each
 * interface to the matching Retrofit.
 */
package com.alrelin.base;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.alrelin.api.rx.FileApi;
import com.alrelin.base.http.ApiConverterFactory;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.klog.KLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.functions.Action2;
import rx.schedulers.Schedulers;

public class Api {

    private static Api instance;

    private Retrofit fileRetrofit;
    private Retrofit retrofit;
    private final ProxyHelper proxySelector = new ProxyHelper(WJApplication.DEBUG);

    public static Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    /**
     * Both clients get the params and Stetho interceptors; only the ordinary client, called with
     * isFile false, also gets HttpLogger.
     */
    public Api() {
        final Context context = WJApplication.getAppContext();
        init(new Action2<OkHttpClient.Builder, Boolean>() {
            @Override
            public void call(OkHttpClient.Builder builder, Boolean isFile) {
                builder
                        .addNetworkInterceptor(new ParamsInterceptor(context))
                        .addNetworkInterceptor(new StethoInterceptor());
                if (!isFile)
                    builder.addNetworkInterceptor(new HttpLogger());

            }
        });
    }

    /**
     * Calls addInterceptor once per client, with false for the API client and true for the upload
     * client, then sets fixed timeouts and the shared proxy selector; with a null callback the
     * clients have no interceptors.
     */
    public void init(Action2<OkHttpClient.Builder, Boolean> addInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (addInterceptor != null) {
            addInterceptor.call(builder, false);
        }
        OkHttpClient client = builder
                .writeTimeout(25, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .proxySelector(proxySelector) // 设置代理
                .build();
        // ApiConverterFactory is registered first, so Retrofit offers each type to it before
        // falling back to Gson.
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(ApiConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                // No debug segment here: ParamsInterceptor adds it to each request while DEBUG is on.
                .baseUrl(System.getProperty("alrelin.server", "http://api.club.example"))
                .build();
        //上传配置
        OkHttpClient.Builder fbuilder = new OkHttpClient.Builder();
        if (addInterceptor != null) {
            addInterceptor.call(fbuilder, true);
        }
        OkHttpClient fclient = fbuilder
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(25, TimeUnit.SECONDS)
                .proxySelector(proxySelector) // 设置代理
                .build();
        // When the alrelin.server property is set, both Retrofits use that same base URL;
        // otherwise each has its own default host.
        fileRetrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(ApiConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(fclient)
                .baseUrl(System.getProperty("alrelin.server", "http://upload.club.example"))
                .build();
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> tClass) {
        // True when tClass is FileApi itself or a type FileApi extends, so those go to the upload
        // Retrofit.
        if (tClass.isAssignableFrom(FileApi.class)) {
            return fileRetrofit.create(tClass);
        }
        return retrofit.create(tClass);
    }

    public void switchProxy(List<String> proxyIps) {
        proxySelector.switchProxy(proxyIps);
    }

    public void adjustProxy() {
        proxySelector.adjustProxy();
    }

    /**
     * 代理设置
     */
    public static class ProxyHelper extends ProxySelector {
        List<Proxy> proxies = new ArrayList<>();
        final String proxyAddress = "proxy.club.example";
        final Proxy defaultProxy;
        final boolean debug;

        public ProxyHelper(boolean debug) {
            this.debug = debug;
            // With the alrelin.server property set, connections go direct; otherwise they go
            // through the HTTP proxy on port 9225, whose host name is left unresolved here.
            defaultProxy = System.getProperty("alrelin.server") != null ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(proxyAddress, 9225));
            proxies.add(defaultProxy);
        }

        public void switchProxy(List<String> proxyIps) {
            // Ignored in debug mode or for null; an empty list leaves only the default proxy.
            if (debug) return;
            if (proxyIps == null) return;
            // A new list is built and swapped in whole because select hands out the current list
            // itself.
            List<Proxy> proxies = new ArrayList<>();
            // 将默认的放在第一个
            proxies.add(defaultProxy);
            // 后续追加服务器返回的代理
            for (String proxyIp : proxyIps) {
                proxies.add(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(proxyIp, 9225)));
            }
            // 切换
            this.proxies = proxies;
        }

        public void adjustProxy() {
            if (debug) return;
            // Fewer than two entries leave nothing to rotate; for example [default, A, B] becomes
            // [A, B, default], so A is tried first next time.
            if (proxies.size() < 2) return;
            List<Proxy> proxies = new ArrayList<>(this.proxies);
            Proxy last = proxies.get(0);
            // 先移除队首的当前代理
            proxies.remove(last);
            // 移动当前代理到底部
            proxies.add(last);
            // 代理队列调整后,更新
            this.proxies = proxies;
        }

        @Override
        public List<Proxy> select(URI uri) {
            // Returns the live list, not a copy, and OkHttp tries its proxies in this order.
            return proxies;
        }

        @Override
        public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            if (KLog.IS_SHOW_LOG) {
                ioe.printStackTrace();
            }
            // Each failure moves the first proxy to the back, so the next select leads with
            // another one; in debug mode nothing moves.
            adjustProxy();
        }
    }
}
