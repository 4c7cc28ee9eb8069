/*
 * Exposes the WebView of the web_view_fragment layout to its screen; WebViewFragmentBindingImpl
 * finds the view by id and binds it.
 */
package uk.co.elnero.android.core_android.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The web page screen: a full-size WebView.
 */
public abstract class WebViewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected WebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
