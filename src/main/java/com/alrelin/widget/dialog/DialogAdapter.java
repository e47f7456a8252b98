/*
 * Supplies the icon, title and body view that DialogUtil.getCustomDialogBuilder places into an
 * AlertDialog.
 */
package com.alrelin.widget.dialog;

import android.content.Context;
import android.view.View;

public interface DialogAdapter {

    public int getIcon();

    public String getTitle();

    public View getBodyView(Context context);
}
