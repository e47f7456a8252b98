package com.xiaomi.channel.commonutils.file;

import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zip helpers and close methods that swallow IOException from close and flush.
 */
public class ZipFileUtils
{
  public static final String[] IMAGE_EXTENSIONS = { "jpg", "png", "bmp", "gif", "webp" };

  /**
   * Writes a file or directory tree into the stream under entry name paramString, with null
   * treated as "". An IOException is logged, never thrown.
   */
  public static void addToZip(ZipOutputStream paramZipOutputStream, File paramFile, String paramString, FileFilter paramFileFilter)
  {
    String localPrefix = "";
    if (paramString == null)
      paramString = "";
    FileInputStream localFileInputStream = null;
    try
    {
      if (paramFile.isDirectory())
      {
        File[] arrayOfFile1;
        if (paramFileFilter != null)
          arrayOfFile1 = paramFile.listFiles(paramFileFilter);
        else
          arrayOfFile1 = paramFile.listFiles();
        paramZipOutputStream.putNextEntry(new ZipEntry(paramString + File.separator));
        // At the root the prefix stays empty, so children get "a.txt" rather than "/a.txt"; with
        // paramString "logs" a child gets "logs/a.txt".
        if (!TextUtils.isEmpty(paramString))
          localPrefix = paramString + File.separator;
        if (arrayOfFile1 != null)
        {
          // These recursive calls pass a null filter, so paramFileFilter limits only this level's
          // listing.
          for (int i = 0; i < arrayOfFile1.length; i++)
            addToZip(paramZipOutputStream, arrayOfFile1[i], localPrefix + arrayOfFile1[i].getName(), null);
        }
        // A second pass over the entries accepted by b that the first pass skipped, which does pass
        // paramFileFilter down.
        File[] arrayOfFile2 = paramFile.listFiles(new b());
        if (arrayOfFile2 != null)
        {
          int j = arrayOfFile2.length;
          for (int k = 0; k < j; k++)
          {
            File localFile = arrayOfFile2[k];
            if (paramFileFilter != null && !paramFileFilter.accept(localFile))
              addToZip(paramZipOutputStream, localFile, localPrefix + localFile.getName(), paramFileFilter);
          }
        }
      }
      else
      {
        ZipEntry localZipEntry;
        if (!TextUtils.isEmpty(paramString))
        {
          localZipEntry = new ZipEntry(paramString);
        }
        else
        {
          // unnamed entries get a timestamp-based name
          Date localDate = new Date();
          // The name is the current millisecond count plus ".txt".
          localZipEntry = new ZipEntry(String.valueOf(localDate.getTime()) + ".txt");
        }
        paramZipOutputStream.putNextEntry(localZipEntry);
        localFileInputStream = new FileInputStream(paramFile);
        byte[] arrayOfByte = new byte[1024];
        while (true)
        {
          int m = localFileInputStream.read(arrayOfByte);
          if (m == -1)
            break;
          // Write only m bytes, since the last read can fill just part of the buffer.
          paramZipOutputStream.write(arrayOfByte, 0, m);
        }
      }
    }
    catch (IOException localIOException)
    {
      com.xiaomi.channel.commonutils.logger.b.c("zipFiction failed with exception:" + localIOException.toString());
    }
    finally
    {
      // Only the input file is closed; the zip stream stays open for the caller.
      closeQuietly(localFileInputStream);
    }
  }

  public static void closeQuietly(InputStream paramInputStream)
  {
    if (paramInputStream != null)
    {
      try
      {
        paramInputStream.close();
      }
      catch (IOException localIOException)
      {
      }
    }
  }

  public static void closeReader(Reader paramReader)
  {
    if (paramReader != null)
    {
      try
      {
        paramReader.close();
      }
      catch (IOException localIOException)
      {
      }
    }
  }

  public static void closeWriter(Writer paramWriter)
  {
    if (paramWriter != null)
    {
      try
      {
        paramWriter.close();
      }
      catch (IOException localIOException)
      {
      }
    }
  }

  /**
   * Flush and close are tried separately, so a failed flush still lets close run.
   */
  public static void flushAndClose(OutputStream paramOutputStream)
  {
    if (paramOutputStream != null)
    {
      try
      {
        paramOutputStream.flush();
      }
      catch (IOException localIOException1)
      {
      }
      try
      {
        paramOutputStream.close();
      }
      catch (IOException localIOException2)
      {
      }
    }
  }

  /**
   * paramFile1 is the archive and is overwritten, not appended. paramFile2 is zipped from the root
   * with an empty entry name.
   */
  public static void zipFile(File paramFile1, File paramFile2)
  {
    ZipOutputStream localZipOutputStream = null;
    try
    {
      FileOutputStream localFileOutputStream = new FileOutputStream(paramFile1, false);
      localZipOutputStream = new ZipOutputStream(localFileOutputStream);
      addToZip(localZipOutputStream, paramFile2, null, null);
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
    }
    catch (IOException localIOException)
    {
      com.xiaomi.channel.commonutils.logger.b.a("zip file failure + " + localIOException.getMessage());
    }
    finally
    {
      // Closing the zip stream writes the end of the archive. If the output could not be opened,
      // the stream is null and nothing is logged.
      flushAndClose(localZipOutputStream);
    }
  }
}
