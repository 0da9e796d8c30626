/*
 * Builds paths under a hidden folder on external storage, with separate image, audio and data
 * directories. Each directory string ends in a slash, so callers append a bare file name. The
 * helpers create the directory with mkdirs before they return a file inside it.
 */
package me.garsavio.Common.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class StoragePaths {
  private static final String basePath = null;

  public static File getImageFile(String paramString) {
    String imageDir = getImageDir();
    new File(imageDir).mkdirs();
    // Returns a File object only; the file itself is not created.
    return new File(imageDir + paramString);
  }

  public static String getAudioDir() {
    return Environment.getExternalStorageDirectory().getAbsolutePath() + "/.QDHealth/audio/";
  }

  public static File getDataFile(String paramString) {
    String dataDir = getDataDir();
    new File(dataDir).mkdirs();
    return new File(dataDir + paramString);
  }

  public static String getImageDir() {
    return Environment.getExternalStorageDirectory().getAbsolutePath() + "/.QDHealth/image/";
  }
  
  public static String getDataDir() {
    return Environment.getExternalStorageDirectory().getAbsolutePath() + "/.QDHealth/data/";
  }

  public static File createAudioTempFile()
    throws IOException
  {
    String string = StoragePaths.getAudioDir();
    File file = new File(string);
    file.mkdirs();
    // createTempFile puts a unique part between prefix and suffix and creates the empty file. It
    // throws IOException if the directory cannot be used.
    return File.createTempFile("audio_", ".3gp", file);
  }

  public static File createImageTempFile() throws IOException
  {
    String localName = StoragePaths.getImageDir();
    File localFile = new File(localName);
    localFile.mkdirs();
    return File.createTempFile("image_", ".jpg", localFile);
  }
}
