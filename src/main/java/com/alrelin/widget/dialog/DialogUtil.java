/*
 * Static helpers that build platform AlertDialogs and ProgressDialogs and show them at once. Each
 * int-id overload turns its resource ids into strings, mapping ids of zero or less to "", and
 * passes them to the String overload. The one- and two-button and progress helpers catch any
 * Throwable, print it and return null. showCustomDialog also returns null when it fails. The date
 * and number picker helpers catch nothing. Custom dialogs take their icon, title and body from a
 * DialogAdapter, and the picker variants add a single button taken from the adapter.
 */
package com.alrelin.widget.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;

@SuppressLint("NewApi")
public class DialogUtil {

    // One button dialog.
    public static Dialog showOneButtonDialog(Context context, int titleId, int messageId, int buttonId, OnClickListener click) {
        Dialog alertDialog = null;
        // Example: a titleId of 0 skips getString and gives an empty title.
        alertDialog = showOneButtonDialog(context, (titleId <= 0) ? "" : context.getString(titleId),
                (messageId <= 0) ? "" : context.getString(messageId), (buttonId <= 0) ? "" : context.getString(buttonId), click);
        return alertDialog;
    }

    public static Dialog showOneButtonDialog(Context context, String title, String message, String buttonText, OnClickListener click) {
        Dialog alertDialog = null;
        try {
            Builder builder = new Builder(context);
            // The dialog is created first and then configured. setButton adds the positive button,
            // whose callback receives BUTTON_POSITIVE as which.
            alertDialog = builder.create();
            ((AlertDialog) alertDialog).setIcon(android.R.drawable.ic_dialog_info);
            alertDialog.setTitle(title);
            ((AlertDialog) alertDialog).setMessage(message);
            ((AlertDialog) alertDialog).setButton(buttonText, click);
            alertDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
        return alertDialog;
    }

    // Two button dialog.
    public static Dialog showTwoButtonDialog(Context context, int titleId, int messageId, int button1Id, int button2Id, OnClickListener click) {
        Dialog alertDialog = null;
        alertDialog = showTwoButtonDialog(context, (titleId <= 0) ? "" : context.getString(titleId), (messageId <= 0) ? ""
                        : context.getString(messageId), (button1Id <= 0) ? "" : context.getString(button1Id),
                (button2Id <= 0) ? "" : context.getString(button2Id), click);
        return alertDialog;
    }

    public static Dialog showTwoButtonDialog(Context context, String title, String message, String button1Text, String button2Text,
                                             OnClickListener click) {
        Dialog alertDialog = null;
        try {
            Builder builder = new Builder(context);
            alertDialog = builder.create();
            ((AlertDialog) alertDialog).setIcon(android.R.drawable.ic_dialog_info);
            alertDialog.setTitle(title);
            ((AlertDialog) alertDialog).setMessage(message);
            ((AlertDialog) alertDialog).setButton(button1Text, click);
            ((AlertDialog) alertDialog).setButton2(button2Text, click);
            alertDialog.show();

        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
        return alertDialog;
    }

    // Progress dialog.
    public static Dialog showProgressDialog(Context context, int titleId, int messageId, OnCancelListener cancelListener) {
        Dialog progressDialog = null;
        progressDialog = showProgressDialog(context, (titleId <= 0) ? "" : context.getString(titleId),
                (messageId <= 0) ? "" : context.getString(messageId), cancelListener);
        return progressDialog;
    }

    public static Dialog showProgressDialog(Context context, String title, String message, OnCancelListener cancelListener) {
        Dialog progressDialog = null;
        try {
            ProgressDialog dialog = new ProgressDialog(context);
            // The title is set only when non-empty, while the message is set even when it is
            // empty.
            if (title != null && title.length() > 0) {
                dialog.setTitle(title);
            }
            dialog.setMessage(message);
            // The listener runs when the user cancels the progress dialog, for example with the
            // back key.
            dialog.setOnCancelListener(cancelListener);
            progressDialog = dialog;
            progressDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
        return progressDialog;
    }

    public static AlertDialog.Builder getCustomDialogBuilder(Context context, DialogAdapter pickerDialogAdapter) {
        Builder builder = new Builder(context);
        // The adapter's getters run in this order: icon, title, body. For the date picker,
        // getBodyView builds fresh views on every call.
        builder.setIcon(pickerDialogAdapter.getIcon());
        builder.setTitle(pickerDialogAdapter.getTitle());
        builder.setView(pickerDialogAdapter.getBodyView(context));
        return builder;
    }

    public static Dialog showCustomDialog(Context context, DialogAdapter pickerDialogAdapter) {
        Dialog pickerDialog = null;
        try {
            AlertDialog.Builder builder = getCustomDialogBuilder(context, pickerDialogAdapter);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            pickerDialog = alertDialog;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return pickerDialog;
    }

    public static Dialog showDatePickerDialog(Context context, DatePickerDialogAdapter pickerDialogAdapter) {
        AlertDialog.Builder builder = getCustomDialogBuilder(context, pickerDialogAdapter);
        AlertDialog alertDialog = builder.create();
        // Adds one positive button whose label and listener come from the adapter. Exceptions here
        // propagate to the caller.
        alertDialog.setButton(pickerDialogAdapter.getButton(), pickerDialogAdapter.getListener());
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Works like showDatePickerDialog. The adapter type must also implement DialogAdapter so that
     * getCustomDialogBuilder accepts it.
     */
    public static Dialog showNumberPickerDialog(Context context, PersonChooseDialogAdapter pickerDialogAdapter) {
        AlertDialog.Builder builder = getCustomDialogBuilder(context, pickerDialogAdapter);
        AlertDialog alertDialog = builder.create();
        alertDialog.setButton(pickerDialogAdapter.getButton(), pickerDialogAdapter.getListener());
        alertDialog.show();
        return alertDialog;
    }

}
