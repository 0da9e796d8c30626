/*
 * Builds an indeterminate progress dialog with the given message without showing it, so the caller
 * must call show.
 */
package me.garsavio.Common.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class DialogFactory {
  public static ProgressDialog createProgressDialog(Context paramContext, String paramString, DialogInterface.OnCancelListener paramOnCancelListener) {
    ProgressDialog progressDialog = new ProgressDialog(paramContext);
    progressDialog.setMessage(paramString);
    progressDialog.setIndeterminate(true);
    // A cancel listener makes the dialog cancelable and receives the cancel. With null the user
    // cannot cancel it, so the caller must dismiss it.
    if (paramOnCancelListener != null)
    {
      progressDialog.setCancelable(true);
      progressDialog.setOnCancelListener(paramOnCancelListener);
      return progressDialog;
    }
    progressDialog.setCancelable(false);
	return progressDialog;
  }
}
