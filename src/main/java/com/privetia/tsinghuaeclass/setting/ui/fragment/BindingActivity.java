/*
 * Lets the user edit one bound account value and save it through UserInfoPresenter. initView reads
 * the binding type and the current value from the launching Intent, fills the edit box and titles
 * the toolbar. It also wires the toolbar's right button to validate the text and call
 * updateUserInfo. When the presenter reports success through showUpdatedValue, the activity hands
 * the new text back to its caller, with the binding type as the result code, and closes.
 */
package com.privetia.tsinghuaeclass.setting.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.component.BindingComponentImpl;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.di.factory.QueryModule;
import com.privetia.tsinghuaeclass.setting.contract.UserInfoView;
import com.privetia.tsinghuaeclass.setting.presenter.UserInfoPresenter;

public class BindingActivity extends BaseActivity<UserInfoPresenter> implements UserInfoView {

    @BindView(R.id.et_text)
    EditText etText;

    private String content;
    private int bindingType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_info;
    }

    @Override
    protected void initView() {
        toolBar.setRightButtonVisible(true);
        toolBar.setRightBtnText("保存");
        if (getIntent() != null) {
            // Defaults to -1 when the extra is absent; the key spelling "bingdingType" is the same
            // one SettingFragment.gotoBinding writes.
            bindingType = getIntent().getIntExtra("bingdingType", -1);
            content = getIntent().getStringExtra("Content");
        }
        etText.setText(content);
        // Puts the cursor after the prefilled text, so content must be a non-null string by this
        // point.
        etText.setSelection(content.length());
        // The title uses the enum constant at position bindingType, so the type has to be a valid
        // index into BindingType.values().
        toolBar.setTitleText(String.format("绑定%s", EnumValues.BindingType.values()[bindingType].name()));
        toolBar.setRightBtnAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = etText.getText().toString();
                // Whitespace-only input counts as empty and gets a toast, but the untrimmed text
                // is what is sent.
                if (TextUtils.isEmpty(text.trim())) {
                    ToastUtils.showToast("修改内容不能为空");
                    return;
                }
                // Phone input is sent only if Validator.checkPhone accepts it, and the return
                // skips the WeChat branch; the type goes out as its decimal string, e.g. 1 becomes
                // "1".
                if (bindingType == EnumValues.BindingType.手机号码.value && Validator.checkPhone(text)) {
                    presenter.updateUserInfo(text, String.valueOf(bindingType));
                    return;
                }
                // WeChat input must pass Validator.isWeChatAccount; if neither branch matches, the
                // click sends nothing.
                if (bindingType == EnumValues.BindingType.微信号码.value && Validator.isWeChatAccount(text)) {
                    presenter.updateUserInfo(text, String.valueOf(bindingType));
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        BindingComponentImpl.BindingComponentBuilder builder = BindingComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(new QueryModule(this));
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void showUpdatedValue(String text) {
        Intent intent = new Intent();
        intent.putExtra("text", text);
        // The result code carries the binding type, and SettingFragment.onActivityResult uses it
        // to choose the field: 0 updates the WeChat text, 1 the phone text.
        setResult(bindingType, intent);
        finish();
    }
}
