/*
 * Holds one MediaStore image row's id, date taken, bucket name, file path and orientation in
 * degrees, stored as given with no checks; only the file path can be read back, through
 * getFilePath.
 */
package com.ixdalia.picartadapter;

import java.util.Date;

/**
 * One image row from MediaStore, as PicartPhotoAsyncLoader reads it.
 */
public class PicartPhotoItem {
    private int id;
    private Date dateTaken;
    private String bucketName;
    private String filePath;
    private int orientationDegree;

    public PicartPhotoItem(int id, Date dateTaken, String bucketName, String filePath, int orientationDegree) {
        this.id = id;
        this.dateTaken = dateTaken;
        this.bucketName = bucketName;
        this.filePath = filePath;
        this.orientationDegree = orientationDegree;
    }

    public String getFilePath() {
        return filePath;
    }
}
