/*
 * Returns a directory that is excluded from backup. When zzq.zzamb() is true, this is the
 * context's own no-backup directory. Otherwise it is a no_backup folder under the app's data
 * directory, created if missing, or null if it cannot be created.
 */
package com.google.android.gms.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

public final class zzv
{
  private static synchronized File a(File paramFile)
  {
    if (!paramFile.exists()) {
      // The second exists check covers the folder appearing between the two calls, in which case
      // mkdirs returns false even though the directory exists.
      if ((!paramFile.mkdirs()) && (!paramFile.exists()))
      {
        String str1 = String.valueOf(paramFile.getPath());
        if (str1.length() != 0) {
          "Unable to create no-backup dir ".concat(str1);
        } else {
          new String("Unable to create no-backup dir ");
        }
        return null;
      }
    }
    return paramFile;
  }
  
  @TargetApi(21)
  public static File getNoBackupFilesDir(Context paramContext)
  {
    if (zzq.zzamb()) {
      return paramContext.getNoBackupFilesDir();
    }
    ApplicationInfo applicationInfo = paramContext.getApplicationInfo();
    return a(new File(applicationInfo.dataDir, "no_backup"));
  }
}
