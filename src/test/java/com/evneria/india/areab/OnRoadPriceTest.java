package com.evneria.india.areab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.activity.newmodel.ModelActivity;
import com.evneria.india.activity.newmodel.OnRoadPriceActivity;
import com.evneria.india.activity.newmodel.OnRoadPriceDialogActivity;
import com.evneria.india.fragment.dialog.EmiCalcDialogFragment;
import com.evneria.india.model.enums.PurchasePeriodEnum;
import com.evneria.india.util.Utils;
import com.evneria.stubserver.StubLead;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;

/**
 * Job 10: the on-road price of a variant in a city, asked for from the model page.
 */
public class OnRoadPriceTest extends AreaBTest {

    @Test
    public void priceBreakupForTheChosenCityAndVariant() {
        OnRoadPriceDialogActivity form = openForm();
        fillIn(form, "9876543210");
        pickCity(form, "Pun");

        OnRoadPriceActivity prices = follow(OnRoadPriceActivity.class);
        idleUntil("the prices", () -> prices.findViewById(R.id.price_panel).getVisibility() == View.VISIBLE);
        // The first variant the form shows, 4.89 lakh, with Pune's price factor of 1.01 gives 493890 ex-showroom.
        assertEquals(prices.getString(R.string.price, Utils.getPriceString(prices, 493890, false)),
                text(prices, R.id.exShowRoomPriceTextView));
        assertEquals(View.VISIBLE, prices.findViewById(R.id.onRoadPriceWrapper).getVisibility());
        assertEquals(View.VISIBLE, prices.findViewById(R.id.emi_info_panel).getVisibility());

        StubLead lead = server.getLeads("NewCarRequestDto").get(0);
        assertEquals("zentra-aura-1-2-e-mt", lead.get("variantKey"));
        assertEquals("pune", lead.get("cityPath"));
        assertEquals("1month", lead.get("purchaseDate"));
        assertEquals("9876543210", lead.get("phone"));

        // The EMI of this price: the dialog keeps to the variant and the city's price.
        click(prices, R.id.calculate_emi_button);
        View emi = dialog(prices, EmiCalcDialogFragment.class).getView();
        assertEquals("1.2 E MT", text(emi, R.id.dialog_emi_calc_variant_text_view));
        assertEquals(View.VISIBLE, emi.findViewById(R.id.dialog_emi_calc_done_button).getVisibility());
        emi.findViewById(R.id.dialog_emi_calc_done_button).performClick();
        settle();

        // Within the hour the same request is a plain price look-up (gop/), not a second lead.
        click(form, R.id.get_price);
        OnRoadPriceActivity again = follow(OnRoadPriceActivity.class);
        idleUntil("the prices again", () -> again.findViewById(R.id.price_panel).getVisibility() == View.VISIBLE);
        assertEquals(text(prices, R.id.onRoadPriceTextView), text(again, R.id.onRoadPriceTextView));
        assertEquals(1, server.getLeads("NewCarRequestDto").size());
    }

    @Test
    public void invalidPhoneShowsItsError() {
        OnRoadPriceDialogActivity form = openForm();
        fillIn(form, "12345");
        click(form, R.id.get_price);

        assertEquals(form.getString(R.string.text_validate_phone_error),
                ((MaterialEditText) form.findViewById(R.id.phone)).getError().toString());
        assertTrue(server.getLeads("NewCarRequestDto").isEmpty());
    }

    private static OnRoadPriceDialogActivity openForm() {
        ModelActivity page = openModelPage("zentra-aura");
        click(page, R.id.check_on_road_price_btn);
        OnRoadPriceDialogActivity form = follow(OnRoadPriceDialogActivity.class);
        idleUntil("the cities", () -> form.findViewById(R.id.main_container).getVisibility() == View.VISIBLE);
        return form;
    }

    private static void fillIn(OnRoadPriceDialogActivity form, String phone) {
        View root = form.getWindow().getDecorView();
        type(root, R.id.name, "Asha Rao");
        type(root, R.id.email, "asha@example.com");
        type(root, R.id.phone, phone);
        // The variant the form shows is kept; picking the period puts its text in the field.
        type(root, R.id.period_spinner, form.getString(PurchasePeriodEnum.ONE_MONTH.getNameRes()));
        settle();
    }

    /** Types the start of a city and taps the hint the server gives for it. */
    private static void pickCity(OnRoadPriceDialogActivity form, String start) {
        AutoCompleteTextView location = form.findViewById(R.id.avLocation);
        location.requestFocus();
        location.setText(start);
        ListAdapter hints = location.getAdapter();
        idleUntil("the city hints", () -> hints.getCount() > 0);
        hints.getView(0, null, new FrameLayout(form)).performClick();
        settle();
    }
}
