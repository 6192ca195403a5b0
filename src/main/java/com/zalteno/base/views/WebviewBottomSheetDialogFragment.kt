/*
 * Inflates the sheet's binding, then in onViewCreated builds a WebView in code, adds it to
 * layoutWebView so that it fills it, and loads the URL that newInstance stored in the arguments.
 */
package com.zalteno.base.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.zalteno.base.extension.hide
import com.zalteno.base.extension.setOnDebouncedClickListener
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseBottomSheetDialogFragment
import com.zalteno.databinding.BottomSheetWebViewBinding

/**
 * Shows a web page in a full-height sheet; Done closes it.
 */
class WebviewBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    override val viewModel: WebViewViewModel by viewModels()

    /**
     * Assigned in onCreateView, which runs before onViewCreated and the page callback that read
     * it.
     */
    private var binding by viewLifecycle<BottomSheetWebViewBinding>()

    override val isFullHeight: Boolean
        get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textDone.setOnDebouncedClickListener { dismiss() }
        val webView = WebView(requireContext())
        webView.webViewClient = object : WebViewClient() {
            // Runs on each finished load, so after any link is followed the title shows the last
            // page loaded.
            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressBarLoading.hide()
                binding.textTitle.text = view.title
            }
        }
        binding.layoutWebView.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Without the argument, orEmpty passes an empty URL rather than null.
        webView.loadUrl(requireArguments().getString(KEY_URL).orEmpty())
    }

    companion object {
        private const val KEY_URL = "KEY_URL"

        /**
         * Stores the URL under KEY_URL so that onViewCreated can read it back, even after the
         * fragment is recreated.
         */
        fun newInstance(url: String) = WebviewBottomSheetDialogFragment().apply {
            arguments = bundleOf(KEY_URL to url)
        }
    }
}
