/*
 * Injection hook for BaseBottomSheetDialogFragment, implemented by the FragmentC component.
 */
package com.zalteno.base.fragment;

public interface BaseBottomSheetDialogFragment_GeneratedInjector {
  void injectBaseBottomSheetDialogFragment(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment);
}
