/*
 * Path, file type and index range for a disk listing; RequestThread replies with DISK_INFO plus
 * counts, and echoes the path as lastPath.
 */
package com.oppo.message;

public class SelectDiskMessage extends OppoMessage {

    public String path = null;
    public int fileType = -1;
    public int startIndex = -1;
    public int endIndex = -1;

    public void setMessage(String path, int fileType, int startIndex, int endIndex) {
        this.path = path;
        this.fileType = fileType;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
