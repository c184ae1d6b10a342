/*
 * A mutable, serializable record of one scanned media file: its path, media type, size in bytes,
 * last-modified time and a selection flag that the grid toggles.
 */
package app.scanimage;

import java.io.Serializable;

public final class DirectoryInfoBean implements Serializable
{
    public  String path = "";
    public  int pathType;/* 0图片，1视频 */
    public  long fileSize;
    public  boolean isSelect;
    /**
     * LocationSourcesUtils.createInfo sets this from File.lastModified, so it holds epoch
     * milliseconds.
     */
    public  long createTime;

    @Override
    public String toString() {
        return "DirectoryInfoBean(" +
                "path='" + path + '\'' +
                ", pathType=" + pathType +
                ", fileSize=" + fileSize +
                ", isSelect=" + isSelect +
                ", createTime='" + createTime +
                "')";
    }
}
