/*
 * Works in two phases. doInBackground writes the file and records savedFile, or null on failure.
 * onPostExecute runs on the UI thread, reads savedFile to notify the gallery activity and show a
 * matching snackbar, and starts a media scan only on success. The scanner field is read from
 * inside its own callbacks, so it must be assigned before connect is called.
 */
package unnamed;

import com.evneria.india.R;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.evneria.india.App;
import com.evneria.india.activity.GalleryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the bitmap as a JPEG file in an "Evneria" folder on external storage, then asks the
 * media scanner to index it.
 */
public final class SaveImageTask extends AsyncTask<Void, Void, Void> {

    MediaScannerConnection scanner;
    File savedFile;
    private File directory;
    private Bitmap bitmap;
    private String fileName;
    final GalleryActivity activity;

    public SaveImageTask(GalleryActivity activity, Bitmap bitmap, String fileName) {
        super();
        this.activity = activity;
        this.bitmap = bitmap;
        this.fileName = fileName;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        directory = new File(Environment.getExternalStorageDirectory().getPath() + "/Evneria/");
        try {
            // The result of mkdirs is not checked; a failure surfaces when the file is created or
            // opened.
            directory.mkdirs();
            savedFile = new File(directory, fileName);
            savedFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(savedFile);
            // JPEG quality is 85 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
            fos.close();
        }
        catch (IOException e) {
            e.printStackTrace();
            // A null savedFile is the failure signal that onPostExecute checks.
            savedFile = null;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void s) {
        super.onPostExecute(s);

        // Called before the outcome check, so the activity is notified whether or not the save
        // worked.
        GalleryActivity.onImageSaved(activity);
        if (savedFile == null) {
            activity.showSnackbar(activity.getString(R.string.image_save_failed));
            return;
        }
        activity.showSnackbar(activity.getString(R.string.image_saved));
        // Let the media scanner index the saved file so it shows up in galleries
        scanner = new MediaScannerConnection(App.getContext(), new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                // Scanning waits for the connection. A null MIME type lets the scanner infer it
                // from the file extension.
                scanner.scanFile(savedFile.getPath(), null);
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                // The connection serves this single scan, so it is closed once that scan
                // completes.
                scanner.disconnect();
            }
        });
        scanner.connect();
    }
}
