/*
 * Plain holder of an image view, a text view and two strings for one row.
 */
package com.oppo.picslide;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    public ImageView mImageView;
    public String filetype;
    public TextView mtTextView;
    public String path;
}
