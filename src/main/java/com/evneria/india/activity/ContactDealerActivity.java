/*
 * Opens on a dealer contact form and switches to a dealer info screen when onDealerInfoFetched is
 * called. getIntent packs the dealer name, car name, classified id, guid and pid as string extras
 * under the keys declared here.
 */
package com.evneria.india.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evneria.india.R;
import com.evneria.india.fragment.uc.dealer.DealerContactForm;
import com.evneria.india.fragment.uc.dealer.info.DealerInfoFragment;

public class ContactDealerActivity extends BaseActivity {

  public static final String DEALER_NAME = "evneria:dealer:name";
  public static final String CAR_NAME = "evneria:car:name";
  public static final String CLASSIFIED_ID = "evneria:car:guid";
  public static final String GUID = "evneria:guid";
  public static final String PID = "evneria:pid";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_container_full);
    // Adding the form only on a fresh start keeps recreation from stacking a second copy over the
    // restored fragment.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragment_container, new DealerContactForm())
          .commit();
    }
  }

  /**
   * Replace swaps the form for the info screen without adding a back stack entry, so back leaves
   * the activity instead of returning to the form.
   */
  public void onDealerInfoFetched() {
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragment_container, new DealerInfoFragment())
        .commit();
  }

  /**
   * Any argument may be null; it is stored as given under its key.
   */
  public static Intent getIntent(Context context, String dealerName, String carName,
      String classifiedId, String guid, String pid) {
    Intent intent = new Intent(context, ContactDealerActivity.class);
    intent.putExtra(DEALER_NAME, dealerName);
    intent.putExtra(CAR_NAME, carName);
    intent.putExtra(CLASSIFIED_ID, classifiedId);
    intent.putExtra(GUID, guid);
    intent.putExtra(PID, pid);
    return intent;
  }
}
