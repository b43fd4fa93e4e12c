// Stand-in for PanoramaGL (not served on Maven Central): a spherical (2:1) panorama, holding its image and camera.
package com.panoramagl;

public class PLSpherical2Panorama {

    private final PLCamera camera = new PLCamera();
    private PLImage image;
    private Runnable onChange;

    public PLCamera getCamera() {
        return camera;
    }

    public void setImage(PLImage image) {
        this.image = image;
        if (onChange != null) {
            onChange.run();
        }
    }

    PLImage getImage() {
        return image;
    }

    void setOnChangeListener(Runnable onChange) {
        this.onChange = onChange;
    }
}
