/*
 * Forwards a view click to the binding that made this listener, passing the source id fixed at
 * construction.
 */
package lib.page.core;

import android.view.View;

/**
 * The click listener the binding classes attach for an onClick expression. One binding may hold
 * several of them; each carries the source id the binding gave it, so that a single
 * _internalCallbackOnClick can tell which view was clicked.
 */
public final class CallbackListener implements View.OnClickListener {
  final ClickCallback mListener;

  /**
   * Stays the same for the listener's life; the binding picks the expression by this number.
   */
  final int mSourceId;

  public CallbackListener(ClickCallback listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
  }

  /**
   * Implemented by a binding Impl: runs the expression bound to the click of view sourceId.
   */
  public interface ClickCallback {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
  }
}
