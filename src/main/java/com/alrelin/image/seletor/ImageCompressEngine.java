/*
 * Implements the picture selector's CompressEngine. A single lazily built instance compresses each
 * selected image with Luban into one cache directory, then hands the updated list to the listener.
 */
package com.alrelin.image.seletor;

import android.content.Context;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnCallbackListener;
import com.luck.picture.lib.tools.AndroidQTransformUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.alrelin.advancedluban.Luban;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.utils.klog.KLog;

import java.io.File;
import java.util.List;

import rx.Observable;

public class ImageCompressEngine implements CompressEngine {
    private static ImageCompressEngine instance;
    private final File compressCacheDir;

    private ImageCompressEngine() {
        // mkdirs runs as a log argument, so the cache directory is created whenever the engine is
        // built.
        compressCacheDir = new File(FileUtils.getCompressPicturePath());
        KLog.i("ljq", "图片压缩缓存路径为：" + compressCacheDir.getAbsolutePath(),
                "isDirectory:" + compressCacheDir.isDirectory(),
                "exists:" + compressCacheDir.exists(),
                "makeCacheDir:" + compressCacheDir.mkdirs());
    }

    public static ImageCompressEngine createCompressEngine() {
        if (instance == null) {
            synchronized (ImageCompressEngine.class) {
                if (instance == null) {
                    instance = new ImageCompressEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCompress(final Context context, final List<LocalMedia> list, final OnCallbackListener<List<LocalMedia>> listener) {
        KLog.i("ljq", "自定义压缩引擎启动");
        Observable.from(list).map(media -> {
            // Source is the cropped file if cut; otherwise, on Android Q, a copy made by
            // copyPathToAndroidQ; otherwise the real path.
            media.setAndroidQToPath(media.isCut() ? media.getCutPath() :
                    SdkVersionUtils.isQ() ?
                            AndroidQTransformUtils.copyPathToAndroidQ(context, media.getId(),
                                    media.getPath(), media.getWidth(), media.getHeight(), media.getMimeType(),
                                    media.getFileName()) : media.getRealPath());
            return media;
        }).concatMap(media -> Luban.compress(new File(media.getAndroidQToPath()), compressCacheDir)
                .putGear(4)
                .setMaxSize(200)
                .asObservable()
                .map(file -> {
                    media.setCompressed(true);
                    media.setCompressPath(file.getAbsolutePath());
                    // concatMap compresses one image at a time in list order. Clearing
                    // androidQToPath leaves compressPath as the file to use.
                    media.setAndroidQToPath(null);
                    return media;
                })).toList().subscribe(listener::onCall,
                e -> {
                    KLog.e("ljq", "图片压缩出错", e);
                    // On failure the original list is passed on, but its items were changed in
                    // place. Images finished before the error keep their compressed flag and path.
                    listener.onCall(list);
                });
    }
}
