/*
 * Alumni directory screen: four tabs, each a SchoolmateDetailFragment set up by a Bundle with a
 * method name, a list type and, for three of them, a source type, paged in a NoScrollViewPager.
 * The search box opens SearchListActivity in person mode. The three static fields are state shared
 * across instances. When autoAuditPending is set and the society tab's selected society has
 * pendingSocietyId, onResume writes autoAuditValue into it and clears the flag.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.application.LazyLoadFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.widgets.NoScrollViewPager;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.SchoolmateSociety;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.ui.adapter.FragmentListPagerAdapter;
import com.privetia.tsinghuaeclass.widgets.SearchView;

import java.util.ArrayList;
import java.util.List;

/*校友录*/
public class SchoolmateActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
/**
 * The society tab, kept in a field so onResume can read its selected society.
 */
private SchoolmateDetailFragment detailFragment;

    /**
     * Order here is tab order and must match the titles array in initTabs.
     */
    private List<LazyLoadFragment> fragments = new ArrayList<>();


    /**
     * Static, so it is shared by every instance and outlives this activity; it is set true to
     * request an update on the next resume.
     */
    public static boolean autoAuditPending = false;
    /**
     * Compared with the selected society's id; only a match applies the change.
     */
    public static int pendingSocietyId;
    /**
     * The value passed to setAutoAudit when the ids match.
     */
    public static int autoAuditValue = 0;


    private void initTabs() {

        Fragment allumFragment = new SchoolmateDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString("methodName", "getAlumniAssociations");
        bundle.putInt(ListConfig.LIST_TYPE_KEY, EnumValues.ListType.校友会.value);
        bundle.putInt("FromType", EnumValues.FromType.校友录.value);
        allumFragment.setArguments(bundle);
        fragments.add((LazyLoadFragment) allumFragment);


        Fragment gradeFragment = new SchoolmateDetailFragment();

        Bundle gradeBundle = new Bundle();
        gradeBundle.putString("methodName", "getGrades");
        gradeBundle.putInt(ListConfig.LIST_TYPE_KEY, EnumValues.ListType.年级.value);
        gradeBundle.putInt("FromType", EnumValues.FromType.校友录.value);
        gradeFragment.setArguments(gradeBundle);
        fragments.add((LazyLoadFragment) gradeFragment);


        detailFragment = new SchoolmateDetailFragment();

        // A new Bundle is created before reusing the variable, so the first tab's arguments stay
        // unchanged.
        bundle = new Bundle();
        bundle.putString("methodName", "getSocietys");
        bundle.putInt(ListConfig.LIST_TYPE_KEY, EnumValues.ListType.协会.value);
        bundle.putInt("FromType", EnumValues.FromType.校友录.value);
        detailFragment.setArguments(bundle);
        fragments.add(detailFragment);


        // This tab's bundle has no FromType, unlike the other three.
        Fragment teacherFragment = new SchoolmateDetailFragment();

        bundle = new Bundle();
        bundle.putString("methodName", "getUsers");
        bundle.putInt(ListConfig.LIST_TYPE_KEY, EnumValues.ListType.老师.value);
        teacherFragment.setArguments(bundle);
        fragments.add((LazyLoadFragment) teacherFragment);
        // Keeps one page on each side of the current tab alive instead of rebuilding it.
        vpContent.setOffscreenPageLimit(1);


        FragmentManager fm = getSupportFragmentManager();
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(
                fm, fragments);

        vpContent.setAdapter(adapter);
        // Tabs are created from the adapter, so there is one per fragment (four); the titles loop
        // below must not have more tabs than titles.
        tablayout.setupWithViewPager(vpContent);

        tablayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.blue));
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));

        String[] titles = {"校友会", "班级", "协会", "老师"};
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            tablayout.getTabAt(i).setText(titles[i]);
        }

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Takes no extras; all tab setup happens in initTabs.
     */
    public static void start(FragmentActivity context) {
        Intent intent = new Intent(context, SchoolmateActivity.class);
        context.startActivity(intent);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_schoolmate;
    }

    @BindView(R.id.search)
    SearchView search;
    @Override
    protected void initView() {

        toolBar.setTitleText("校友录");

        search.setHintText("请输入姓名/单位/地区");
        // Needs tablayout and vpContent already bound, since it sets the adapter and tabs on them.
        initTabs();
        search.setJumpMode(true);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search list in person mode instead of searching inline.
                SearchListActivity.start(SchoolmateActivity.this, EnumValues.SearchMode.人员.value);
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    protected void onResume() {
        super.onResume();


        if (detailFragment != null) {
            SchoolmateSociety it = detailFragment.getSelectedSociety();
            // Example: pendingSocietyId 12, selected society id 12 and autoAuditValue 1 give
            // setAutoAudit(1) and clear the flag; if id 15 is selected, the flag stays set for a
            // later resume.
            if (autoAuditPending && it != null && pendingSocietyId == it.getSocietyId()) {
                it.setAutoAudit(autoAuditValue);
                autoAuditPending = false;
            }
        }
    }
}
