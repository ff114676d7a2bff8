/*
 * Searches a list of paths for a query inside each path's second-to-last segment. It returns one
 * ResultAO for each matching path, holding every non-overlapping match offset, or null when
 * nothing matches. Case handling comes from a static flag shared by every caller; when the flag is
 * false, both sides are lower-cased.
 */
package com.oppo.picslide;

import java.util.ArrayList;

public class SearchTools {
	/*是否区分大小写*/
	private static boolean isCaseSensitivity = false;

	/**
	 * 是否区分英文字符大小写
	 */
	public static void setLetterCaseSensitivity(boolean b) {
		isCaseSensitivity = b;
	}

	/**
	 * 在字符串中搜索目标字符串
	 */
	public static ArrayList<ResultAO> findTargetString(String[] targetArray,
			CharSequence selection) {
		ArrayList<ResultAO> resultList = new ArrayList<ResultAO>();
		String selecter = selection.toString();
		// 获取目标字符串文件夹和文件名
		String[] filePath = targetArray; // 相对路径
		String[] fileName = new String[filePath.length]; // 文件夹
		String[] fileType = new String[filePath.length]; // 文件名
		for (int i = 0; i < filePath.length; i++) {
			if (filePath[i] != null) {
				// For "music/photos/a.jpg" the split gives fileName "photos" and fileType "a.jpg";
				// a path without "/" leaves both null and is skipped.
				String s[] = filePath[i].split("/");
				if (s != null && s.length > 1) {
					// 最后一段是文件名
					fileType[i] = s[s.length - 1];
					// 然后是文件夹
					fileName[i] = s[s.length - 2];
				}
			}
		}
		int count = 0;
		for (int i = 0, size = fileName.length; i < size; i++) {
			if (fileName[i] == null) {
				continue;
			}
			String newString;
			if (isCaseSensitivity) {
				newString = fileName[i];
			} else {
				// 转小写进行查找
				newString = fileName[i].toLowerCase();
				selecter = selecter.toLowerCase();
			}

			// Counts non-overlapping matches. For example "aaa" searched for "aa" counts 1. An
			// empty query matches nothing.
			while (selecter.length() > 0 && newString.contains(selecter)) {
				int start = newString.indexOf(selecter);
				newString = newString.substring(start + selecter.length());
				count++;
			}
			// 将搜索结果添加到结果对象当中
			if (count > 0) {
				// A second pass on a fresh copy records the offsets, and lastindex maps each cut
				// substring back to the full text. For "abab" and "ab": the first match gives 0 to
				// 2, then the remainder "ab" matches at 0, giving 2 to 4.
				newString = isCaseSensitivity ? fileName[i] : fileName[i].toLowerCase();
				ResultAO ra = new ResultAO(count);
				ra.result = fileName[i];
				ra.filePath = filePath[i];
				ra.fileType = fileType[i];
				int lastindex = 0;
				for (int j = 0; j < count; j++) {
					if (newString.contains(selecter)) {
						int start = newString.indexOf(selecter);
						ra.start[j] = start + lastindex;
						ra.end[j] = ra.start[j] + selecter.length();
						newString = newString.substring(start
								+ selecter.length());
						lastindex = ra.end[j];
					}
				}
				resultList.add(ra);
				count = 0;
			}
		}
		// Callers get null, not an empty list, when nothing matched.
		if (resultList.size() <= 0) {
			resultList = null;
		}
		return resultList;
	}

}
