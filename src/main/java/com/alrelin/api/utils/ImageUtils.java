/*
 * Decodes, resizes, rotates, rounds and JPEG-compresses Android bitmaps, writes them to files, and
 * publishes images to the shared photo gallery. decodeByteArray goes through getOptions and
 * calculateInSampleSize, which size the sample against screen dimensions cached in two static
 * fields when the class loads. The two compresssImage methods compute an integer scale from the
 * longer side, shrink and write a JPEG, and the path-based one also applies the EXIF rotation.
 * compressImage and saveBitmapToDisk instead shrink pixels or lower quality until the encoded JPEG
 * fits a size given in kilobytes. The gallery methods insert a MediaStore row and, from Android Q
 * on, fill it while it is pending before making it visible.
 */
package com.alrelin.api.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static helpers; the screen size fields call WJApplication.getAppContext() during
 * class initialization, so that context must already exist when any method here is first used.
 */
public class ImageUtils
{

    /**
     * Screen width in pixels, captured once and never reassigned; only getOptions reads it,
     * together with sc_height.
     */
    private static int sc_width = WJApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;//手机屏幕宽度

    private static int sc_height =  WJApplication.getAppContext().getResources().getDisplayMetrics().heightPixels;//手机屏幕高度

    /**
     * Returns the integer factor by which to subsample, taking the larger of the rounded height
     * and width ratios. Example with a 1080x1920 screen, so targets 1296x2304: a 4000x3000 image
     * gives round(3000/2304)=1 and round(4000/1296)=3, so 3. An image within both targets keeps 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }


    /**
     * Returns options ready for a pixel decode of the same bytes, or null for null or empty data.
     * The first decode only fills outWidth, outHeight and outMimeType, which the pixel format and
     * sample size depend on.
     */
    public static BitmapFactory.Options getOptions(byte[] data)
    {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

        if(data==null || data.length==0){
            return  null;
        }

        bitmapOptions.inJustDecodeBounds = true;//只获取尺寸
        BitmapFactory.decodeByteArray(data, 0, data.length, bitmapOptions);

        // JPEG or an unknown type is decoded as RGB_565, two bytes per pixel with no alpha; other
        // types keep the default config so transparency survives.
        if(bitmapOptions.outMimeType==null || bitmapOptions.outMimeType.equals("image/jpeg"))
        {
                    bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        }

        // The targets are 1.2 times the screen size, so an image up to about 1.8 times the screen
        // on each side still rounds to a factor of 1 and decodes at full size.
        bitmapOptions.inSampleSize = ImageUtils.calculateInSampleSize(bitmapOptions,(int)(1.2f*ImageUtils.sc_width), (int)(1.2f*ImageUtils.sc_height));

        bitmapOptions.inJustDecodeBounds = false; // 获取尺寸完毕,设置为false获取bitmap,这样生成bitmap不占用内存

        return bitmapOptions;
    }
    /**
     * 生成bitmap的引用
     *
     *
     * @return the Bitmap or null if it cannot be decoded.
     */
    public static Bitmap decodeByteArray(byte[] data)
    {
        Bitmap bitmap = null;

        BitmapFactory.Options bitmapOptions = getOptions(data);

        if(bitmapOptions ==null)return null;

        // Decode bitmap with inSampleSize set
        for(int i=0;i<2;i++){
            try {
                bitmap = BitmapFactory.decodeByteArray(data, 0,  data.length, bitmapOptions);
                return bitmap;
            } catch (OutOfMemoryError e1) {
                Log.i("OutOfMemoryError", "out of memory, clearing mem cache");
            }
        }

        return bitmap;
    }

    /**
     * Draws the bitmap with rounded corners.
     *
     * @param bitmap source bitmap
     * @param pixels corner radius
     * @return the rounded bitmap, or null if the source is missing or memory runs out
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float pixels) {
        // A recycled bitmap cannot be drawn, so it is treated like null.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        Bitmap output = null;

        try {
            // The output must be ARGB_8888 so the clipped corners can be transparent; it has the
            // source's size, and the source bitmap is not recycled here.
            Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(rounded);

            final int color = 0xff424242;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(),
                    bitmap.getHeight());
            final RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            // The canvas is cleared to fully transparent, then the rounded rectangle is painted
            // opaque to act as a mask; only its alpha matters, because the grey is replaced in the
            // next step.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawRoundRect(rectF, pixels,pixels, paint);

            // SRC_IN keeps source pixels only where the mask is already opaque, so everything
            // outside the rounded rectangle stays transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            canvas.drawBitmap(bitmap, rect, rect, paint);
            output = rounded;

        } catch (OutOfMemoryError e) {
            Log.i("OutOfMemoryError","out of memory, clearing mem cache");
        }

        return output;
    }


    /**
     *
     * @param bitmap  要缩放的bitmap
     * @param width   要缩放的宽度
     * @param height  要缩放的高度
     * @return
     */
    public static Bitmap ScaleBitmap(Bitmap bitmap, int width, int height) {
        // Only shrinks, and only along the longer side: a landscape or square image is limited by
        // width alone and a portrait one by height alone, keeping the aspect ratio. Example:
        // 2000x1000 with width 800 gives ratio 2, so 800x400 and a scale of 0.4 on both axes.
        boolean isChanged = false;

        float ratio = bitmap.getWidth() * 1.f / bitmap.getHeight();
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        if (ratio >= 1) {
            if (bitmapWidth > width) {
                isChanged = true;
                bitmapWidth = width;
                bitmapHeight = bitmapWidth / ratio;
            }
        } else {
            if (bitmapHeight > height) {
                isChanged = true;
                bitmapHeight = height;
                bitmapWidth = bitmapHeight * ratio;
            }
        }

        if (isChanged) {
            Matrix matrix = new Matrix();
            matrix.postScale(bitmapWidth / bitmap.getWidth(), bitmapHeight
                    / bitmap.getHeight());
            Bitmap dest = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix,
                    true);
            // When a new bitmap is made the input is recycled, so callers must use only the
            // returned bitmap; when nothing changes the same instance comes back.
            bitmap.recycle();
            bitmap = dest;
        }

        return bitmap;
    }

    /**
     *
     * @param imgeFile   Bitmap存到指定的imgeFile
     * @param image      把该Bitmap压缩到imgeWidth,压缩质量
     * @return
     */
    public static Bitmap compresssImage(File imgeFile, Bitmap image,int imgeWidth,int imgeHeight,int srceenShotQuality) {

        // A zero target width or height makes the integer division throw ArithmeticException,
        // which the catch below turns into a null result.
        try {
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();

            // Integer division runs before Math.round, so the round has no effect. Example:
            // 3999/1000 gives 3. When the limiting side is smaller than the target, scale is 0,
            // and the image is kept at its size like scale 1.
            int scale = imageWidth>=imageHeight?Math.round(imageWidth/imgeWidth):Math.round(imageHeight/imgeHeight);

            if(scale<=1){

            }
            else {

                // Example: a 4000x3000 image with target width 1000 gives scale 4, so 1000x750 and
                // a matrix scale of 0.25; the new bitmap replaces image, but the caller's original
                // is not recycled.
                imageWidth = imageWidth / scale;
                imageHeight = imageHeight / scale;

                float imageScaleWidth = (float) imageWidth / (float) image.getWidth();
                float ImageScaleHeigth = (float) imageHeight / (float) image.getHeight();
                Matrix matrix = new Matrix();
                matrix.postScale(imageScaleWidth, ImageScaleHeigth);
                image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
            }

            // The file is opened only after scaling, so a scaling failure leaves it untouched; the
            // stream is closed in finally even when compress or write fails. The returned bitmap
            // is the scaled one, not a decode of the written JPEG.
            FileOutputStream out = new FileOutputStream(imgeFile);
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, srceenShotQuality, baos);

                out.write(baos.toByteArray());
                out.flush();
            } finally {
                out.close();
            }

            return image;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same flow as the Bitmap overload, but it reads from a path, applies the EXIF rotation in
     * both branches and always writes at quality 100.
     */
    public static Bitmap compresssImage(String  imgePath,File imgeFile,int imgeWidth,int imgeHeight) {

        try {
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile returns null and fills only the size fields,
            // so image is still null here.
            bitmapOptions.inJustDecodeBounds = true;
            Bitmap image = BitmapFactory.decodeFile(imgePath,bitmapOptions);
            int imageWidth = bitmapOptions.outWidth;
            int imageHeight = bitmapOptions.outHeight;

            int scale = imageWidth>=imageHeight?Math.round(imageWidth/imgeWidth):Math.round(imageHeight/imgeHeight);

            if(scale<=1){
                // This branch decodes at full size and applies the EXIF rotation through
                // rotateByExif.
                image = rotateByExif(imgePath, BitmapFactory.decodeFile(imgePath));
            }
            else {

                imageWidth = imageWidth / scale;
                imageHeight = imageHeight / scale;
                // inSampleSize lets the decoder skip pixels while reading, so the full-size image
                // is never held. The decoded size can still differ from width/scale, so the matrix
                // below scales from the actual decoded size to exactly the computed target.
                bitmapOptions.inSampleSize = scale;
                bitmapOptions.inJustDecodeBounds = false;

                image = BitmapFactory.decodeFile(imgePath, bitmapOptions);

                float imageScaleWidth = (float) imageWidth / (float) image.getWidth();
                float ImageScaleHeigth = (float) imageHeight / (float) image.getHeight();
                Matrix matrix = new Matrix();
                matrix.postScale(imageScaleWidth, ImageScaleHeigth);
                //图片旋转
                ExifInterface exifInterface = new ExifInterface(imgePath);
                // Only the three pure rotation values map to an angle; any other orientation,
                // including flips, leaves 0. Because postRotate follows postScale, one
                // createBitmap call applies both.
                int opt = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                int rotationAngle = 0;
                if (opt == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
                if (opt == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
                if (opt == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;
                matrix.postRotate(rotationAngle);
                //图片旋转完毕
                image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);

            }

            // Writes the final JPEG and closes the stream in finally; any exception along the way
            // is printed and null is returned.
            FileOutputStream out = new FileOutputStream(imgeFile);
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                KLog.d("imageWidth------"+image.getWidth());
                out.write(baos.toByteArray());
                out.flush();
            } finally {
                out.close();
            }

            return image;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Reads the orientation from the file, not from the bitmap, so image must be decoded from the
     * same path; an angle of 0 returns the same instance without copying.
     */
    private static Bitmap rotateByExif(String imgePath, Bitmap image) throws IOException {
        int opt = new ExifInterface(imgePath).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        int rotationAngle = 0;
        if (opt == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
        if (opt == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
        if (opt == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;
        if (rotationAngle == 0) return image;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAngle);
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
    }

    /**
     * imageSize is a limit in kilobytes. A first encode at quality 100 measures the size, and when
     * the limit divided by that size exceeds 1, the image is returned unchanged.
     */
    public static Bitmap compressImage(Bitmap image,int imageSize) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                    float baosSize = baos.toByteArray().length;
                    float ratio = (imageSize*1024)/baosSize;
                    if(ratio>1) return image;

                    // Pixel count scales with the square of each side, so each side is scaled by
                    // sqrt(ratio). Example: a 200 KB limit and an 800 KB encode give ratio 0.25,
                    // so both sides are halved.
                    float imageScaleWidth = (float) Math.sqrt(ratio);
                    float ImageScaleHeigth = (float) Math.sqrt(ratio);
                    Matrix matrix = new Matrix();
                    matrix.setScale(imageScaleWidth,ImageScaleHeigth);

                    image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
                    baos.reset();
                    image.compress(Bitmap.CompressFormat.JPEG, 85, baos);

                    // From here the quality stays at 85, and each pass shrinks both sides to 90
                    // percent until the encode fits. Only the bitmap is returned, and the bytes in
                    // baos are discarded, so callers must encode again. The input bitmap is not
                    // recycled.
                    while (baos.toByteArray().length > imageSize * 1024) {
                        System.out.println(baos.toByteArray().length);

            imageScaleWidth = 0.9f;
            ImageScaleHeigth = 0.9f;
            matrix = new Matrix();
            matrix.setScale(imageScaleWidth,ImageScaleHeigth);

            image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        }

        return image;
    }

    /**
     * Uses a bounds-only decode, so no pixels are allocated; the array holds width, then height.
     */
    public static int[] getImageSize(String url) {
        int [] imageSize = {0,0};

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url,bitmapOptions);

        imageSize[0] = bitmapOptions.outWidth;
        imageSize[1] = bitmapOptions.outHeight;

        return imageSize;
    }

    /**
     * Reads the size embedded in a name ending in _WIDTHxHEIGHT.jpeg into imageSize, which needs
     * at least two slots and is zeroed first, so an empty or non-matching name gives 0,0. Example:
     * photo_640x480.jpeg gives 640 and 480. Digits too large for an int make Integer.valueOf throw
     * NumberFormatException.
     */
    public static void getImageSize(String imageUrl,int[] imageSize)
    {
        imageSize[0] = 0;
        imageSize[1] = 0;

        if(StringUtils.isEmpty(imageUrl))  return ;

        if(imageUrl.matches("([\\w\\W]+)_(\\d+)x(\\d+).jpeg$")){
            Pattern pattern = Pattern.compile("([\\w\\W]+)_(\\d+)x(\\d+).jpeg$");
            Matcher matcher = pattern.matcher(imageUrl);
            if(matcher.find()){
                imageSize[0] = Integer.valueOf(matcher.group(2));
                imageSize[1]= Integer.valueOf(matcher.group(3));
            }
        }

    }

    /**
     * Uses Context.getDrawable above API 21, otherwise the Resources lookup.
     */
    public static Drawable getDrawable(Context context, int drawableId)
    {
        Drawable drawable = null;
        if(Build.VERSION.SDK_INT > 21)
        {
            drawable =  context.getDrawable(drawableId);
        }
        else
        {
            drawable =  context.getResources().getDrawable(drawableId);
        }

        return drawable;
    }

    /**
     * Writes image to imgeFile as JPEG and chooses the quality: 100 if that encode fits imageSize
     * kilobytes, otherwise 85, then 10 lower per pass until it fits. Example: with a 300 KB limit,
     * where 85 gives 400 KB and 75 gives 280 KB, it ends at 75. The chosen quality is encoded a
     * second time into baos for the write. Exceptions are only logged, so the caller gets no
     * failure result.
     */
    public static void saveBitmapToDisk(Bitmap image, File imgeFile, int imageSize) {
        ByteArrayOutputStream baos = null;
        OutputStream os = null;
        ByteArrayOutputStream btos = null;
        try {
            int options = 100;
            btos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, options, btos);
            if ((imageSize * 1024) / (btos.toByteArray().length * 1f) < 1 ){
                btos.reset();
                options = 85;
                image.compress(Bitmap.CompressFormat.JPEG, options, btos);//这里压缩options%，把压缩后的数据存放到btos中
                //体积大于指定值
                while (btos.toByteArray().length > imageSize * 1024) {
                    btos.reset();//重置btos即清空btos
                    options -= 10;//每次都减少10
                    image.compress(Bitmap.CompressFormat.JPEG, options, btos);//这里压缩options%，把压缩后的数据存放到btos中
                }
            }

            os = new FileOutputStream(imgeFile);
            baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            KLog.d("Byte Size : " + baos.toByteArray().length / 1024);
            os.write(baos.toByteArray());
            os.flush();
        } catch (Exception e) {
            KLog.d(e);
        }finally {
            UtilTool.close(baos);
            UtilTool.close(os);
            UtilTool.close(btos);
        }
    }

    /**
     * 存放到相册
     *
     * @param source
     * @param destFile
     * @return
     */
    public static boolean saveImageInSystemGallery(String source, File destFile) {

        // The display name is source, a fixed marker and the current local time to the second,
        // followed by .jpeg.
        String fileName = source + "保存" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".jpeg";
        String description = "超级俱乐部APP 保存的图片";

        ContentResolver localContentResolver = WJApplication.getAppContext().getContentResolver();

        int SDK_INT = Build.VERSION.SDK_INT;
        // Below Android Q, insertImage copies the file into the gallery and returns a URI, or null
        // on failure, which maps to false; a missing file also yields false.
        if (SDK_INT < Build.VERSION_CODES.Q) {
            try {
                // Save the name and description of a image
                return MediaStore.Images.Media.insertImage(localContentResolver,destFile.getAbsolutePath(), fileName, description) != null;
            } catch (FileNotFoundException localFileNotFoundException) {
                localFileNotFoundException.printStackTrace();
            }

            return false;
        } else {
            // From Q on, a row is inserted under Pictures with IS_PENDING set, so other apps do
            // not see the image until its bytes are written.
            ContentValues localContentValues = new ContentValues();
            // 文件夹名,在Pictures文件夹下
            localContentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "SuperClub");
            // fileName为文件名 -- - 这个不能少不然对不同文件操作多的时候容易出问题
            localContentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            // 文件类型
            localContentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            localContentValues.put(MediaStore.MediaColumns.IS_PENDING, true);

            Uri insertUri = localContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
            if (insertUri == null) return false;
            KLog.i("dev", insertUri.getLastPathSegment());

            try {
                localContentValues.put(MediaStore.MediaColumns.IS_PENDING, true);
                OutputStream outputStream = localContentResolver.openOutputStream(insertUri);
                // Copies the file bytes into the new entry; only afterwards does the update clear
                // IS_PENDING, which makes the entry visible.
                UtilTool.copyStream(new FileInputStream(destFile), outputStream);
                localContentValues.clear();
                localContentValues.put(MediaStore.MediaColumns.IS_PENDING, false);
                localContentResolver.update(insertUri, localContentValues, null, null);
                return true;
            } catch (FileNotFoundException e) {
                // If the source file or the entry's stream cannot be opened, the pending row is
                // deleted so no empty entry remains, and false is returned.
                localContentResolver.delete(insertUri, null, null);
                e.printStackTrace();
            }

            return false;
        }
    }

    /**
     * 存放到相册
     *
     * @param source
     * @param destImage
     * @return
     */
    public static boolean saveImageInSystemGallery(String source, Bitmap destImage) {
        String fileName = source + "保存" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".jpeg";
        String description = "超级俱乐部APP 保存的图片";

        ContentResolver localContentResolver = WJApplication.getAppContext().getContentResolver();

        int SDK_INT = Build.VERSION.SDK_INT;
        // Same two paths as the File overload, but the bitmap is encoded straight into the gallery
        // at quality 100 instead of being copied from a file.
        if (SDK_INT < Build.VERSION_CODES.Q) {
            // Save the name and description of a image
            return MediaStore.Images.Media.insertImage(localContentResolver,destImage, fileName, description) != null;
        } else {
            ContentValues localContentValues = new ContentValues();
            // 文件夹名,在Pictures文件夹下
            localContentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "SuperClub");
            // fileName为文件名 -- - 这个不能少不然对不同文件操作多的时候容易出问题
            localContentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            // 文件类型
            localContentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            localContentValues.put(MediaStore.MediaColumns.IS_PENDING, true);

            Uri insertUri = localContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
            if (insertUri == null) return false;
            KLog.i("dev", insertUri.getLastPathSegment());
            try {

                localContentValues.put(MediaStore.MediaColumns.IS_PENDING, true);
                OutputStream outputStream = localContentResolver.openOutputStream(insertUri);

                // The resolver stream is closed in finally whether or not compress succeeds. A
                // false return is turned into FileNotFoundException, so the catch below deletes
                // the pending row just as it does when opening fails.
                boolean compressed;
                try {
                    compressed = destImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                } finally {
                    UtilTool.close(outputStream);
                }
                if (!compressed) {
                    throw new FileNotFoundException("Bitmap图片压缩失败");
                }

                // Clearing IS_PENDING is the last step and publishes the entry.
                localContentValues.clear();
                localContentValues.put(MediaStore.MediaColumns.IS_PENDING, false);
                localContentResolver.update(insertUri, localContentValues, null, null);
                return true;
            } catch (FileNotFoundException e) {
                localContentResolver.delete(insertUri, null, null);
                e.printStackTrace();
            }

            return false;
        }
    }
}
