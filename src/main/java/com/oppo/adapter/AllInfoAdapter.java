/*
 * Backs a list view with a list of display strings, each row showing a name, a play marker and a
 * kind icon. The constructor copies the non-blank entries of an array. getView looks up each row's
 * name in a name-to-kind map ("FOLDER" or "FILE") and picks the icons from that kind, the selected
 * position and the tab index held statically by FileTabActivity. setSelectItem, setList and
 * addNewItem change what later getView calls draw.
 */
package com.oppo.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oppo.avplay.RemoteUtils;
import com.oppo.oremote.FileTabActivity;
import com.oppo.oremote.message.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllInfoAdapter extends BaseAdapter{

	private List<String> list = new ArrayList<String>();
	private Context mContext = null;
	private LayoutInflater inflater = null;
	/**
	 * Maps a row's name, as returned by RemoteUtils.splitString, to its kind string. It may be
	 * null, which getView handles as a separate case.
	 */
	private HashMap<String,String> map = new HashMap<String,String>();
	/**
	 * Row that shows the play marker. -1 matches no position, so no marker is shown until
	 * setSelectItem is called.
	 */
	private int selectItem = -1;
	
	public AllInfoAdapter(Context context,String[] playerlist,HashMap<String,String> map){		
		mContext = context;
		this.map = map;
		if(playerlist!=null)
		{
			for(int i = 0;i<playerlist.length;i++)
			{
				// Null, empty and whitespace-only entries are dropped. For {"a", " ", null} the
				// list holds just "a", so positions need not match the array's indices.
				if(playerlist[i] == null || "".equals(playerlist[i].trim()))
				{
					continue;
				}
				else
				{
					this.list.add(playerlist[i]);
				}
			}
		}
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setList(List<String> list){
		// Keeps the caller's list object itself, so later addNewItem calls also change that list.
		// A null here makes getCount return 0.
		this.list = list;
	}
	
	public int getCount() {
		return list!=null?list.size():0;
	}

	public Object getItem(int pos) {
		return this.list.get(pos);
	}

	public long getItemId(int pos) {
		return pos;
	}
	
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		// Rows are recycled. A new row inflates the layout and stores its views in a ViewHolder
		// tag, and a reused row takes them back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.all_list_layout, null);
			holder = new ViewHolder();
			holder.playerName = (TextView) convertView
					.findViewById(R.id.list_layout_text);
			holder.playIcon = (ImageView) convertView
					.findViewById(R.id.list_layout_image);
			holder.typeIcon = (ImageView) convertView
					.findViewById(R.id.list_layout_picture);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		String name = RemoteUtils.splitString(list.get(position));
		holder.playerName.setText(name);
		// Hidden first so a recycled row never keeps the marker of another position. Only the FILE
		// and null-map branches can show it again, and a FOLDER row sets the image but leaves it
		// hidden.
		holder.playIcon.setVisibility(View.INVISIBLE);
		if(map!=null)
		{
			
			if(map.containsKey(name))
			{
				String type = map.get(name);
				System.out.println(name+"-------------"+type+"+"+map.size());
													
				if(type.equals("FOLDER"))
				{
					holder.playIcon.setBackgroundResource(R.drawable.jt_img);
					holder.typeIcon.setBackgroundResource(R.drawable.pic_folder_icon);
					holder.type = 1;
				}
				else if(type.equals("FILE"))
				{
					// With selectItem 3, only the FILE row at position 3 shows the marker.
					if(position == selectItem)
					{
						holder.playIcon.setVisibility(View.VISIBLE);
						holder.playIcon.setBackgroundResource(R.drawable.labao);
					}
					else
					{
						holder.playIcon.setVisibility(View.INVISIBLE);
					}
					// icon depends on the selected tab
					switch (FileTabActivity.mTabselectId) {
					// Tab 3 clears the icon, and any tab index other than 0 to 3 falls back to the
					// music icon, as tab 0 does.
					case 0:
						holder.typeIcon.setBackgroundResource(R.drawable.pic_music_icon);
						break;
					case 1:
						holder.typeIcon.setBackgroundResource(R.drawable.pic_video_icon);
						break;
					case 2:
						holder.typeIcon.setBackgroundResource(R.drawable.pic_photo_icon);
						break;
					case 3:
						holder.typeIcon.setBackgroundDrawable(null);
						break;
					default:
						holder.typeIcon.setBackgroundResource(R.drawable.pic_music_icon);
						break;
					}
					holder.type = 2;					
				}
				
			}
			else
			{
				// A name missing from the map gets no kind icon and type 0, while the play marker
				// stays hidden from the reset above.
				Log.e("AllInfoAdapter:","map.containsKey(name) is false ! ");
				holder.typeIcon.setBackgroundDrawable(null);
				holder.type = 0;
			}
			
		}else
		{
			// Without a map every row counts as a file, and the kind icon is left as the recycled
			// row had it.
			if(position == selectItem)
			{
				holder.playIcon.setVisibility(View.VISIBLE);
				holder.playIcon.setBackgroundResource(R.drawable.labao);
			}
			else
			{
				holder.playIcon.setVisibility(View.INVISIBLE);
			}
			holder.type = 2;
		}
		return convertView;
	}
	
	public String[] getAllList(){
		// Returns a new array, so changing it does not alter the adapter's list.
		return list.toArray(new String[0]);
	}
	
	public void addNewItem(String name){
		// Appends without notifying the list view, so visible rows change only after the caller
		// calls notifyDataSetChanged.
		list.add(name);		
	}
}
