/*
 * Declares a fragment for showing one live session in detail; its text, image, scroll and button
 * fields are filled by LivingDetailFragment_ViewBinding, which looks each one up by view ID and
 * clears them again on unbind.
 */
package com.privetia.tsinghuaeclass.myliving.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseFragment;
import com.privetia.tsinghuaeclass.R;

public class LivingDetailFragment extends BaseFragment {
    @BindView(R.id.detail_content)
    TextView detailContent;

    @BindView(R.id.living_theme)
    TextView livingTheme;

    @BindView(R.id.living_icon)
    ImageView livingIcon;

    @BindView(R.id.speaker_name)
    TextView speakerName;

    @BindView(R.id.speaker_position)
    TextView speakerPosition;

    @BindView(R.id.speaker_desc)
    TextView speakerDesc;

    @BindView(R.id.living_host)
    TextView livingHost;
    @BindView(R.id.living_address)
    TextView livingAddress;
    @BindView(R.id.living_time)
    TextView livingTime;

    @BindView(R.id.living_desc)
    TextView livingDesc;
    @BindView(R.id.post_detail_nested_scroll)
    NestedScrollView postDetailNestedScroll;
    @BindView(R.id.join_living)
    Button joinLiving;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }
}
