/*
 * Observer that shows the recommended cars: when the Resource has status 0, it puts a new
 * DealerSimilarCarsAdapter over the Resource's List on the fragment's RecyclerView.
 */
package com.evneria.india.fragment.uc.dealer.info;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.evneria.india.util.Resource;

import java.util.List;

import unnamed.DealerSimilarCarsAdapter;

final class DealerInfoFragment$2
  implements Observer
{
  final DealerInfoFragment fragment;
  
  DealerInfoFragment$2(DealerInfoFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onChanged(@Nullable Object value)
  {
    value = (Resource)value;
    if (((Resource)value).getStatus() == 0)
    {
      value = (List)((Resource)value).getData();
      // Each accepted update replaces the adapter instead of changing the old adapter's data.
      fragment.recyclerView.setAdapter(new DealerSimilarCarsAdapter(fragment, (List)value));
    }
  }
}
