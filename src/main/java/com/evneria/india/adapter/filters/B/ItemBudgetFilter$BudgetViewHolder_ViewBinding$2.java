/*
 * Click listener for the second budget option. It keeps the binding and the holder, and each click
 * the base class passes through calls on3to5Click on that holder.
 */
package com.evneria.india.adapter.filters.B;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ItemBudgetFilter$BudgetViewHolder_ViewBinding$2 extends DebouncingOnClickListener {
  final ItemBudgetFilter$BudgetViewHolder_ViewBinding binding;

  final ItemBudgetFilter$BudgetViewHolder target;

  ItemBudgetFilter$BudgetViewHolder_ViewBinding$2(ItemBudgetFilter$BudgetViewHolder_ViewBinding binding,
      ItemBudgetFilter$BudgetViewHolder target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.on3to5Click();
  }
}
