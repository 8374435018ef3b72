/*
 * Shows one profile value in an EditText for editing, and sends the edited text to the host
 * activity's presenter when the toolbar's right button, labelled 保存, is tapped. The value, title
 * and type code come from the fragment arguments.
 */
package com.privetia.tsinghuaeclass.mine.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.tsinghuaeclass.R;

public class InfoUpdateFragment extends BaseFragment {

    @BindView(R.id.et_text)
    EditText etText;
    private String content;

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_info;
    }

    @Override
    protected void initView(View view) {
        toolBar.setRightButtonVisible(true);
        toolBar.setRightBtnText("保存");
        // The host must be an InfoDetailActivity, or the cast throws; the text is sent exactly as
        // typed, with no trimming or checks.
        toolBar.setRightBtnAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InfoDetailActivity) getActivity()).presenter.updateProperty(etText.getText().toString());
            }
        });
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            content = getArguments().getString("Content");
            String title = getArguments().getString("TITLE");
            int type = getArguments().getInt("type");
            // A title of X becomes the toolbar text 更改X.
            toolBar.setTitleText(String.format("更改%s", title));
            // Types 9 and 2 cap input at 50 characters; any other type keeps the filters set by
            // the layout.
            if (type == 9|| type == 2) {
                InputFilter[] filters = {new InputFilter.LengthFilter(50)};
                etText.setFilters(filters);
            }
        }
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after the super call, so the argument value replaces any text the framework
        // restored into etText.
        etText.setText(content);
    }
}
