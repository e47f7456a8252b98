/*
 * Builds every on-device path the app uses and reads, writes, measures and deletes files under
 * those paths. Most paths hang off getSDPath, which picks an external cache directory, optionally
 * the second storage volume when the TF-card preference is on. A few paths sit under the internal
 * files directory and ignore that preference. BuildAppPath loads the preference into the static
 * flag and creates the directories, so it should run before the getters are relied on. Cache size
 * reporting and cleanup walk a subset of those directories recursively and delete files but keep
 * the directories.
 */
package com.alrelin.api.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.luck.picture.lib.manager.PictureCacheManager;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class FileUtils {

    /**
     * In-memory copy of the TF-card preference that getSDPath reads; only setStorageFirst and
     * BuildAppPath assign it, so it stays false until one of them runs.
     */
    private static boolean useTfCardFirst = false;


    /**
     * Updates the in-memory flag and persists it as the string "true" or "false" so BuildAppPath
     * can restore it later.
     */
    public static void setStorageFirst(boolean flag){
        useTfCardFirst = flag;
        LocalStore.shareInstance().setPureValue("useTfCardFirst",""+useTfCardFirst);
    }
    /**
     * Reads the persisted value, not the in-memory flag; a missing or unparsable value gives
     * false.
     */
    public static boolean getStorageFirst(){
        return Boolean.parseBoolean(LocalStore.shareInstance().getPureValue("useTfCardFirst"));
    }
    /**
     * 获取缓存根目录（有多个外部缓存目录且优先使用TF卡时取第二个）
     *
     * @return 缓存目录路径
     */
    public static String getSDPath() {
        int sdkVersion = Build.VERSION.SDK_INT;
            KLog.i("-------------------------Android Q 以上使用新版缓存目录");
            File[] files = WJApplication.getAppContext().getExternalCacheDirs();
            File fileCache;
            // With at least two external cache dirs and the TF flag on, index 1 is used unless
            // that volume is unavailable (null entry); in every other case index 0 is used.
            if(files.length >= 2){
                if(useTfCardFirst && files[1] != null){
                    fileCache = files[1];
                }
                else{
                    fileCache = files[0];
                }

            }
            else{
                fileCache = files[0];
            }
            // A null chosen directory (storage not mounted) falls back to the internal files
            // directory, so the method returns a usable path either way.
            String path = fileCache == null ?  WJApplication.getAppContext().getFilesDir().getPath() :fileCache.getAbsolutePath();
            KLog.i( "-----------------当前使用的缓存目录为："+path);
            return path;
    }

    /**
     * Returns the app-specific Downloads directory with a trailing separator, independent of the
     * TF-card choice.
     */
    public static String getDownLoadPath() {
        String path = WJApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        return path + File.separator;
    }

    public static String getRootFacePath() {
        // Per-user subfolder of the face asset folder, keyed by the current session's user id.
        return getFaceAssetPath() + WJSession.sharedWJSession().getUserid() + File.separator;
    }

    public static String getRootPath() {
        return getSDPath() + File.separator;
    }

    public static String getFaceAssetPath() {
        return getRootPath() + ".Face"  + File.separator;
    }

    public static String getOldFaceAssetPath() {
        return getRootPath() + "Face"  + File.separator;
    }
    /**
     * 获得messagedb路径
     *
     * @return
     */
    public static String getMessagedbPath() {
        return getRootPath() + "Message" + File.separator;
    }

    /**
     * 获得图片缓存路径
     *
     * @return
     */
    public static String getImageCachePath() {
        return getRootPath() + "ImageCache" + File.separator;
    }

    /**
     * 保存的图片路径
     *
     * @return
     */
    public static String getSaveImagesPath() {
        return getRootPath() + "Club_Images" + File.separator;
    }

    /**
     * 获得gif缓存路径
     *
     * @return
     */
    public static String getGifCachePath() {
        return getRootPath() + "gif" + File.separator;
    }

    /**
     * 获得文件缓存路径
     *
     * @return
     */
    public static String getFileCachePath() {
        return getRootPath() + "FileCache" + File.separator;
    }

    /**
     * 文件语音路径
     *
     * @return
     */
    public static String getVoiceCachePath() {
        return getRootPath() + "VoiceCache" + File.separator;
    }

    /**
     * 获得日志文件路径
     *
     * @return
     */
    public static String getFileLogPath() {
        return getRootPath() + "Log" + File.separator;
    }

    /**
     * 获得临时文件路径
     *
     * @return
     */
    public static String getTempPath() {
        return getRootPath() + "Temp" + File.separator;
    }

    /**
     * 获得水印图片路径
     *
     * @return
     */
    public static String getWaterMarkImagePath() {
        return getRootPath() + "Mark" + File.separator;
    }

    public static String getCompressPicturePath() {
        return getRootPath() + "CompressPicture" + File.separator;
    }

    /**
     * 构建程序所需的文件夹(不存在则创建)
     */

    public static void BuildAppPath() {
        // The flag must be restored before any getter below runs, otherwise the directories are
        // created on the default volume.
        useTfCardFirst = Boolean.parseBoolean(LocalStore.shareInstance().getPureValue("useTfCardFirst"));
        mkdir(getFileCachePath());

        mkdir(getImageCachePath());

        mkdir(getGifCachePath());

        mkdir(getMessagedbPath());

        mkdir(getFileLogPath());

        mkdir(getVoiceCachePath());

        mkdir(getTempPath());

        // These two paths live under the internal files directory, so they exist regardless of
        // which external volume is chosen.
        mkdir(getRecordErrorPath());

        mkdir(getRAMMessagedbPath());

        mkdir(getCompressPicturePath());

        mkdir(getSaveImagesPath());

        mkdir(getWaterMarkImagePath());

    }

    /**
     * 判断文件或文件夹是否存在
     *
     * @param dir
     * @return
     */
    public static boolean isExist(String dir) {
        if (StringUtils.isEmpty(dir)) {
            return false;
        }
        File file = new File(dir);
        return file.exists();
    }

    /**
     * 创建文件夹(已存在则直接返回true)
     *
     * @param dir
     * @return
     */
    public static boolean mkdir(String dir) {
        File file = new File(dir);
        // Returns true when something already exists at the path; otherwise returns mkdirs'
        // result, which creates missing parent folders too.
        if (!file.exists()) {
            return file.mkdirs();
        }else {
            return true;
        }
    }

    /**
     * 检查SD卡的状态，检测sd是否存在
     *
     * @return
     */
    public static boolean CheckSDExist() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 功能：由网址获取一个gif的缓存文件路径
     *
     * @param url 网址
     * @return 文件路径名
     */
    public static String getGifFilePathByUrl(String url) {
        return getGifCachePath() + DateTimeUtils.MD5Code(url)+".wj";
    }

    public static void saveBitmapToSD(String path, Bitmap bitmap) {
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(path);
            // PNG is lossless, so the quality value 85 has no effect; failures are only printed
            // and the stream is closed in finally.
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, stream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {

                }
            }
        }
    }

    public static void asyncBytesToDisk(final String fullPath, final byte[] bytes) {
        // Returns at once and writes on ThreadPool; the array is passed by reference, so the
        // caller should not change it until the write finishes.
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                saveBytesToSD(fullPath, bytes);
            }
        });
    }

    public static void saveBytesToSD(String fullPath, byte[] bytes) {

        FileOutputStream outputStream = null;

        // A null array writes nothing and leaves any existing file untouched; an existing file at
        // fullPath is otherwise overwritten.
        if (bytes == null) {
            return;
        }

        try {
            File file = new File(fullPath);
            outputStream = new FileOutputStream(file);
            outputStream.write(bytes);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static byte[] getBytesFromSD(String fullPath) {
        byte[] result = null;
        FileInputStream stream = null;
        try {
            File file = new File(fullPath);
            if (file.exists()) {
                stream = new FileInputStream(file);
                // The buffer is sized from the file length; returns null when the file is absent,
                // cannot be opened or the buffer cannot be allocated.
                result = new byte[(int) file.length()];
                stream.read(result);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {

                }
            }
        }

        return result;
    }

    public static String uriToPath(Context context, Uri data) {
        String result = null;

        if (data == null) {
            return null;
        }

        // A URI whose path already names an existing file (such as a file URI) is returned
        // directly without querying a content provider.
        File file = new File(data.getPath());
        if (file.exists()) {
            return data.getPath();
        }

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(data, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Takes the DATA column of the first row; no row, or any Throwable during the
                // query, leaves the result null.
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                result = cursor.getString(index);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * 删除文件或者文件夹（包含文件夹下面的文件目录）
     *
     * @param fileName 文件名称/文件夹名称
     */
    public static void deleteFile(String fileName) {
        deleteFile(new File(fileName));
    }

    /**
     * 删除文件或者文件夹（包含文件夹下面的文件目录）
     *
     * @param file file
     */
    public static void deleteFile(File file) {
        if (file.exists()) { // 判断文件是否存在
            if (file.isFile()) { // 判断是否是文件
                file.delete(); // 删除文件
            } else if (file.isDirectory()) { // 否则如果它是一个目录
                File[] files = file.listFiles(); // 声明目录下所有的文件 files[];
                for (int i = 0; i < files.length; i++) { // 遍历目录下所有的文件
                    deleteFile(files[i]); // 把每个文件用这个方法进行迭代
                }
            }
            // Children are removed first because deleting a directory only succeeds once it is
            // empty; plain files reach this line too and are simply deleted again.
            file.delete(); // 删除文件夹
        }
    }


    public static String getTempFileName() {
        // Name is the current millisecond time plus ".wj" in the Temp folder, e.g.
        // Temp/1700000000000.wj.
        return getTempPath() + System.currentTimeMillis() + ".wj";
    }

    /**
     * 获得错误记录文件路径
     *
     * @return
     */
    public static String getRecordErrorPath() {
        // Internal files dir/club/Log/, unaffected by external storage or the TF-card flag.
        return WJApplication.getAppContext().getFilesDir().getPath() + File.separator + "club" + File.separator + "Log" + File.separator;
    }

    /**
     * 获得内部存储的messagedb路径
     *
     * @return
     */
    public static String getRAMMessagedbPath() {
        return WJApplication.getAppContext().getFilesDir().getPath() + File.separator + "club" + File.separator + "Message" + File.separator;
    }

    public static Bitmap getDiskBitmap(String pathString) {
        Bitmap bitmap = null;
        try {
            File file = new File(pathString);
            if (file.exists()) {
                // decodeFile returns null for undecodable data, so callers get null both for a
                // missing file and for a bad image.
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e) {
        }

        return bitmap;
    }

    public static String getSportMapScreenPath(long time) {
        // Internal path named userid_time.wj, e.g. user 42 and time 1000 give 42_1000.wj.
        return WJApplication.getAppContext().getFilesDir().getPath() + File.separator + WJSession.sharedWJSession().getUserid() + "_" + time + ".wj";
    }

    /**
     * 获取文件名
     *
     * @param url
     * @return
     */
    public static String getFileName(String url) {
        String fileName = url;
        // "a/b/c.png" gives "c.png", "a/b/" gives an empty string, and a string without "/" is
        // returned unchanged.
        int index = url.lastIndexOf("/");

        if (index > -1) {
            index++;
            if (index < url.length()) {
                return url.substring(index);
            }
            // 以"/"结尾时得到空字符串
            fileName = url.substring(index);
        }
        return fileName;
    }

    public static String getCacheSize() throws Exception {
        File fileDir = new File(FileUtils.getFileCachePath());
        File compressImagePath = new File(FileUtils.getCompressPicturePath());
        File tempPath = new File(FileUtils.getTempPath());
        File logPath = new File(FileUtils.getFileLogPath());
        File imagePath = new File(FileUtils.getImageCachePath());
        // Sums FileCache, CompressPicture, Temp, Log and ImageCache only; gif, voice and message
        // folders are not counted.
        long fileSize = getFolderSize(fileDir) + getFolderSize(compressImagePath) + getFolderSize(tempPath) + getFolderSize(logPath)
                + getFolderSize(imagePath);


        return (getFormatSize(fileSize));
    }

    /**
     * 取得文件夹大小
     *
     * @param file
     * @return
     * @throws Exception
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // Recurses into subdirectories and adds file lengths; if listFiles returns null
            // (missing path), the exception is caught and the size so far is returned, 0 for a
            // missing folder.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 清除缓存(保留已发文件)
     */
    public static void clearAllTempCache(Context context) {
        // Deletes only files older than seven days in Temp, CompressPicture and Log, then records
        // the cleanup time.
        cleanCustomCache(FileUtils.getTempPath(), false);
        cleanCustomCache(FileUtils.getCompressPicturePath(), false);
        cleanCustomCache(FileUtils.getFileLogPath(), false);
        LocalStore.shareInstance().setLastCleanCacheTime();
    }

    /**
     * 清除缓存
     */
    public static void clearAllCache(Context context) {
        // Deletes every file in the five folders that getCacheSize measures, keeping the directory
        // tree, then records the time and asks the picture library to clear its own cache dirs.
        cleanCustomCache(FileUtils.getFileCachePath(), true);
        cleanCustomCache(FileUtils.getImageCachePath(), true);
        cleanCustomCache(FileUtils.getTempPath(), true);
        //选择图片压缩缓存
        cleanCustomCache(FileUtils.getCompressPicturePath(), true);
        cleanCustomCache(FileUtils.getFileLogPath(), true);
        LocalStore.shareInstance().setLastCleanCacheTime();
        PictureCacheManager.deleteAllCacheDirRefreshFile(context);
    }

    /**
     * 转换文件大小
     *
     * @param fileSize
     * @return
     */
    public static String getFormatSize(double fileSize) {
        // Divides by 1024 per unit and rounds half up to two decimals, e.g. 1536 bytes gives 1.5
        // KB, shown as "1.50KB"; anything under 1024 bytes gives "0K".
        double fileSizeKB = fileSize / 1024;
        if (fileSizeKB < 1) {
            return "0K";
        }
        double fileSizeM = fileSizeKB / 1024;
        if (fileSizeM < 1) {
            return new BigDecimal(Double.toString(fileSizeKB)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double fileSizeG = fileSizeM / 1024;
        if (fileSizeG < 1) {
            return new BigDecimal(Double.toString(fileSizeM)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double fileSizeT = fileSizeG / 1024;
        if (fileSizeT < 1) {
            return new BigDecimal(Double.toString(fileSizeG)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        return new BigDecimal(fileSizeT).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }


    public static void cleanCustomCache(String dir, boolean all) {
        File file = new File(dir);
        // all=true deletes every file below dir; false deletes only files older than seven days.
        deleteFilesByDirectory(file, all);
    }


    /**
     * 删除方法 这里只会删除缓存目录下 七天之前的文件(all为true时全部删除) 递归删除
     *
     * @param directory
     */
    private static void deleteFilesByDirectory(File directory, boolean all) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                if (item.isDirectory()) {
                    deleteFilesByDirectory(item, all);
                } else {
                    // The threshold is 604,800,000 ms (seven days), which still fits in int
                    // arithmetic.
                    if (all || System.currentTimeMillis() - item.lastModified() > 1000 * 60 * 60 * 24 * 7) {
                        // item.lastModified()是取得文件最后一次被修改的时间
                        item.delete();
                    }
                }
            }
        }
    }


    public static boolean isImageUrl(String url){

        if(StringUtils.isEmpty(url)){
            return false;
        }

        if(!UtilTool.isValidURL(url)){
            return false;
        }

        // The suffix check is case-sensitive and applies to the whole URL, so "x.JPG" or
        // "x.png?v=1" return false.
        if ( url.endsWith(".jpeg") || url.endsWith(".jpg")  || url.endsWith(".png"))
        {
           return true;
        }
        else{
           return false;
        }
    }

}
