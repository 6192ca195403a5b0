/*
 * Injection hook for AlertDialogFragment, implemented by the FragmentC component.
 */
package com.zalteno.base.fragment;

public interface AlertDialogFragment_GeneratedInjector {
  void injectAlertDialogFragment(AlertDialogFragment alertDialogFragment);
}
