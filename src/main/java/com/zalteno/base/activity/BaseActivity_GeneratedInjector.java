/*
 * Declares the single hook that fills a BaseActivity's injected members.
 */
package com.zalteno.base.activity;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
