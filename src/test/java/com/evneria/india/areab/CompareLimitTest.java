/*
 * Checks that the comparison list holds at most four variants. Each model page's compare button
 * adds one variant, and variant cards can add more. Once four are held, a further add does not
 * grow the list: the newest variant takes the fourth place, and the earlier entries keep their
 * order.
 */
package com.evneria.india.areab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.newmodel.ModelActivity;
import com.evneria.india.model.VariantExtended;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 7's compare: at most four cars are compared; a fifth takes the last place.
 */
public class CompareLimitTest extends AreaBTest {

    /**
     * Compare is pressed on three model pages in turn. The count goes 3, then 4, then stays at 4.
     */
    @Test
    public void aFifthCarReplacesTheFourth() {
        ModelActivity aura = openModelPage("zentra-aura");
        click(aura, R.id.btn_compare);
        variantCard(aura, "1.2 VX MT").findViewById(R.id.comparison_text_view).performClick();
        variantCard(aura, "1.2 VX AMT").findViewById(R.id.comparison_text_view).performClick();
        // One variant comes from the compare button and two from the variant cards, so three are
        // held.
        assertEquals(3, App.dataManager.getComparisonModels().size());
        assertEquals(View.VISIBLE, aura.findViewById(R.id.compare_button).getVisibility());

        ModelActivity pico = openModelPage("kovalt-pico");
        click(pico, R.id.btn_compare);
        assertEquals(4, App.dataManager.getComparisonModels().size());

        ModelActivity flint = openModelPage("orvik-flint");
        click(flint, R.id.btn_compare);
        List<String> keys = new ArrayList<>();
        for (VariantExtended v : App.dataManager.getComparisonModels()) {
            keys.add(v.getKey());
        }
        // The fifth add leaves the size at four. Index 0 is still the first variant added, and
        // index 3 now belongs to the newest model.
        assertEquals(4, keys.size());
        assertEquals("zentra-aura-1-2-e-mt", keys.get(0));
        assertTrue(keys.get(3).startsWith("orvik-flint-"));
        assertEquals(View.VISIBLE, flint.findViewById(R.id.compare_button).getVisibility());
    }
}
