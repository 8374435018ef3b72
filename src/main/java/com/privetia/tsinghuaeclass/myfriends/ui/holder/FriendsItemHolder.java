/*
 * Fills one friend row from a SortBean that is a UserData, GroupUserData or BlackListBean, setting
 * the name, class, avatar and an optional region line. Each branch reads the same kinds of fields
 * from its own type. It loads the avatar through the app-wide image loader and hides the region
 * view when the value is blank. The views are bound by id into the annotated fields, and the
 * loader comes from the application's component.
 */
package com.privetia.tsinghuaeclass.myfriends.ui.holder;

import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.BlackListBean;
import com.privetia.tsinghuaeclass.bean.GroupUserData;
import com.privetia.tsinghuaeclass.bean.SortBean;
import com.privetia.tsinghuaeclass.bean.UserData;

public class FriendsItemHolder extends BaseViewHolder<SortBean> {
    /**
     * FriendsItemHolder_ViewBinding fills these four view fields by assigning them directly, so
     * they must stay non-private.
     */
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_class)
    TextView userClass;
    @BindView(R.id.user_address)
    TextView userAddress;
    /**
     * Field initializers run after super(itemView) returns, so itemView is already set here; app
     * must stay declared before dataManager, which reads it.
     */
    private final MyApplication app = (MyApplication) itemView.getContext().getApplicationContext();
    private final AppComponent dataManager = app.getAppComponent();
    private final ImageLoader3 imageLoader = app.getAppComponent().imageLoader();

    public FriendsItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(SortBean data, int position) {
        // Dispatches on the runtime type; a SortBean of any other type matches no branch and
        // leaves the recycled views showing what they last held.
        if (data instanceof UserData) {
            UserData userData = (UserData) data;

            userName.setText(userData.getUserName());

            // Prefer the current activity as the loading context, else the application
            ContextWrapper context = dataManager.appManager().getCurrentActivity() == null ? dataManager.application() : dataManager.appManager().getCurrentActivity();
            // Placeholder and error image are both mine_head, so an avatar that is still loading
            // or fails to load shows the same default head.
            GlideImageConfig.Builder builder = GlideImageConfig.newBuilder();
            builder.setUrl(userData.getUserAvatar());
            builder.setPlaceholderResId(R.drawable.mine_head);
            builder.setErrorResId(R.drawable.mine_head);
            builder.setImageView(userAvatar);
            imageLoader.loadImage(context, builder.build());

            userClass.setText(userData.getClassName());

            // Visibility is set in both branches because holders are recycled: a row left GONE for
            // a blank region would otherwise stay hidden when rebound to an entry that has one.
            if (Validator.isBlank(userData.getChRegion())) {
                userAddress.setVisibility(View.GONE);
            } else {
                userAddress.setVisibility(View.VISIBLE);
                userAddress.setText(userData.getChRegion());
            }
        } else if (data instanceof GroupUserData) {
            GroupUserData groupUserData = (GroupUserData) data;

            // Same steps as the UserData branch, except the region comes from getUserRegion.
            userName.setText(groupUserData.getUserName());

            ContextWrapper context = dataManager.appManager().getCurrentActivity() == null ? dataManager.application() : dataManager.appManager().getCurrentActivity();
            GlideImageConfig.Builder builder = GlideImageConfig.newBuilder();
            builder.setUrl(groupUserData.getUserAvatar());
            builder.setPlaceholderResId(R.drawable.mine_head);
            builder.setErrorResId(R.drawable.mine_head);
            builder.setImageView(userAvatar);
            imageLoader.loadImage(context, builder.build());

            userClass.setText(groupUserData.getClassName());
            if (Validator.isBlank(groupUserData.getUserRegion())) {
                userAddress.setVisibility(View.GONE);
            } else {
                userAddress.setVisibility(View.VISIBLE);
                userAddress.setText(groupUserData.getUserRegion());
            }
        } else if (data instanceof BlackListBean) {
            // Blacklisted entries render like friends, with the region read from getChRegion.
            BlackListBean blackListBean = (BlackListBean) data;

            userName.setText(blackListBean.getUserName());

            ContextWrapper context = dataManager.appManager().getCurrentActivity() == null ? dataManager.application() : dataManager.appManager().getCurrentActivity();
            GlideImageConfig.Builder builder = GlideImageConfig.newBuilder();
            builder.setUrl(blackListBean.getUserAvatar());
            builder.setPlaceholderResId(R.drawable.mine_head);
            builder.setErrorResId(R.drawable.mine_head);
            builder.setImageView(userAvatar);
            imageLoader.loadImage(context, builder.build());

            userClass.setText(blackListBean.getClassName());
            if (Validator.isBlank(blackListBean.getChRegion())) {
                userAddress.setVisibility(View.GONE);
            } else {
                userAddress.setVisibility(View.VISIBLE);
                userAddress.setText(blackListBean.getChRegion());
            }
        }
    }
}
