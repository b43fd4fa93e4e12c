/*
 * Checks the variant page reached two ways: a tap on a variant card of a model page, and a
 * newcars/model/<model>/<variant> link. For the link, the test waits for the model's variants
 * before following ModelVariantActivity. The specifications form a grouped RecyclerView whose row
 * count grows when a group header is tapped.
 */
package com.evneria.india.areab;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.newmodel.ModelActivity;
import com.evneria.india.activity.newmodel.ModelVariantActivity;

import org.junit.Test;

/**
 * Job 8: a variant card on the model page opens the variant page, whose specifications open by
 * group.
 */
public class VariantPageTest extends AreaBTest {

    @Test
    public void variantCardOpensTheVariantPage() {
        ModelActivity page = openModelPage("zentra-aura");
        tap(variantCard(page, "1.2 E MT").findViewById(R.id.title_text_view));

        ModelVariantActivity variant = follow(ModelVariantActivity.class);
        settle();
        assertEquals("Aura 1.2 E MT", ((TextView) variant.findViewById(R.id.car_title_text_view)).getText().toString());
        RecyclerView specs = variant.findViewById(R.id.variant_details_recycler_view);
        // With every group collapsed the list holds 13 rows: the summary row at 0, then the group
        // headers.
        assertEquals(13, count(specs));
        assertEquals("Petrol", ((TextView) row(specs, 0).findViewById(R.id.fuel_type_text_view)).getText().toString());
        assertEquals("82 bhp", ((TextView) row(specs, 0).findViewById(R.id.power_text_view)).getText().toString());

        // Engine is the eighth group: a tap lists its five figures below it.
        tap(row(specs, 8).findViewById(R.id.group_header_text));
        // The 13 rows plus the engine's five items give 18; the items go in right after their
        // header, so row 9 is the first of them, Fuel Type.
        assertEquals(18, count(specs));
        assertEquals("Fuel Type", ((TextView) row(specs, 9).findViewById(R.id.item_header)).getText().toString());
        assertEquals("Petrol", ((TextView) row(specs, 9).findViewById(R.id.item_value)).getText().toString());
    }

    @Test
    public void variantLinkOpensTheVariantPage() {
        startMainFromLink("newcars/model/zentra-aura/zentra-aura-1-2-vx-amt");
        follow(ModelActivity.class);
        // The wait lets the model screen receive its variants before ModelVariantActivity is
        // looked for.
        idleUntil("the variants", () -> !App.dataManager.getModelVariants().isEmpty());

        ModelVariantActivity variant = follow(ModelVariantActivity.class);
        assertEquals("Aura 1.2 VX AMT", text(variant, R.id.car_title_text_view));
    }
}
