/*
 * Shows one group row. The constructor takes the image loader and app component from the
 * application once. bind then fills the name and creation time, hides the host label and loads the
 * group image into the icon.
 */
package com.privetia.tsinghuaeclass.mygroup.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseApplication;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;

/**
 * 描述 : group list holder<br>
 */
public class GroupListItemHolder extends BaseViewHolder<MyGroupBean> {
    /**
     * These four fields are assigned by the GroupListItemHolder_ViewBinding constructor and set
     * back to null by its unbind.
     */
    @BindView(R.id.group_icon)
    ImageView groupIcon;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.group_host)
    TextView groupHost;
    @BindView(R.id.group_manager)
    TextView groupManager;

    private final ImageLoader3 imageLoader;
    private final AppComponent appComponent;

    public GroupListItemHolder(View itemView) {
        super(itemView);
        // The cast means the item view's application context must be a MyApplication, or
        // construction throws ClassCastException.
        BaseApplication application = (MyApplication) itemView.getContext().getApplicationContext();
        appComponent = application.getAppComponent();
        imageLoader = application.getAppComponent().imageLoader();
    }

    @Override
    public void bind(MyGroupBean myGroupBean, int position) {
        groupName.setText(myGroupBean.getGroupName());
        // INVISIBLE rather than GONE hides the host text but keeps its space reserved in the
        // layout.
        groupHost.setVisibility(View.INVISIBLE);
        // The manager TextView is given the group's creation time, not a manager name.
        groupManager.setText(myGroupBean.getCreateTime());

        // prefer the current activity as context, fall back to the application
        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?
                        appComponent.application() :
                        appComponent.appManager().getCurrentActivity(),
                GlideImageConfig.newBuilder()
                        .setUrl(myGroupBean.getGroupImgUrl())
                        .setImageView(groupIcon)
                        .build());
    }
}
