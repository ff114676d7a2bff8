/*
 * Holds one player row's views and its connection flag so a recycled row skips lookups.
 */
package com.oppo.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PlayerViewHolder {

	public ImageView playerState;
	public ProgressBar playerBar;
	public TextView playerName;
	public ImageView playIcon;
	public boolean isconnected;
}
