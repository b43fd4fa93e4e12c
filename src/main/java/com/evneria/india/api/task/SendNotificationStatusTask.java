/*
 * Reports a status for one notification to CarsApi, together with the device token, and does
 * nothing with the server's reply. run passes null as the second request argument, so only the
 * notification ID, the status and the token come from the caller.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.model.dto.SendNotificationStatusDTO;

import retrofit2.Response;

public class SendNotificationStatusTask extends ApiTask<CarsApi, SendNotificationStatusDTO> {

    private String notificationId;
    private String status;
    private String deviceToken;

    public SendNotificationStatusTask(String notificationId, String status, String deviceToken, CarsApi api)
    {
        super(api, null);
        this.notificationId = notificationId;
        this.status = status;
        this.deviceToken = deviceToken;
    }

    @Override
    public void run() {
        api.sendNotificationStatus(notificationId, null, status, deviceToken).enqueue(this);
    }

    @Override
    public void onSuccess(SendNotificationStatusDTO sendNotificationStatusDTO, Response<SendNotificationStatusDTO> response) {

    }

}
