/*
 * Runnable that BaseFragment posts with a delay; when it runs, it removes the sticky event of the
 * given class from the app event bus.
 */
package com.evneria.india.fragment;

import com.evneria.india.App;

final class BaseFragment$1 implements Runnable {
  final BaseFragment fragment;

  final Class eventClass;

  BaseFragment$1(BaseFragment fragment, Class eventClass) {
    this.fragment = fragment;
    this.eventClass = eventClass;
  }

  @Override
  public final void run() {
    App.eventBus.removeStickyEvent(eventClass);
  }
}
