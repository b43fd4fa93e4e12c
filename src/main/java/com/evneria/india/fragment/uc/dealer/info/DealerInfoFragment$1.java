/*
 * Observer that fills the dealer-info views from a Resource holding a User, and stores the user's
 * phone for the fragment's dialer click handler.
 */
package com.evneria.india.fragment.uc.dealer.info;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.evneria.india.model.uc.User;
import com.evneria.india.util.Resource;

final class DealerInfoFragment$1
  implements Observer
{
  final DealerInfoFragment fragment;
  
  DealerInfoFragment$1(DealerInfoFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onChanged(@Nullable Object value)
  {
    value = (Resource)value;
    // Any other status leaves the views and phoneNumber untouched, so phoneNumber keeps its empty
    // default.
    if (((Resource)value).getStatus() == 0)
    {
      value = (User)((Resource)value).getData();
      fragment.tvDealerName.setText(((User)value).getCompanyName());
      fragment.tvAddress.setText(((User)value).getAddress());
      fragment.tvNumber.setText(((User)value).getPhone());
      // First and last name are joined by one space, e.g. "A" and "B" show as "A B".
      fragment.tvName.setText(((User)value).getFirstName() + " " + ((User)value).getLastName());
      fragment.phoneNumber = ((User)value).getPhone();
    }
  }
}
