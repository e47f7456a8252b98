/*
 * Holds the user and club views of one list row, package-private, for adapters in this package to
 * fill.
 */
package com.alrelin.ui.adapter.sport;

import android.widget.TextView;

import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

class AdapterViewHolder {
    CircleImageView userLogo;
    TextView username ;
    TextView userNo;
    TextView getWin;
    NetImageView clubLogo;
    TextView clubTitle;
    TextView userMingci;
}
