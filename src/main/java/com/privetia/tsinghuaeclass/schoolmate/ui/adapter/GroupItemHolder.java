/*
 * Binds one row of a grouped list to a layout with an icon, a name, two detail lines and an
 * address line, choosing the binding by a list type fixed when the holder is built. bind compares
 * that type against EnumValues.ListType values and casts the SortBean to the matching subtype. One
 * private binder then fills the text views and hides the ones its type does not use. Every binder
 * ends the same way: it picks the current activity as context, falling back to the application,
 * and has the shared image loader put the row's image URL into the icon, with the default group
 * icon as placeholder and error image.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui.adapter;

import android.content.ContextWrapper;
import android.text.TextUtils;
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
import com.privetia.tsinghuaeclass.bean.BuildGroupBean;
import com.privetia.tsinghuaeclass.bean.ClassDetail;
import com.privetia.tsinghuaeclass.bean.GradeBean;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateSociety;
import com.privetia.tsinghuaeclass.bean.SortBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.EnumValues;

class GroupItemHolder extends BaseViewHolder<SortBean> {

    @BindView(R.id.group_icon)
    ImageView groupIcon;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.group_host)
    TextView groupHost;
    @BindView(R.id.group_manager)
    TextView groupManager;
    @BindView(R.id.user_address)
    TextView userAddress;

    /**
     * Application-wide component, used by every binder to reach the current activity or the
     * application as the image-loading context.
     */
    private final AppComponent appComponent;
    private final ImageLoader3 imageLoader;
    /**
     * ListType value passed in by the adapter; it never changes, so a recycled holder always takes
     * the same binding path in bind.
     */
    private final int listType;

    public GroupItemHolder(View itemView, int type) {
        super(itemView);
        // The application context is cast to MyApplication to reach its component; the loader is
        // fetched once here and reused for every bind.
        BaseApplication app = (MyApplication) itemView.getContext().getApplicationContext();
        appComponent = app.getAppComponent();
        imageLoader = app.getAppComponent().imageLoader();
        listType = type;
    }


    /**
     * Class rows show the name, and the creation time in the second detail line; the first detail
     * line is hidden.
     */
    private void bindClassDetail(ClassDetail bean) {
        groupName.setText(bean.getClassName());
        groupHost.setVisibility(View.GONE);
        groupManager.setText(bean.getCreateTime());
        //图片
        ImageLoader3 mImageLoader = imageLoader;
        // The current activity is preferred as the loading context; when none is tracked, the
        // application context is used so the image still loads.
        ContextWrapper mContext = appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity();
        GlideImageConfig.Builder builder = GlideImageConfig.newBuilder();
        builder.setUrl(bean.getClassImgUrl());
        builder.setPlaceholderResId(R.drawable.qunzu_default_icon);
        builder.setErrorResId(R.drawable.qunzu_default_icon);
        builder.setImageView(groupIcon);
        mImageLoader.loadImage(mContext, builder.build());
    }

    /**
     * Group rows show the name and the group start value in the first detail line; the second
     * detail line is hidden.
     */
    private void bindMyGroup(MyGroupBean bean) {
        groupName.setText(bean.getGroupName());
        groupHost.setText(bean.getGroupStart());
        groupManager.setVisibility(View.GONE );
        //图片
        ImageLoader3 mImageLoader = imageLoader;
        ContextWrapper mContext = appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity();
        GlideImageConfig.Builder builder = GlideImageConfig.newBuilder();
        builder.setUrl(bean.getGroupImgUrl());
        builder.setPlaceholderResId(R.drawable.qunzu_default_icon);
        builder.setErrorResId(R.drawable.qunzu_default_icon);
        builder.setImageView(groupIcon);
        mImageLoader.loadImage(mContext, builder.build());
    }

    /**
     * Association rows build both detail lines from pairs of optional names, each line covering
     * the four cases of which names are non-empty.
     */
    private void bindSchoolmateGroup(SchoolmateGroupBean bean) {
        groupName.setText(bean.getAlumniName());

        // Example: honorary user "X" with an empty admin name falls to the second branch and shows
        // 名誉会长：X. With both names empty, the line is set blank so no text from an earlier row
        // stays in a recycled view.
        if (!TextUtils.isEmpty(bean.getHonoraryUser()) && !TextUtils.isEmpty(bean.getAdminName())) {
            String format = String.format("名誉会长：%s  会长: %s", bean.getHonoraryUser(), bean.getAdminName());
            groupHost.setText(format);
        } else if (!TextUtils.isEmpty(bean.getHonoraryUser()) && TextUtils.isEmpty(bean.getAdminName())) {
            String format = String.format("名誉会长：%s", bean.getHonoraryUser());
            groupHost.setText(format);
        } else if (TextUtils.isEmpty(bean.getHonoraryUser()) && !TextUtils.isEmpty(bean.getAdminName())) {
            String format = String.format("会长：%s", bean.getAdminName());
            groupHost.setText(format);
        } else {
            groupHost.setText("");
        }

        // Same four-way pattern for the second line, except that a lone leader name is shown
        // without any label.
        if (!TextUtils.isEmpty(bean.getAlumniExec()) && !TextUtils.isEmpty(bean.getAlumniLeader())) {
            String format = String.format("执行会长：%s  %s", bean.getAlumniExec(), bean.getAlumniLeader());
            groupManager.setText(format);
        } else if (!TextUtils.isEmpty(bean.getAlumniExec()) && TextUtils.isEmpty(bean.getAlumniLeader())) {
            String format = String.format("执行会长：%s", bean.getAlumniExec());
            groupManager.setText(format);
        } else if (TextUtils.isEmpty(bean.getAlumniExec()) && !TextUtils.isEmpty(bean.getAlumniLeader())) {
            groupManager.setText(bean.getAlumniLeader());
        } else {
            groupManager.setText("");
        }

        //图片
        ImageLoader3 mImageLoader = imageLoader;
        ContextWrapper mContext = appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity();
        GlideImageConfig.Builder builder = GlideImageConfig.newBuilder();
        builder.setUrl(bean.getAlumniImgUrl());
        builder.setPlaceholderResId(R.drawable.qunzu_default_icon);
        builder.setErrorResId(R.drawable.qunzu_default_icon);
        builder.setImageView(groupIcon);
        mImageLoader.loadImage(mContext, builder.build());
    }

    /**
     * Society rows label only the admin name; the leader value goes into the second line
     * unchanged.
     */
    private void bindSociety(SchoolmateSociety bean) {
        groupName.setText(bean.getSocietyName());
        if (!TextUtils.isEmpty(bean.getAdminName())) {
            String format = String.format("会长：%s", bean.getAdminName());
            groupHost.setText(format);
        } else {
            groupHost.setText("");
        }
        groupManager.setText(bean.getSocietyLeader());
        //图片
        ImageLoader3 mImageLoader = imageLoader;
        ContextWrapper mContext = appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity();
        GlideImageConfig.Builder builder = GlideImageConfig.newBuilder();
        builder.setUrl(bean.getSocietyImgUrl());
        builder.setPlaceholderResId(R.drawable.qunzu_default_icon);
        builder.setErrorResId(R.drawable.qunzu_default_icon);
        builder.setImageView(groupIcon);
        mImageLoader.loadImage(mContext, builder.build());
    }

    /**
     * User rows hide both detail lines and show the region in the address line instead, which this
     * binder makes visible.
     */
    private void bindUser(UserData bean) {
        groupName.setText(bean.getUserName());
        groupHost.setVisibility(View.GONE);
        groupManager.setVisibility(View.GONE);
        userAddress.setVisibility(View.VISIBLE);

        userAddress.setText(bean.getChRegion());

        //图片
        ImageLoader3 mImageLoader = imageLoader;
        ContextWrapper mContext = appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity();
        GlideImageConfig.Builder builder = GlideImageConfig.newBuilder();
        builder.setUrl(bean.getUserAvatar());
        builder.setPlaceholderResId(R.drawable.qunzu_default_icon);
        builder.setErrorResId(R.drawable.qunzu_default_icon);
        builder.setImageView(groupIcon);
        mImageLoader.loadImage(mContext, builder.build());
    }

    /**
     * Self-built group rows show the name and the society start value, and hide the second detail
     * line.
     */
    public void bindBuildGroup(BuildGroupBean bean) {
        groupName.setText(bean.getBuildName());
        groupHost.setText(bean.getSocietyStart());
        groupManager.setVisibility(View.GONE );
        //图片
        ImageLoader3 mImageLoader = imageLoader;
        ContextWrapper mContext = appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity();
        GlideImageConfig.Builder builder = GlideImageConfig.newBuilder();
        builder.setUrl(bean.getBuildImgUrl());
        builder.setPlaceholderResId(R.drawable.qunzu_default_icon);
        builder.setErrorResId(R.drawable.qunzu_default_icon);
        builder.setImageView(groupIcon);
        mImageLoader.loadImage(mContext, builder.build());
    }

    /**
     * Grade rows show only the name; both detail lines are hidden.
     */
    public void bindGrade(GradeBean bean) {
        groupName.setText(bean.getGradeName());
        groupHost.setVisibility(View.GONE);
        groupManager.setVisibility(View.GONE );
        groupManager.setText(bean.getCreateTime());
        //图片
        ImageLoader3 mImageLoader = imageLoader;
        ContextWrapper mContext = appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity();
        GlideImageConfig.Builder builder = GlideImageConfig.newBuilder();
        builder.setUrl(bean.getGradeImgUrl());
        builder.setPlaceholderResId(R.drawable.qunzu_default_icon);
        builder.setErrorResId(R.drawable.qunzu_default_icon);
        builder.setImageView(groupIcon);
        mImageLoader.loadImage(mContext, builder.build());
    }

    /**
     * The cast must match listType: the adapter's data has to hold the subtype the branch expects,
     * or a ClassCastException is thrown. A listType that matches no branch binds nothing, leaving
     * the views as the layout or an earlier bind left them. position is not used.
     */
    @Override
    public void bind(SortBean bean, int position) {
        if (listType == EnumValues.ListType.校友会.value || listType == EnumValues.ListType.校友群.value) {
            bindSchoolmateGroup(((SchoolmateGroupBean) bean));
        } else if (listType == EnumValues.ListType.协会.value || listType == EnumValues.ListType.协会群.value) {
            bindSociety(((SchoolmateSociety) bean));
        } else if (listType == EnumValues.ListType.老师.value) {
            bindUser(((UserData) bean));
        } else if (listType == EnumValues.ListType.班级.value || listType == EnumValues.ListType.班级群.value) {
            bindClassDetail(((ClassDetail) bean));
        }else if (listType == EnumValues.ListType.我的群.value || listType == EnumValues.ListType.课程群.value){
            bindMyGroup((MyGroupBean) bean);
        }else if (listType == EnumValues.ListType.自建群.value){
            bindBuildGroup((BuildGroupBean)bean);
        }else if (listType == EnumValues.ListType.年级.value ){
            bindGrade((GradeBean)bean);
        }
    }
}
