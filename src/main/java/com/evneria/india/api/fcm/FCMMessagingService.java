/*
 * A Firebase messaging service whose message handler is empty, so incoming push messages are
 * received and then ignored.
 */
package com.evneria.india.api.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // disabled
    }

}
