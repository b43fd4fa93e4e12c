// Stand-in for PanoramaGL (not served on Maven Central): the panorama camera; only its zoom factor is kept.
package com.panoramagl;

public class PLCamera {

    private float zoomFactor = 1f;

    public void setZoomFactor(float zoomFactor) {
        this.zoomFactor = zoomFactor;
    }

    float getZoomFactor() {
        return zoomFactor;
    }
}
