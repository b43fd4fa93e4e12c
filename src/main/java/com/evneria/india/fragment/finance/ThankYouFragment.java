/*
 * Shows a thank-you screen whose message, analytics screen name and contact phone number come from
 * the arguments that getInstance builds. onCreateView inflates and fills the layout once and
 * reports the screen name to AnalyticsManager; later calls only rebind to the view it kept.
 * onClick either dials the stored phone number or logs an event and returns to the main screen.
 */
package com.evneria.india.fragment.finance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;

public class ThankYouFragment
  extends BaseFragment
{
  private View rootView;
  @BindView(R.id.home_page)
  public TextView mHomePageButton;
  @BindView(R.id.message)
  public TextView mMessageView;
  @BindView(R.id.query_phone)
  public TextView mPhoneView;
  @BindView(R.id.thankyou_message)
  public TextView mThankuMessage;
  private String phoneNumber;
  private String screenName;
  
  public ThankYouFragment() {}
  
  /**
   * A null message is stored as an empty string, so the message view never gets null, while
   * screenName and phoneNumber are stored as given. For example, getInstance(null, s, p) puts ""
   * under "message".
   */
  public static Fragment getInstance(String message, String screenName, String phoneNumber)
  {
    Bundle bundle = new Bundle();
    if (message == null) {
      message = "";
    }
    bundle.putString("message", message);
    bundle.putString("thank_you_screen_name", screenName);
    bundle.putString("query_phone_no", phoneNumber);
    Fragment fragment = new ThankYouFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
  
  /**
   * Needs the arguments set by getInstance and views that are already bound. It also caches
   * phoneNumber, which onClick later dials.
   */
  private void populateViews()
  {
    phoneNumber = getArguments().getString("query_phone_no");
    mPhoneView.setText(phoneNumber);
    String text = getString(R.string.hello_user, App.dataManager.getUser().getName());
    mThankuMessage.setText(text);
    text = getArguments().getString("message");
    mMessageView.setText(text);
  }
  
  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    // The inflated view is kept and reused when the fragment view is recreated
    if (rootView == null)
    {
      rootView = inflater.inflate(R.layout.fragment_thank_you, container, false);
      ButterKnife.bind(this, rootView);
      // Texts are set only on first inflation and persist because the same rootView instance is
      // returned later.
      populateViews();
      screenName = getArguments().getString("thank_you_screen_name");
      AnalyticsManager.getInstance().sendScreenName(screenName);
      return rootView;
    }
    // Rebinding points the @BindView fields at the kept view again; this path sends no screen-name
    // report.
    ButterKnife.bind(this, rootView);
    return rootView;
  }
  
  @OnClick({R.id.home_page, R.id.query_phone})
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.query_phone: 
      Navigator.navigateToDialer(getActivity(), phoneNumber);
      return;
    case R.id.home_page: 
      AnalyticsManager.getInstance().sendEvent(screenName, "ToHomepage", "click", 7);
      Navigator.navigateToMainScreen(getActivity(), 0);
      return;
    default: 
      return;
    }
  }
  
  @Override
  public void onResume()
  {
    // screenName was read from the arguments in the first onCreateView, which Android runs before
    // onResume.
    AnalyticsManager.getInstance().updateScreenName(screenName);
    super.onResume();
  }
}
