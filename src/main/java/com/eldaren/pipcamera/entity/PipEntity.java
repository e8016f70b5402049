/*
 * Carries a frame's placement and its image sources. isFromSdCard tells which set of fields is
 * filled: only the downloaded-frame constructor sets it to true. A built-in frame leaves the
 * strings null, and a downloaded frame leaves both resource ids at 0.
 */
package com.eldaren.pipcamera.entity;

/**
 * One picture-in-picture frame: a shade drawn over the picture and a mask, opaque where the photo
 * shows through, placed at (dx, dy). A built-in frame names its images by resource id; a frame
 * downloaded from the material library names its files in the files folder of its id.
 */
public class PipEntity {
    public String id;
    public int dx;
    public int dy;
    public String iconUrl;
    public String maskUrl;
    public String shadeUrl;
    public boolean isFromSdCard;
    public int shadeId;
    public int maskId;

    /**
     * A downloaded frame.
     */
    public PipEntity(int dx, int dy, String iconUrl, String maskUrl, String shadeUrl, String id) {
        this.dx = dx;
        this.dy = dy;
        this.iconUrl = iconUrl;
        this.maskUrl = maskUrl;
        this.shadeUrl = shadeUrl;
        this.id = id;
        this.isFromSdCard = true;
    }

    /**
     * A built-in frame.
     */
    public PipEntity(int dx, int dy, int shadeId, int maskId) {
        this.dx = dx;
        this.dy = dy;
        this.shadeId = shadeId;
        this.maskId = maskId;
    }
}
