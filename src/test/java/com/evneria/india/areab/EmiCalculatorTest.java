package com.evneria.india.areab;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.SeekBar;

import com.evneria.india.R;
import com.evneria.india.activity.newmodel.ModelActivity;
import com.evneria.india.fragment.dialog.EmiCalcDialogFragment;

import org.junit.Test;

/**
 * Job 11: the EMI calculator of the model page, with both of its formulas.
 */
public class EmiCalculatorTest extends AreaBTest {

    @Test
    public void emiAndTotalCostFollowTheInputs() {
        ModelActivity page = openModelPage("zentra-aura");
        click(page, R.id.calculate_emi_btn);
        View dialog = dialog(page, EmiCalcDialogFragment.class).getView();

        // It opens on the cheapest variant (4.89 lakh): 90% of it as loan, 60 months at 9.7%,
        // paid in advance: 440100 (1 + r)^59 / ((1 + r)^59 (1 + 12 / 0.097) - 12 / 0.097), r = 0.097 / 12.
        assertEquals("60 months", text(dialog, R.id.dialog_emi_calc_month_value_text_view));
        assertEquals("9.7 %", text(dialog, R.id.dialog_emi_calc_rate_value_text_view));
        assertEquals("EMI: ₹ 9212", text(dialog, R.id.dialog_emi_calc_emi_amount_text_view));

        // Reducing balance: P r (1 + r)^n / ((1 + r)^n - 1), rounded up.
        dialog.findViewById(R.id.dialog_emi_calc_radio_reducing_balance).performClick();
        assertEquals("EMI: ₹ 9286", text(dialog, R.id.dialog_emi_calc_emi_amount_text_view));

        // 4 lakh at 10% over 60 months; 89000 paid down.
        ((SeekBar) dialog.findViewById(R.id.dialog_emi_calc_loan_seekbar)).setProgress(400000);
        ((SeekBar) dialog.findViewById(R.id.dialog_emi_calc_rate_seekbar)).setProgress(50);
        assertEquals("10.0 %", text(dialog, R.id.dialog_emi_calc_rate_value_text_view));
        assertEquals("EMI: ₹ 8499", text(dialog, R.id.dialog_emi_calc_emi_amount_text_view));
        // 60 x 8499 + 89000 = 598940.
        assertEquals("₹ 5.99 Lakh", text(dialog, R.id.dialog_emi_calc_total_cost_text_view));

        // No months, no EMI.
        ((SeekBar) dialog.findViewById(R.id.dialog_emi_calc_months_seekbar)).setProgress(0);
        assertEquals("EMI: ₹ 0", text(dialog, R.id.dialog_emi_calc_emi_amount_text_view));
    }
}
