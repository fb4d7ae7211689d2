// Stand-in for GalleryFinal's photo model, whose changed copy no registry serves.
package cn.finalteam.galleryfinal.model;

/**
 * One local photo.
 */
public class PhotoInfo {

    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
