/*
 * Shows the home and mine fragments as the pager's two pages, and the tab labels switch between
 * them through selectTab. The fragments arrive by injection and must be set before initView, which
 * builds the pager adapter from them; otherwise the adapter would be built from null fields.
 * settingFragment is injected too but is not a page. initData asks the presenter for the version
 * check.
 */
package com.privetia.tsinghuaeclass.main.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.application.LazyLoadFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.widgets.NoScrollViewPager;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.component.DaggerMainComponent;
import com.privetia.tsinghuaeclass.contract3.MainView;
import com.privetia.tsinghuaeclass.di.factory.HomeModule;
import com.privetia.tsinghuaeclass.homepage.ui.fragment.HomePageFragment;
import com.privetia.tsinghuaeclass.mine.ui.MineFragment;
import com.privetia.tsinghuaeclass.presenter2.AppPresenter;
import com.privetia.tsinghuaeclass.setting.ui.fragment.SettingFragment;
import com.privetia.tsinghuaeclass.ui.adapter.FragmentListPagerAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Arrays;

/**
 * The main screen: the Home and Mine tabs in a pager that only the tab bar turns. Settings are
 * reached from the Mine tab. On start the presenter checks for a newer version.
 */
public class MainActivity extends BaseActivity<AppPresenter> implements MainView {

    HomePageFragment homePageFragment;
    SettingFragment settingFragment;
    MineFragment mineFragment;
    RxPermissions rxPermissions;

    private NoScrollViewPager pager;
    /**
     * Index i matches pager page i: tab_home is page 0 and tab_mine is page 1.
     */
    private TextView[] tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .mainModule(new HomeModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        pager = findViewById(R.id.vp_main);
        pager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(),
                Arrays.<LazyLoadFragment>asList(homePageFragment, mineFragment)));
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            // A final copy of i for the listener, so each tab passes its own index rather than the
            // loop's last value.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        // Opens on the home tab and colours the labels to match.
        selectTab(0);
    }

    private void selectTab(int index) {
        // false switches the page without the sliding animation.
        pager.setCurrentItem(index, false);
        for (int i = 0; i < tabs.length; i++) {
            // Exactly one label gets colorPrimary; with index 1, tab_home turns dark_grey and
            // tab_mine colorPrimary.
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.dark_grey));
        }
    }

    @Override
    protected void initData() {
        presenter.checkVersion();
    }
}
