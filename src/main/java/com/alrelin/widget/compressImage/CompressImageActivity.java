/*
 * Shows a picked image and returns a path to it in the result intent under "outputPath". When the
 * source file is over 200 KB, the activity enters compressed mode. A background task then writes a
 * compressed copy, named by the MD5 of the source path, into the compress-picture directory and
 * previews it, and the Done button runs a second task that compresses again and returns that path.
 * Otherwise the source file is previewed and returned as it is. Both tasks show and dismiss the
 * inherited dialog around their work, and they share fromPath, outputPath and imageMode with the
 * activity.
 */
package com.alrelin.widget.compressImage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alrelin.R;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.MD5Tools;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.album.manager.AlbumCompressUtils;

import java.io.File;

/**
 * 压缩图片
 *
 */

public class CompressImageActivity extends WJBaseActivity {

    private ImageView imageView;

    private String fromPath;

    private String outputPath;

    /**
     * Threshold in kilobytes, compared with getFileLength, which also reports whole kilobytes.
     */
    private final int MAX_COMPRESS_LENGTH = 200; // 200K

    // true  压缩图模式
    // false 原图模式
    private boolean imageMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compress_image);
        setTitleView(R.string.photo);

        imageView = (ImageView) findViewById(R.id.CropImageView);

        Intent intent = getIntent();
        fromPath = intent.getStringExtra("fromPath");
        outputPath = intent.getStringExtra("outputPath");

        // Sizes are whole kilobytes, so a 204,800-byte file gives 200, which is not above 200, and
        // stays in original mode. A 205,824-byte file gives 201 and is compressed. A missing file
        // gives 0 and is shown uncompressed.
        if(getFileLength(fromPath) > MAX_COMPRESS_LENGTH){
            // 压缩图模式
            imageMode = true;
            // The compress quality is passed as the task's only parameter and read back as
            // params[0].
            ThreadPool.executeAsyncTask(new ProcessHDImageTask(), AlbumCompressUtils.getCompressQuality());
        }else{
            // 原图模式
            imageMode = false;
            // The assignment sets outputPath to the source path before it is decoded, replacing
            // the value passed in the intent.
            imageView.setImageBitmap(BitmapFactory.decodeFile(outputPath = fromPath));
        }

        setTitleRightBtn(R.string.done, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In compressed mode the preview's outputPath is not reused; ProcessBitmapTask
                // compresses from fromPath again and returns its own result.
                if(imageMode){
                    ThreadPool.executeAsyncTask(new ProcessBitmapTask(), AlbumCompressUtils.getCompressQuality());
                }else{
                    setResultCompressUrl(fromPath);
                }

            }
        });
    }

    private void setResultCompressUrl(String compressUrl){
        Intent intent = new Intent();
        intent.putExtra("outputPath", compressUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the size in whole kilobytes, truncated by integer division before the cast to int,
     * or 0 when the file does not exist.
     */
    private int getFileLength(String path){
        File file = new File(path);
        if(file.exists())
            return (int)(file.length() / 1024);

        return 0;
    }


    private class ProcessHDImageTask extends AsyncTask<Integer, Object, String> {

        @Override
        protected String doInBackground(Integer... params) {
            String compressPicturePath = null;
            try {
                compressPicturePath = FileUtils.getCompressPicturePath();
                File dir = new File(compressPicturePath);
                if (!dir.isFile()) {
                    dir.mkdirs();
                }
                // The file name is the MD5 of the source path, so the same source always maps to
                // the same output file, and any older copy is deleted first.
                compressPicturePath += MD5Tools.MD5(fromPath);
                File file = new File(compressPicturePath);
                if(file.exists()){
                    file.delete();
                }
                // Width and height limits come from AlbumCompressUtils and the quality from
                // params[0]; a null result from compresssImage makes the task return null.
                Bitmap bitmap = BitmapFactory.decodeFile(fromPath);
                // compresssImage logs its own failures and returns null.
                if (ImageUtils.compresssImage(file, bitmap, AlbumCompressUtils.getCompressImageWidth(), AlbumCompressUtils.getCompressImageHeight(), params[0] ) == null) {
                    compressPicturePath = null;
                }
            } catch (Exception e) {
                KLog.w(e);
                compressPicturePath = null;
            }
            // This is null if any step failed.
            return compressPicturePath;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dialog.dismiss();
            // A null result falls back to previewing the source file, so outputPath names
            // whichever file was decoded for display.
            if(s == null){
                outputPath = fromPath;
                imageView.setImageBitmap(BitmapFactory.decodeFile(outputPath));
            }else{
                outputPath = s;
                imageView.setImageBitmap(BitmapFactory.decodeFile(outputPath));
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMsgText(R.string.msg_handling);
            dialog.show();
        }
    }


    private class ProcessBitmapTask extends AsyncTask<Integer, Object, String> {


        @Override
        protected void onPreExecute() {
            dialog.setMsgText(R.string.msg_handling);
            dialog.show();
        }

        @Override
        protected String doInBackground(Integer... params) {
            String compressPicturePath = null;
            try {
                // Uses the same MD5-based name as ProcessHDImageTask, so this overwrites the
                // preview's copy; unlike that task it does not create the directory.
                compressPicturePath = FileUtils.getCompressPicturePath() + MD5Tools.MD5(fromPath);
                File file = new File(compressPicturePath);
                if(file.exists()){
                    file.delete();
                }
                if (ImageUtils.compresssImage(file, BitmapFactory.decodeFile(fromPath), AlbumCompressUtils.getCompressImageWidth(), AlbumCompressUtils.getCompressImageHeight(), params[0] ) == null) {
                    compressPicturePath = null;
                }
            } catch (Throwable e) {
                KLog.w(e);
                compressPicturePath = null;
            }
            // Falls back to the source path when compression failed.
            return StringUtils.isEmpty(compressPicturePath)?fromPath:compressPicturePath;
        }

        @Override
        protected void onPostExecute(String s) {
            dialog.dismiss();
            // Returns the compressed path, or fromPath on failure, as the activity result and
            // finishes.
            setResultCompressUrl(s);
        }
    }

}
