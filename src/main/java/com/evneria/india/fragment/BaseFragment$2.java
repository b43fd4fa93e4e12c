/*
 * Runnable that BaseFragment posts with a delay; when it runs, it removes this exact sticky event
 * instance from the app event bus, leaving other events untouched.
 */
package com.evneria.india.fragment;

import com.evneria.india.App;
import com.evneria.india.event.BaseEvent;

final class BaseFragment$2 implements Runnable {
  final BaseFragment fragment;

  final BaseEvent event;

  BaseFragment$2(BaseFragment fragment, BaseEvent event) {
    this.fragment = fragment;
    this.event = event;
  }

  @Override
  public final void run() {
    App.eventBus.removeStickyEvent(event);
  }
}
