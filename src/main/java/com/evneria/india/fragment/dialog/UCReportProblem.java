package com.evneria.india.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.util.AnalyticsManager;

/**
 * Lets the user report what is wrong with the used car on screen (the one App.dataManager holds
 * as last clicked). The chosen reason is sent as an analytics event with the car's guid.
 */
public class UCReportProblem extends BaseDialogFragment {

    private RadioGroup reasonsGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_uc_report_problem, container, false);
        reasonsGroup = (RadioGroup) view.findViewById(R.id.rg_report_reasons);
        Button reportButton = (Button) view.findViewById(R.id.btn_report);
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReportClicked();
            }
        });
        return view;
    }

    /**
     * Nothing is sent until a reason is chosen.
     */
    void onReportClicked() {
        RadioButton reason = (RadioButton) reasonsGroup.findViewById(reasonsGroup.getCheckedRadioButtonId());
        if (reason == null) {
            Toast.makeText(activity, R.string.error_select_report_reason, Toast.LENGTH_SHORT).show();
            return;
        }
        ClassifiedItem item = App.dataManager.getClassifiedItem1();
        AnalyticsManager.getInstance().sendEvent("Used Cars Model Detail Screen", "Report Problem",
                reason.getText() + (item != null ? " " + item.getGuid() : ""));
        Toast.makeText(activity, R.string.report_problem_thanks, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public String getFragmentTag() {
        return "UCReport";
    }
}
