package com.evneria.india.adapter.filters;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Holds the option title. ButterKnife fills it in the constructor.
 */
public class BodyTypeFilter$ViewHolder
  extends ViewHolder
{
  @BindView(2131362799)
  TextView title;
  
  public BodyTypeFilter$ViewHolder(View view)
  {
    super(view);
    ButterKnife.bind(this, view);
  }
}
