/*
 * Screen for changing or resetting the password, chosen by the "isEditPwd" extra. initData reads
 * the extras before the user can act. initView ties the keyboard Done action and the layout
 * listener to the views. Both the button and Done run submitPassword, which validates the fields
 * and then calls the injected presenter. The presenter answers through the PasswordView callbacks,
 * and onPasswordChanged blanks the stored password and returns to login.
 */
package com.privetia.tsinghuaeclass.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.SpUtil;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.component.ResetPwdComponentImpl;
import com.privetia.tsinghuaeclass.di.factory.FriendPresenterModule;
import com.privetia.tsinghuaeclass.data.PasswordView;
import com.privetia.tsinghuaeclass.di.presenterfactory.PasswordPresenter;
import com.privetia.tsinghuaeclass.utils.PasswordUtils;
import com.privetia.tsinghuaeclass.widgets.EyeClearEditText;
import com.orhanobut.logger.Logger;

/**
 * 修改登录密码页面
 */
public class ResetPwdActivity extends BaseActivity<PasswordPresenter> implements PasswordView {
    /**
     * Root layout that moveAboveKeyboard scrolls so the submit button stays visible.
     */
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.old_password_edit_text)
    EyeClearEditText oldPasswordEditText;
    @BindView(R.id.old_password_content)
    LinearLayout oldPasswordContent;
    @BindView(R.id.password_edit_text)
    EyeClearEditText passwordEditText;
    @BindView(R.id.confirm_password_edit_text)
    EyeClearEditText confirmPasswordEditText;
    @BindView(R.id.reset_password_button)
    Button resetPasswordButton;

    /**
     * 是否为修改密码
     */
    private boolean isEditMode;
    // 当前旧密码
    private String oldPassword;
    /**
     * Set by validatePasswords and read right after by submitPassword, so it only holds the new
     * password once validation has run.
     */
    private String confirmPassword;

    /**
     * Only read from the "needClean" extra; start() never sets it, so it is false for screens
     * opened through start().
     */
    private boolean needClean;
    private String phoneNum;

    /**
     * 监听软键盘弹出，必要时上移布局
     */
    private void moveAboveKeyboard() {
        // The listener fires on every global layout pass, so the scroll is worked out again after
        // each keyboard show or hide.
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                //监听main高度变化
                Rect r = new Rect();
                //获取可见区域
                main.getWindowVisibleDisplayFrame(r);
                //获取主布局在屏幕中的位置
                int[] point = new int[2];
                main.getLocationInWindow(point);
                //主布局底部距离屏幕顶端距离
                int maxY = point[1] + main.getHeight();
                //黑边高度
                int y = maxY - r.bottom;
                // y is how far main's bottom reaches below the visible frame; with main ending at
                // 2200 and r.bottom at 1400, y is 800.
                Logger.d("布局高度" + main.getHeight());
                Logger.d("键盘高度" + y);
                Logger.d("可见区域底部" + r.bottom);
                // A hidden strip over 100 px counts as the keyboard being open; a smaller one
                // resets the scroll, so leftovers do not stay shifted.
                if (y > 100) {//出现黑边
                    int[] point1 = new int[2];
                    resetPasswordButton.getLocationInWindow(point1);
                    Logger.d("登录按钮位置" + point1[1]);
                    //如果按钮底部超出可视区域底部，则layout向上移动
                    if ((point1[1] + resetPasswordButton.getHeight()) > r.bottom) {
                        // Scrolls just enough to show the button plus a 15 dp margin: a top of
                        // 1500, height 120, margin 45 px and r.bottom 1400 give 1500 + 120 + 45 −
                        // 1400 = 265.
                        int slidingHeight = (point1[1] + resetPasswordButton.getHeight())
                                + ToastUtils.dp2px(15.0F) - r.bottom;
                        main.scrollTo(0, slidingHeight);
                        Logger.d("滑动高度" + slidingHeight);
                    }
                } else {
                    //恢复原始状态
                    main.scrollTo(0, 0);
                }

            }
        });
    }

    /**
     * 完成密码输入
     *
     * @return 是否完成密码输入
     */
    private boolean validatePasswords() {
        // Checks run in a fixed order: the new password rule first, then the confirm field length,
        // then spaces, then equality; only the first failure is shown.
        String password = passwordEditText.getText().toString();
        confirmPassword = confirmPasswordEditText.getText().toString();
        String result;
        if (!PasswordUtils.isValidPassword(password)) {
            result = "请输入8-20位密码含有数字、大小写字母、特殊字符(!@#$%^&*)的密码";
        } else if (Validator.isValidLength(confirmPassword)) {
            if (password.contains(" ") || confirmPassword.contains(" ")) {
                result = "密码中不能包含空格符";
            } else if (TextUtils.equals(password, confirmPassword)) {
                // Only exit with true; every other branch falls through to the toast and returns
                // false.
                return true;
            } else {
                result = "两次密码不一致";
            }
        } else {
            result = "请确认新密码";
        }
        ToastUtils.showToast(result);
        return false;
    }

    /**
     * 提交密码，根据情况调用不同的接口
     */
    private void submitPassword() {
        // Edit mode also needs the old password and calls updatePassword; reset mode sends the
        // phone number from the extras with resetPassword.
        if (isEditMode) {
            oldPassword = oldPasswordEditText.getText().toString();
            if (Validator.isValidLength(oldPassword)) {
                if (validatePasswords()) {
                    // confirmPassword is sent here; validatePasswords has just made sure it
                    // matches the new password.
                    presenter.updatePassword(oldPassword, confirmPassword);
                }
            } else {
                ToastUtils.showToast("请输入6-16位密码");
            }
        } else {
            if (validatePasswords()) {
                presenter.resetPassword(phoneNum, confirmPassword);
            }
        }
    }

    /**
     * The extra keys here must match those read in initData, or the screen falls back to reset
     * mode with a null phone number.
     */
    public static void start(Context context, String phoneNum, boolean isEditPwd) {
        Intent starter = new Intent(context, ResetPwdActivity.class);
        starter.putExtra("PhoneNum", phoneNum);
        starter.putExtra("isEditPwd", isEditPwd);
        context.startActivity(starter);
    }

    /**
     * Only dismisses the dialog opened by showLoading.
     */
    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /////////////
    //  覆写父类方法   //
    /////////////

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    protected void initView() {
        // Pressing Done on the confirm field submits just as the button does.
        confirmPasswordEditText.getMyEdie().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitPassword(); // 提交密码
                }
                // Returning false does not consume the action, so the default handling of Done
                // still runs after the submit.
                return false;
            }

        });
        moveAboveKeyboard();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Missing extras default to false, which puts the screen in reset mode.
            isEditMode = getIntent().getBooleanExtra("isEditPwd", false);
            needClean = getIntent().getBooleanExtra("needClean", false);
            phoneNum = getIntent().getStringExtra("PhoneNum");
        }
        if (isEditMode) {
            toolBar.setTitleText("修改密码");
            resetPasswordButton.setText("确认提交");
            oldPasswordContent.setVisibility(View.VISIBLE);
        } else {
            toolBar.setTitleText("重置密码");
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Building the component and calling inject sets the presenter field; submitPassword would
        // hit a null presenter if this had not run.
        ResetPwdComponentImpl.ResetPwdComponentBuilder builder = ResetPwdComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(new FriendPresenterModule(this));
        builder.build().inject(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @OnClick(R.id.reset_password_button)
    public void onClick() {
        submitPassword();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and only when the starting intent asked for it.
        if (needClean) {
            SpUtil.clear(MyApplication.getInstance());// 清空缓存
        }
    }

    @Override
    public void onPasswordChanged() {
        // The stored password under "appInfo" is blanked before going back to login, so the old
        // value is not reused.
        SpUtil.putToFile("appInfo", ToastUtils.getContext(), "password", "");
        LoginActivity.backToLogin(this);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }


}
