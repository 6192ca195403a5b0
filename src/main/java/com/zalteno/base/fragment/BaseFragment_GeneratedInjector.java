/*
 * Injection hook for BaseFragment, implemented by the FragmentC component.
 */
package com.zalteno.base.fragment;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
