/*
 * Contract for requesting the details of one video by its string id.
 */
package com.evneria.india.interfaces;

public interface VideoDetailsInterface {
    void requestVideoDetails(String video_id);
}
