/*
 * Holds one search match: the matched text, its path, the last path segment, and parallel arrays
 * of start and end offsets.
 */
package com.oppo.picslide;

public class ResultAO {
    
    /** 结果 */
    public String result;

	/** 文件路径 */
	public String filePath;

	/** 关键字在结果中的起始坐标 */
	public int[] start;

	/** 关键字在结果中的终止坐标 */
	public int[] end;

	/** 文件类型 */
	public String fileType;

	public ResultAO(int size) {
		start = new int[size];
		end = new int[size];
	}
}
