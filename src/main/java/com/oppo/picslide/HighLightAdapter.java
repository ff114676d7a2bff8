/*
 * Supplies list rows built from ResultAO entries, each shown as text with blue-coloured ranges
 * plus a folder icon for folder entries. getView inflates a row only when no recycled view is
 * given and otherwise reads the cached views back from the row's tag. Each item's parallel start
 * and end arrays choose which character ranges are coloured.
 */
package com.oppo.picslide;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oppo.oremote.message.R;

import java.util.ArrayList;

public class HighLightAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<ResultAO> mList;
    private LayoutInflater mInflater;
    private ViewHolder holder;

    public HighLightAdapter(Context c, ArrayList<ResultAO> mlist, int fileType) {
        mContext = c;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The list is kept by reference, so the adapter reflects whatever the caller later puts in
        // it.
        mList = mlist;
    }

    @Override
    public int getCount() {

        return mList.size();
    }

    @Override
    public Object getItem(int position) {

        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            // A new row is inflated only here, and its child views are cached in a ViewHolder
            // stored as the tag so recycled rows skip findViewById.
            convertView = (RelativeLayout) mInflater.inflate(R.layout.all_list_layout, null);

            holder = new ViewHolder();

            holder.mtTextView = (TextView) convertView.findViewById(R.id.list_layout_text);

            holder.mImageView = (ImageView) convertView.findViewById(R.id.list_layout_image);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        String result = mList.get(position).result;

        // The start and end arrays are parallel, and end must be at least as long as start. For
        // result "photo.jpg" with start {0} and end {5}, only "photo" is coloured.
        int count = mList.get(position).start.length;

        SpannableStringBuilder style = new SpannableStringBuilder(result);

        for (int i = 0; i < count; i++) {

            style.setSpan(new ForegroundColorSpan(Color.BLUE), mList.get(position).start[i], mList.get(position).end[i], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }

        String folderFileType = mList.get(position).fileType;

        // The comparison ignores case. The else branch clears the image because a recycled row may
        // still show an earlier folder icon.
        if ("FOLDER".equalsIgnoreCase(folderFileType)) {

            holder.mImageView.setImageResource(R.drawable.jt_img);

        } else {
            holder.mImageView.setImageDrawable(null);
        }

        // Path and type are stored on the holder, which is the row's tag, so code holding the row
        // view can read them back.
        holder.path = mList.get(position).filePath;

        holder.filetype = folderFileType;

        holder.mtTextView.setText(style);


        return convertView;

    }

}
