/*
 * Plain holder for an audio file's tag fields as strings, plus its picture bytes and their length.
 */
package com.oppo.avplay;

public class MusicIdInfo {

	/**
	 * 音频文件基本信息
	 */
	public String	  	   year;
	public String	  	   track;
	public String	  	   genre;
	public String	  	   comment;
	public String	  	   author;
	public String	  	   album;
	public String	  	   title;
	
	/**
	 * 音频文件图片信息
	 */
	public byte[]	pictureData;
	public int		pictureLength;
}
