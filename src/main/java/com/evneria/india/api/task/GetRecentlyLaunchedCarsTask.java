/*
 * Fetches recently launched cars, passing a cutoff date computed three months back, and publishes
 * them as a sticky RecentlyLaunchedCarsEvent. Success carries a null message; failure carries null
 * docs and the error message.
 */
package com.evneria.india.api.task;

import com.evneria.india.api.request.CarsApi;
import com.evneria.india.event.RecentlyLaunchedCarsEvent;
import com.evneria.india.model.dto.CarSearchDto;
import com.evneria.india.util.DateHelper;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import retrofit2.Response;

public class GetRecentlyLaunchedCarsTask extends ApiTask<CarsApi, CarSearchDto> {

    public GetRecentlyLaunchedCarsTask(CarsApi api) {
        super(api);
    }

    // date three months before today
    private static String cutoffDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.roll changes only the named field and never carries into larger ones, so a step
        // across the year boundary needs the explicit year roll. From April (index 3) on, rolling
        // back three months stays in the same year, for example index 5 becomes 2. For January to
        // March the month is rolled forward nine instead, for example index 1 becomes 10, and the
        // year is rolled back by one.
        if(calendar.get(Calendar.MONTH) >= Calendar.APRIL)
            calendar.roll(Calendar.MONTH, -3);
        else {
            calendar.roll(Calendar.MONTH, 9);
            calendar.roll(Calendar.YEAR, -1);
        }
        // The cutoff is recomputed on every run and formatted by DateHelper.getYearMonthDay from
        // the calendar's milliseconds.
        return DateHelper.getYearMonthDay(calendar.getTimeInMillis());
    }

    @Override
    public void run() {
        api.getRecentlyLaunchedCars(300, "normal", cutoffDate(), 0).enqueue(this);
    }

    @Override
    public void onSuccess(CarSearchDto carSearchDto, Response<CarSearchDto> response) {
        EventBus.getDefault().postSticky(new RecentlyLaunchedCarsEvent(carSearchDto.getResponse().getDocs(), null));
    }

    @Override
    protected void onFailureMessage(String message) {
        EventBus.getDefault().postSticky(new RecentlyLaunchedCarsEvent(null, message));
    }
}
