/*
 * Loads every image the media store lists on external storage whose MIME type is one of
 * imageTypes, keeps those whose file still exists, sorts them by date taken with the largest value
 * first, and hands the list to the album activity. run() builds an RxJava chain with no scheduler,
 * so the query, filter, sort and final callback all execute on the thread running run(). Before
 * handing the list over, initFormatPictureData marks entries whose compressed copy is in the array
 * given at construction. It registers each match in AlbumPhotoUtils and lowers the camera photo
 * count in AlbumCompressUtils.
 */
package com.alrelin.widget.album.async;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.utils.MD5Tools;
import com.alrelin.utils.NumberUtils;
import com.alrelin.widget.album.AlbumPhotosWJBaActivity;
import com.alrelin.widget.album.manager.AlbumCompressUtils;
import com.alrelin.widget.album.manager.AlbumPhotoUtils;
import com.alrelin.widget.album.manager.EncapsSdcardInfo;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * <p/>
 * 相册所有图片
 */
public class SDAlbumsPhotoProvider extends Thread implements Runnable {
    /**
     * Null until run() completes; it then holds the sorted list that initFormatPictureData walks
     * and the activity receives.
     */
    private List<EncapsSdcardInfo> listPath = null;
    /**
     * Selection arguments for the query, one per '=?' placeholder, so the count here must match
     * the placeholders built in run().
     */
    private static final String[] imageTypes = {"image/jpeg", "image/jpg", "image/png", "image/gif", "image/bmp"};
    private String[] array;
    private AlbumPhotosWJBaActivity context;

    /**
     * The activity is stored only if it is an AlbumPhotosWJBaActivity, since run() calls that
     * class's setAlbumPhotosTotalDataList and sendMsgHandler.
     */
    public SDAlbumsPhotoProvider(Activity context, String[] array, boolean mulitiType) {
        if (context instanceof AlbumPhotosWJBaActivity) {
            this.context = (AlbumPhotosWJBaActivity) context;
        }
        this.array = array;
    }

    @Override
    public void run() {
        super.run();

        Observable.create(new Observable.OnSubscribe<EncapsSdcardInfo>() {
            @Override
            public void call(final Subscriber<? super EncapsSdcardInfo> subscriber) {
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // 只查询jpeg、jpg、png、gif和bmp的图片
                Cursor cursor = context.getContentResolver().query(uri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=?" +
                                " or " + MediaStore.Images.Media.MIME_TYPE + "=?" +
                                " or " + MediaStore.Images.Media.MIME_TYPE + "=?" +
                                " or " + MediaStore.Images.Media.MIME_TYPE + "=?" +
                                " or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                        imageTypes, MediaStore.Images.Media.DATE_MODIFIED + " desc");
                // With no cursor the stream completes empty, so toSortedList still emits an empty
                // list and the activity is still notified.
                if (cursor == null) {
                    subscriber.onCompleted();
                    return;
                }
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    EncapsSdcardInfo encapsSdcardInfo = new EncapsSdcardInfo();
                    String dateTaken = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));
                    String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    String fileModel = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                    String alsumName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    encapsSdcardInfo.setFilePath(filePath);
                    encapsSdcardInfo.setParentName(alsumName);
                    encapsSdcardInfo.setFileName(fileName);
                    encapsSdcardInfo.setDateTaken(dateTaken);
                    encapsSdcardInfo.setFileModel(fileModel);
                    encapsSdcardInfo.setOptions(false);
                    subscriber.onNext(encapsSdcardInfo);
                    // 指向下一个cursor
                    cursor.moveToNext();
                }
                // onCompleted makes toSortedList emit, and since nothing here switches threads,
                // the sort and the onNext callback below finish before the cursor is closed.
                subscriber.onCompleted();
                cursor.close();
            }
        }).filter(new Func1<EncapsSdcardInfo, Boolean>() {
            @Override
            public Boolean call(EncapsSdcardInfo encapsSdcardInfo) {
                //图片文件是否存在
                return new File(encapsSdcardInfo.getFilePath()).exists();
            }
        }).toSortedList(new Func2<EncapsSdcardInfo, EncapsSdcardInfo, Integer>() {
            // The cursor already orders rows by date modified; this re-sorts by DATE_TAKEN, with
            // the sign flipped so the order is the reverse of NumberUtils.compare's and the
            // largest timestamps come first.
            @Override
            public Integer call(EncapsSdcardInfo encapsSdcardInfo, EncapsSdcardInfo encapsSdcardInfo2) {
                //排序
                return -NumberUtils.compare(NumberUtils.parseLong(encapsSdcardInfo.getDateTaken())
                        , NumberUtils.parseLong(encapsSdcardInfo2.getDateTaken()));
            }
        }).subscribe(new BaseSubscriber<List<EncapsSdcardInfo>>() {
            @Override
            public void onNext(List<EncapsSdcardInfo> encapsSdcardInfos) {
                super.onNext(encapsSdcardInfos);
                // The list must be stored before initFormatPictureData, which reads listPath, and
                // is marked before the activity receives it.
                listPath = encapsSdcardInfos;
                initFormatPictureData();
                context.setAlbumPhotosTotalDataList(listPath);
                // The activity learns that loading finished through a Bundle whose
                // 'getSDAlbumPhotoPathHandler' flag is true.
                Bundle b = new Bundle();
                b.putBoolean("getSDAlbumPhotoPathHandler", true);
                context.sendMsgHandler(b);
            }
        });
    }

    /**
     * 刷新图片数据
     */
    private void initFormatPictureData() {
        // With no preselected paths, every entry keeps the options value false set in run().
        if (array == null || array.length == 0) {
            return;
        }

        for (int i = 0; i < listPath.size(); i++) {
            EncapsSdcardInfo encapsSdcardInfo = listPath.get(i);
            // Compressed copies are named by the MD5 of the original path inside the compress
            // folder, with DEFAULTCOMPRESSMODEL (the int 1) appended as text: for an original
            // whose hash is H, the candidate is <compress folder>/H1.
            File file = new File(AlbumCompressUtils.IMAGESCOMPRESSMODELPATH, MD5Tools.MD5(encapsSdcardInfo.getFilePath()));
            String compressPath = file.getPath() + AlbumCompressUtils.DEFAULTCOMPRESSMODEL;
            // The loop variable shadows the field, and the array iterated is the field. A path
            // listed twice matches twice and lowers the camera count twice, while the check list
            // still holds that path once.
            for (String array : array) {
                if (array.equals(compressPath)) {
                    encapsSdcardInfo.setOptions(true);
                    AlbumPhotoUtils.addCheckFilePathData(encapsSdcardInfo.getFilePath());
                    listPath.set(i, encapsSdcardInfo);
                    AlbumCompressUtils.cutCameraPhotoNumber();
                }
            }
        }
    }
}
