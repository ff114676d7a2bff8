package com.oppo.avplay;

import android.content.Context;

import com.oppo.picslide.SetModeAdapter;

import java.util.ArrayList;

/**
 * Single-choice list of subtitle or audio track options: one SetModeAdapter row per option name,
 * the row at the selected position checked.
 */
public class ModeSetAdapter extends SetModeAdapter {

	public ModeSetAdapter(Context context, ArrayList<RemoteUtils.VideoSetOptions> options, int selectPos) {
		super(context, getNames(options), selectPos);
	}

	private static String[] getNames(ArrayList<RemoteUtils.VideoSetOptions> options) {
		String[] names = new String[options.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = options.get(i).optionsName;
		}
		return names;
	}

	/**
	 * Callers call notifyDataSetChanged afterwards.
	 */
	public void setSelectPos(int pos) {
		setCheckList(pos);
	}
}
