/*
 * Supplies rows for a single-choice list: each row shows one name from the given array, and the
 * row whose position equals the stored checked index gets a check-mark background. getView
 * inflates the row layout once per new row, caches its two views in a ViewHolder tag and reuses
 * them when a row is recycled. setCheckList only changes the checked index, so callers must then
 * ask the list to redraw.
 */
package com.oppo.picslide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oppo.oremote.message.R;

public class SetModeAdapter extends BaseAdapter {
    /**
     * Position of the row drawn as checked; any value outside 0..count-1 leaves every row
     * unchecked.
     */
    private int checkList = 0;
    private Context mContext = null;
    private String[] mModeName = null;
    private LayoutInflater mLayoutInflater = null;

    public SetModeAdapter(Context mContext, String[] ModeName, int ckList) {
        this.mContext = mContext;
        this.mModeName = ModeName;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        checkList = ckList;
    }

    public int getCount() {
        // Rows map one-to-one to the names array, so a null array would make this throw.
        return mModeName.length;
    }

    public Object getItem(int position) {
        return mModeName[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.picture_set_item,
                    null);
            viewHolder.title = (TextView) convertView
                    .findViewById(R.id.list_priority_value);
            viewHolder.cBox = (ImageView) convertView
                    .findViewById(R.id.list_priority_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(mModeName[position]);
        viewHolder.cBox.setEnabled(false);
        // Only the selected row shows the check mark
        if (checkList == position) {
            viewHolder.cBox.setBackgroundResource(R.drawable.ps_setting_checked_pressed);
        } else {
            // A recycled row may still carry the mark from another position, so the mark is
            // cleared here rather than left as it was.
            viewHolder.cBox.setBackgroundDrawable(null);
        }
        return convertView;
    }

    public final class ViewHolder {
        public TextView title;
        public ImageView cBox;
    }

    /**
     * Only stores the index; the list keeps the old mark until notifyDataSetChanged is called, as
     * the activity does after each click.
     */
    public void setCheckList(int psotion) {
        checkList = psotion;
        return;
    }
}
