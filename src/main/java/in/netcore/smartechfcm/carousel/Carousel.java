package in.netcore.smartechfcm.carousel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import in.netcore.smartechfcm.Prefs;
import in.netcore.smartechfcm.StateListener;

/**
 * Builds the notification of a carousel push. The first item's image is the big picture and a tap
 * opens the first item's deep link; every item also gets an action that opens its own deep link.
 * Taps go to StateListener with the same extras as a plain push, so opens are reported the same way.
 */
public class Carousel {

    private final Context context;
    private final List<CarouselItem> items = new ArrayList<>();
    private int smallIcon;
    private int largeIcon;
    private String contentTitle;
    private String contentText;
    private String bigContentTitle;
    private String bigContentText;
    private String deeplink;

    private Carousel(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Carousel with(Context context) {
        return new Carousel(context);
    }

    /**
     * Starts a new carousel, dropping any items and texts set before.
     */
    public Carousel beginTransaction() {
        items.clear();
        smallIcon = 0;
        largeIcon = 0;
        contentTitle = null;
        contentText = null;
        bigContentTitle = null;
        bigContentText = null;
        deeplink = null;
        return this;
    }

    public Carousel setSmallIcon(int resourceId) {
        smallIcon = resourceId;
        return this;
    }

    public Carousel setLargeIcon(int resourceId) {
        largeIcon = resourceId;
        return this;
    }

    public Carousel setContentTitle(String title) {
        contentTitle = title;
        return this;
    }

    public Carousel setContentText(String text) {
        contentText = text;
        return this;
    }

    public Carousel setBigContentTitle(String title) {
        bigContentTitle = title;
        return this;
    }

    public Carousel setBigContentText(String text) {
        bigContentText = text;
        return this;
    }

    public Carousel setDeeplink(String deeplink) {
        this.deeplink = deeplink;
        return this;
    }

    public Carousel addCarouselItem(CarouselItem item) {
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    /**
     * Shows the notification. Downloads the first item's image on the calling thread, so it must not
     * run on the main thread. Nothing is shown for a carousel without items.
     */
    public void buildCarousel(String trid) {
        if (items.isEmpty()) {
            return;
        }
        int notificationId = (int) (Math.random() * (Integer.MAX_VALUE / 16)) + 1;
        CarouselItem first = items.get(0);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(Prefs.NC_CHANNEL_ID, Prefs.NC_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(Prefs.NC_CHANNEL_DESCRIPTION);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, Prefs.NC_CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setContentIntent(tapIntent(trid, itemDeeplink(first), null, notificationId, 0));

        Bitmap large = largeIcon == 0 ? null : BitmapFactory.decodeResource(context.getResources(), largeIcon);
        if (large != null) {
            builder.setLargeIcon(large);
        }

        Bitmap picture = download(first.getPhotoUrl());
        if (picture != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(picture)
                    .setBigContentTitle(bigContentTitle)
                    .setSummaryText(TextUtils.isEmpty(first.getDescription()) ? bigContentText : first.getDescription()));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle()
                    .setBigContentTitle(bigContentTitle)
                    .bigText(bigContentText));
        }

        for (int i = 0; i < items.size(); i++) {
            CarouselItem item = items.get(i);
            String label = TextUtils.isEmpty(item.getTitle()) ? String.valueOf(i + 1) : item.getTitle();
            builder.addAction(0, label, tapIntent(trid, itemDeeplink(item), label, notificationId, i + 1));
        }

        notificationManager.notify(notificationId, builder.build());
    }

    private String itemDeeplink(CarouselItem item) {
        return TextUtils.isEmpty(item.getDeeplink()) ? (deeplink == null ? "" : deeplink) : item.getDeeplink();
    }

    /**
     * slot 0 is the tap on the notification, slot n the action of item n; each gets its own request
     * code so that FLAG_UPDATE_CURRENT keeps the extras of the others.
     */
    private PendingIntent tapIntent(String trid, String link, String action, int notificationId, int slot) {
        Bundle extras = new Bundle();
        extras.putString(Prefs.NC_DEEP_LINK, link);
        extras.putString(Prefs.NC_TR_ID, trid);
        if (action != null) {
            // StateListener cancels the notification for taps that carry an action.
            extras.putString(Prefs.NC_ACTION, action);
            extras.putInt(Prefs.NC_PUSH_ID, notificationId);
        }
        Intent intent = new Intent(context, StateListener.class);
        intent.setAction(Prefs.NOTIFICATION_STATE_ACTION);
        intent.putExtras(extras);
        return PendingIntent.getBroadcast(context, notificationId * 16 + slot, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static Bitmap download(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        try {
            InputStream in = (InputStream) new URL(imageUrl).getContent();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
