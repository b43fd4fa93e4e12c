/*
 * Inflates the thank-you layout and closes itself when its OK button is tapped;
 * BaseDialogFragment.show adds it under the tag returned here.
 */
package com.evneria.india.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evneria.india.R;

/**
 * Shown after the seller contact form is sent: thanks the user and says the seller will call.
 */
public class ThankYouDialogFragment extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_thank_you, container, false);
        Button okButton = (Button) view.findViewById(R.id.thank_you_ok_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public String getFragmentTag() {
        // The tag comes from the class's simple name, so renaming the class changes the tag.
        return ThankYouDialogFragment.class.getSimpleName();
    }
}
