/*
 * Links ResetPwdActivity's view fields to views found by id in the given source, and sends clicks
 * on the reset button to the activity's onClick. The constructor fills every field at once, and
 * unbind clears them and the listener. Because target is nulled on the first unbind, a second call
 * throws.
 */
package com.privetia.tsinghuaeclass.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.widgets.EyeClearEditText;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  /**
   * Kept so that unbind can take the click listener off the button.
   */
  private View resetPasswordView;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target, View source) {
    this.target = target;

    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", EyeClearEditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirm_password_edit_text, "field 'confirmPasswordEditText'", EyeClearEditText.class);
    View view;
    // One lookup serves both the field and the click handler; the description names both, for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.reset_password_button, "field 'resetPasswordButton' and method 'onClick'");
    target.resetPasswordButton = Utils.castView(view, R.id.reset_password_button, "field 'resetPasswordButton'", Button.class);
    resetPasswordView = view;
    // The debouncing listener drops clicks that come too soon after one just handled, so a double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.oldPasswordEditText = Utils.findRequiredViewAsType(source, R.id.old_password_edit_text, "field 'oldPasswordEditText'", EyeClearEditText.class);
    target.oldPasswordContent = Utils.findRequiredViewAsType(source, R.id.old_password_content, "field 'oldPasswordContent'", LinearLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEditText = null;
    target.confirmPasswordEditText = null;
    target.resetPasswordButton = null;
    target.oldPasswordEditText = null;
    target.oldPasswordContent = null;
    target.main = null;

    // The listener holds the activity through target, so it is removed as well as the field
    // references.
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
  }
}
