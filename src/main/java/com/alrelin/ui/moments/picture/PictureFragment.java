/*
 * Shows one image from a URL in a zoomable view, downloading it to a file cache keyed by the MD5
 * of the URL and letting the user copy that file into the system gallery. On lazy load, a network
 * URL is first looked up in the cache and is fetched only when no file exists. The download runs
 * on an IO thread, reports percentages to a progress label through the ProgressListener callback,
 * writes the body to the cache path and then shows the file on the main thread. Saving goes
 * through a PublishSubject chain set up in onLazyLoad and fed by savePictureClick. Taps on the
 * image or the label ask the hosting PictureBrowserActivity to toggle its bars.
 */
package com.alrelin.ui.moments.picture;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.base.WJBaseRxFragment;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.utils.MD5Tools;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PictureFragment extends WJBaseRxFragment implements View.OnClickListener, ProgressListener {

    /**
     * Key that keeps the URL across state saves, used when the arguments do not supply it.
     */
    private static final String BUNDLE_ASSET = "imgUrl";
    private SubsamplingScaleImageView ssiv;
    private String imgUrl;
    DownLoadImageApi api;
    private TextView tv_Progress;
    private View view;
    /**
     * Carries cache paths from savePictureClick to the save chain; being a PublishSubject, it
     * drops paths sent before initSaveImage subscribes.
     */
    private PublishSubject<String> save = PublishSubject.create();
    /**
     * MD5 of imgUrl, computed on first use by getMD5String and reused after that.
     */
    private String md5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Returns the view built earlier instead of inflating again, so a fragment whose view is
        // recreated by the pager keeps its loaded image and listeners.
        if(view != null){
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_picture, container, false);
        // The URL comes from the "url" argument that PictureBrowserActivity sets for each page.
        imgUrl = getArguments().getString("url");
        KLog.i("ljq","当前图片地址：",imgUrl);
        ssiv = (SubsamplingScaleImageView) view.findViewById(R.id.ssiv);
        tv_Progress = (TextView) view.findViewById(R.id.tv_progress);
        // The saved URL is used only when the "url" argument is missing.
        if (savedInstanceState != null && imgUrl == null && savedInstanceState.containsKey(BUNDLE_ASSET)) {
            imgUrl = savedInstanceState.getString(BUNDLE_ASSET);
        }

        // A minimum DPI of 30 lets the view zoom far into small images, and quick scale
        // (double-tap and drag) is turned off.
        ssiv.setMinimumDpi(30);
        ssiv.setQuickScaleEnabled(false);
        ssiv.setOnClickListener(this);
        // The image and the progress label both take taps, so the bars can be toggled while
        // loading or after an error as well as once the image is shown.
        tv_Progress.setOnClickListener(this);
        return view;
    }

    @Override
    protected void onLazyLoad() {

        // A URL that is not a network URL never reaches the cache or the network, and the label
        // shows an error text instead; the save chain is set up in either case.
        if(StringUtils.isNetUrl(imgUrl)){
            // A cache hit shows the image at once and skips the download.
            if(!loadCache()){
                loadImage();
            }
        }else{
            tv_Progress.setText(R.string.picture_url_illegal);
        }

        initSaveImage();
    }

    private void load() {

        KLog.i("imgloadtime","times1："+System.currentTimeMillis());
        Observable.just(imgUrl)
                .map(new Func1<String, URL>() {
                    @Override
                    public URL call(String url) {

                        URL endUrl = null;
                        try {
                            KLog.i("imgloadtime","times2："+System.currentTimeMillis());
                            endUrl = new URL(url);
                            if(api == null){
                                OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ProgressInterceptor(PictureFragment.this)).build();
                                Retrofit retrofit = new Retrofit.Builder().client(client).addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io())).baseUrl(endUrl.getProtocol()+"://"+endUrl.getHost()).build();
                                api = retrofit.create(DownLoadImageApi.class);
                                KLog.i("imgloadtime","times3："+System.currentTimeMillis());
                            }
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        KLog.i("imgloadtime","times4："+System.currentTimeMillis());
                        return endUrl;
                    }
                })
                .filter(new Func1<URL, Boolean>() {
                    @Override
                    public Boolean call(URL url) {
                        KLog.i("imgloadtime","times5："+System.currentTimeMillis());
                        return url != null && api != null;
                    }
                })
                .flatMap(new Func1<URL, Observable<ResponseBody>>() {
                    @Override
                    public Observable<ResponseBody> call(URL url) {
                        KLog.i("imgloadtime","times6："+System.currentTimeMillis());
                        return api.getImage(url.getFile());
                    }
                })
                .map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody response) {

                        FileOutputStream fos = null;
                        try {
                            KLog.i("imgloadtime","times7："+System.currentTimeMillis());
                            fos = new FileOutputStream(getImageCachePath());
                            BufferedSource source = response.source();
                            BufferedSink sink = Okio.buffer(Okio.sink(fos));
                            sink.writeAll(source);
                            sink.flush();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }finally {
                            if(fos != null){
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        KLog.i("imgloadtime","times8："+System.currentTimeMillis());
                        return new File(getImageCachePath());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<File>() {

                    @Override
                    public void onNext(File file) {
                        super.onNext(file);

                        ssiv.setVisibility(View.VISIBLE);
                        tv_Progress.setVisibility(View.GONE);
                        ssiv.setImage(ImageSource.uri(Uri.fromFile(file)));
                        KLog.i("imgloadtime","times9："+System.currentTimeMillis());
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        KLog.e("ljq", e);
                        ssiv.setVisibility(View.GONE);
                        tv_Progress.setVisibility(View.VISIBLE);
                        tv_Progress.setText("下载失败");
                    }
                });
    }

    /**
     * Fetches imgUrl with a new OkHttp client whose ProgressInterceptor is given this fragment as
     * listener, so progress() can update the label during the download.
     */
    private void loadImage() {

        // subscribeOn further down puts both mapping steps, the request and the file write, on an
        // IO thread; results come back on the main thread, and the chain stops when the fragment
        // is destroyed.
        Observable.just(imgUrl)
                .map(new Func1<String, ResponseBody>() {
                    @Override
                    public ResponseBody call(String s) {

                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        OkHttpClient client = builder.addInterceptor(new ProgressInterceptor(PictureFragment.this)).build();
                        Request request = new Request.Builder().url(imgUrl).build();
                        Call call = client.newCall(request);
                        Response response = null;

                        try {
                            response = call.execute();
                            // A non-2xx reply closes its body and throws, which the chain delivers
                            // to onError as a download failure.
                            if (!response.isSuccessful()) {
                                response.body().close();
                                throw new RuntimeException("HTTP " + response.code());
                            }
                            // The body is returned open; the next step streams it to disk and
                            // closes it.
                            return response.body();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody response) {

                        FileOutputStream fos = null;
                        try {
                            // Overwrites any earlier cache file. On a write error the partial file
                            // is deleted and the chain ends in onError.
                            fos = new FileOutputStream(getImageCachePath());
                            BufferedSource source = response.source();
                            BufferedSink sink = Okio.buffer(Okio.sink(fos));
                            sink.writeAll(source);
                            sink.flush();

                        } catch (IOException e) {
                            e.printStackTrace();
                            new File(getImageCachePath()).delete();
                            throw new RuntimeException(e);
                        }finally {
                            // Closing the body also releases the connection, on success or on
                            // failure.
                            if(response != null){
                                response.close();
                            }
                            if(fos != null){
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // A new File for the cache path, which onNext loads by file URI once the
                        // write has finished.
                        return new File(getImageCachePath());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<File>() {

                    @Override
                    public void onNext(File file) {
                        super.onNext(file);

                        ssiv.setVisibility(View.VISIBLE);
                        tv_Progress.setVisibility(View.GONE);
                        // The image replaces the progress label only after the file is fully
                        // written.
                        ssiv.setImage(ImageSource.uri(Uri.fromFile(file)));
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        KLog.e("ljq", e);
                        // On failure the label stays visible with a download-failed message in
                        // place of the image.
                        ssiv.setVisibility(View.GONE);
                        tv_Progress.setVisibility(View.VISIBLE);
                        tv_Progress.setText("下载失败");
                    }
                });
    }

    @Override
    public void progress(long total, long read, boolean done) {

        // Multiplies before dividing to keep integer precision: a read of 500 out of a total of
        // 2000 gives 500 * 100 / 2000 = 25, shown as "25%".
        final String percent = StringUtils.getString("%d", read * 100 / total) + "%";

        // If the fragment is no longer attached there is nowhere to post the update, so it is
        // dropped; runOnUiThread lets the label change whatever thread calls this.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_Progress.setText(percent);
            }
        });
    }

    private void initSaveImage(){

        // Paths that arrive faster than the chain can take them are dropped with a "too frequent"
        // toast instead of being queued.
        save.onBackpressureDrop(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        UIHelper.ToastErrorMessage(getActivity(), R.string.operation_is_too_frequent);
                    }
                })
                .filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                return StringUtils.notEmpty(s);
            }
        }).map(new Func1<String, File>() {
            @Override
            public File call(String s) {
                return new File(s);
            }
        }).filter(new Func1<File, Boolean>() {
            @Override
            public Boolean call(File file) {
                // A path with no file behind it, such as an image that failed to download, is
                // dropped without any toast.
                return file.exists();
            }
        }).map(new Func1<File, Boolean>() {
            @Override
            public Boolean call(File s) {
                // Hands the cached file to ImageUtils for the system gallery; its Boolean result
                // picks the toast in onNext.
                return ImageUtils.saveImageInSystemGallery("队友圈", s);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new Subscriber<Boolean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                KLog.e("ljq",e);
                UIHelper.ToastErrorMessage(getActivity(), R.string.msg_save_failure);
            }

            @Override
            public void onNext(Boolean b) {
                // Treats false and null alike as a failure.
                if (!Boolean.TRUE.equals(b)) {
                    UIHelper.ToastErrorMessage(getActivity(), R.string.msg_save_failure);
                    return;
                }
                UIHelper.ToastGoodMessage(getActivity(),"图片已成功保存至相册");
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The URL is stored only while the fragment has a view, that is after initViews has run.
        if (getView() != null) {
            outState.putString(BUNDLE_ASSET, imgUrl);
        }
    }

    @Override
    public void onClick(View v) {

        // Both targets cast the host to PictureBrowserActivity, so this fragment has to live in
        // that activity; a detached fragment ignores taps.
        if(getActivity() == null){
            return;
        }

        int id = v.getId();
        switch (id){
            case R.id.ssiv:
                ((PictureBrowserActivity)getActivity()).updateImmersiveActionBar();
                break;
            case R.id.tv_progress:
                ((PictureBrowserActivity)getActivity()).updateImmersiveActionBar();
                break;
            default:
                break;
        }
    }

    public void savePictureClick() {
        // Sends the cache path for imgUrl whether or not a download has finished; the save chain's
        // exists check decides what happens.
        save.onNext(getImageCachePath());
    }

    private boolean loadCache(){

        boolean hitCache;
        // Builds the same path as getImageCachePath; any existing file counts as a hit and is
        // shown directly, with no check of its size or age.
        String cachePath = FileUtils.getImageCachePath() + File.separator + getMD5String() + ".jpeg";
        File imgCache = new File(cachePath);
        if(imgCache.exists()){
            hitCache = true;
            ssiv.setVisibility(View.VISIBLE);
            tv_Progress.setVisibility(View.GONE);
            ssiv.setImage(ImageSource.uri(cachePath));
        }else{
            hitCache = false;
        }

        if(hitCache){
            KLog.i("ljq","命中缓存"+cachePath);
        }else{
            KLog.i("ljq","从网络获取");
        }

        return hitCache;
    }

    private String getImageCachePath(){
        // The path is the image cache directory plus the URL's MD5 and ".jpeg", so equal URLs
        // share one file.
        return FileUtils.getImageCachePath() + File.separator + getMD5String() + ".jpeg";
    }

    private String getMD5String(){
        // A null URL yields an empty name without hashing; otherwise the hash is computed once and
        // then reused from md5.
        if(imgUrl == null){
            return "";
        }
        if(StringUtils.isEmpty(md5)){
            md5 = MD5Tools.MD5(imgUrl);
        }
        return md5;
    }

}
