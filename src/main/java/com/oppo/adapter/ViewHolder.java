/*
 * Caches one row's views and its kind for reuse by AllInfoAdapter's getView.
 */
package com.oppo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder{
	public TextView playerName;
	public ImageView playState;
	public ImageView playIcon;
	public ImageView typeIcon;
	public int type;//1-folder;2-file
}
