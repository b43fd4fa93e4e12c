package com.evneria.india.util;

import android.text.TextUtils;

import com.evneria.india.App;
import com.evneria.india.R;

import timber.log.Timber;

/**
 * Utility class for common static media functions (e.g. obtaining video/image URLs).
 */
public class MediaUtil {

    /**
     * Base for sound and small thumbnail URLs (the site_media_url setting). The partial path is
     * appended with no separator added.
     */
    public static String getSoundUrl(String soundURL) {
        return App.getContext().getString(R.string.site_media_url) + soundURL;
    }

    /**
     * Parse out the youtube video id from a full youtube URL
     *
     * @param youtubeUrl Full youtube URL (e.g. https://www.youtube.com/watch?v=m3uPM2FbXwU)
     * @return The ID for the youtube video (e.g. m3uPM2FbXwU)
     */
    public static String getYoutubeVideoId(String youtubeUrl) {
        String video_id = "";
        if (youtubeUrl != null && !TextUtils.isEmpty(youtubeUrl)) {
            try {
                // Only the text after the last "=" is kept, so the v parameter must come last in
                // the query.
                if (youtubeUrl.lastIndexOf("=") != -1) {
                    video_id = youtubeUrl.substring(youtubeUrl.lastIndexOf("=") + 1);
                } else {
                    // youtu.be URLs dont have "=" delimiters
                    video_id = youtubeUrl.substring(youtubeUrl.lastIndexOf("youtu.be/") + 9);
                }
            } catch (IndexOutOfBoundsException e) {
                Timber.e("Failed to parse videoId from URL: " + e.getMessage());
            }
        } else {
            Timber.e("Empty URL received");
        }
        return video_id;
    }

    public static String getSmallThumbImageUrl(String partialUrl) {
        return App.getContext().getString(R.string.site_media_url) + partialUrl;
    }

    public static String getImageUrl(String partialUrl) {
        return App.getContext().getString(R.string.image_cdn_url) + partialUrl;
    }

    /**
     * Returns the filepath for the "-400" variant of an image
     * @param imagePath Partial filepath for the image (e.g. 9784adad-2929-4cb9-8109-c0676fc561e7.png)
     * @return whole file path (e.g. 9784adad-2929-4cb9-8109-c0676fc561e7-400.png)
     */
    public static String getImagePathResLow(String imagePath) {
        return insertBeforeExtension(imagePath, "-400");
    }

    /**
     * Returns the filepath for the "-700" variant of an image
     * @param imagePath Partial filepath for the image (e.g. 9784adad-2929-4cb9-8109-c0676fc561e7.png)
     * @return whole file path (e.g. 9784adad-2929-4cb9-8109-c0676fc561e7-700.png)
     */
    public static String getImagePathResAverage(String imagePath) {
        return insertBeforeExtension(imagePath, "-700");
    }

    /**
     * Returns the filepath for the "-1024x768" variant of an image
     * @param imagePath Partial filepath for the image (e.g. 9784adad-2929-4cb9-8109-c0676fc561e7.png)
     * @return whole file path (e.g. 9784adad-2929-4cb9-8109-c0676fc561e7-1024x768.png)
     */
    public static String getImagePathResHigh(String imagePath) {
        return insertBeforeExtension(imagePath, "-1024x768");
    }

    /**
     * Inserts a string before the file extension (and the dot) on a filepath.
     * @param path filepath with a three-letter extension
     * @param toInsert text to insert
     * @return path.png + "toInsert" --> path + "toInsert" + .png
     */
    private static String insertBeforeExtension(String path, String toInsert) {
        // Both null and "" give "".
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Assumes a four-character extension including the dot, e.g. "a.png" with "-400" gives
        // "a-400.png". Paths shorter than four characters throw StringIndexOutOfBoundsException.
        return new StringBuilder(path).insert(path.length() - 4, toInsert).toString();
    }

}
