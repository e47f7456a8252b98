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
   * Writes a file or directory tree into the stream under entryName, with null
   * treated as "". An IOException is logged, never thrown.
   */
  public static void addToZip(ZipOutputStream zipOut, File file, String entryName, FileFilter filter)
  {
    String prefix = "";
    if (entryName == null)
      entryName = "";
    FileInputStream input = null;
    try
    {
      if (file.isDirectory())
      {
        File[] files;
        if (filter != null)
          files = file.listFiles(filter);
        else
          files = file.listFiles();
        zipOut.putNextEntry(new ZipEntry(entryName + File.separator));
        // At the root the prefix stays empty, so children get "a.txt" rather than "/a.txt"; with
        // entryName "logs" a child gets "logs/a.txt".
        if (!TextUtils.isEmpty(entryName))
          prefix = entryName + File.separator;
        if (files != null)
        {
          // These recursive calls pass a null filter, so the given filter limits only this level's
          // listing.
          for (int i = 0; i < files.length; i++)
            addToZip(zipOut, files[i], prefix + files[i].getName(), null);
        }
        // A second pass over the entries accepted by b that the first pass skipped, which does pass
        // the filter down.
        File[] subDirs = file.listFiles(new b());
        if (subDirs != null)
        {
          int j = subDirs.length;
          for (int k = 0; k < j; k++)
          {
            File subDir = subDirs[k];
            if (filter != null && !filter.accept(subDir))
              addToZip(zipOut, subDir, prefix + subDir.getName(), filter);
          }
        }
      }
      else
      {
        ZipEntry entry;
        if (!TextUtils.isEmpty(entryName))
        {
          entry = new ZipEntry(entryName);
        }
        else
        {
          // unnamed entries get a timestamp-based name
          Date now = new Date();
          // The name is the current millisecond count plus ".txt".
          entry = new ZipEntry(String.valueOf(now.getTime()) + ".txt");
        }
        zipOut.putNextEntry(entry);
        input = new FileInputStream(file);
        byte[] buffer = new byte[1024];
        while (true)
        {
          int count = input.read(buffer);
          if (count == -1)
            break;
          // Write only count bytes, since the last read can fill just part of the buffer.
          zipOut.write(buffer, 0, count);
        }
      }
    }
    catch (IOException e)
    {
      com.xiaomi.channel.commonutils.logger.b.c("zipFiction failed with exception:" + e.toString());
    }
    finally
    {
      // Only the input file is closed; the zip stream stays open for the caller.
      closeQuietly(input);
    }
  }

  public static void closeQuietly(InputStream input)
  {
    if (input != null)
    {
      try
      {
        input.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  public static void closeReader(Reader reader)
  {
    if (reader != null)
    {
      try
      {
        reader.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  public static void closeWriter(Writer writer)
  {
    if (writer != null)
    {
      try
      {
        writer.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  /**
   * Flush and close are tried separately, so a failed flush still lets close run.
   */
  public static void flushAndClose(OutputStream output)
  {
    if (output != null)
    {
      try
      {
        output.flush();
      }
      catch (IOException e)
      {
      }
      try
      {
        output.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  /**
   * archive is overwritten, not appended. source is zipped from the root
   * with an empty entry name.
   */
  public static void zipFile(File archive, File source)
  {
    ZipOutputStream zipOut = null;
    try
    {
      FileOutputStream fileOut = new FileOutputStream(archive, false);
      zipOut = new ZipOutputStream(fileOut);
      addToZip(zipOut, source, null, null);
    }
    catch (FileNotFoundException e)
    {
    }
    catch (IOException e)
    {
      com.xiaomi.channel.commonutils.logger.b.a("zip file failure + " + e.getMessage());
    }
    finally
    {
      // Closing the zip stream writes the end of the archive. If the output could not be opened,
      // the stream is null and nothing is logged.
      flushAndClose(zipOut);
    }
  }
}
