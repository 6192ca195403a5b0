/*
 * Injection hook for BaseDialogFragment, implemented by the FragmentC component.
 */
package com.zalteno.base.fragment;

public interface BaseDialogFragment_GeneratedInjector {
  void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment);
}
