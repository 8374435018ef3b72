/*
 * Fills one list row with a user's avatar, name, company and region. The constructor takes the
 * AppComponent and its image loader from the application context once per holder. bind then writes
 * the UserData fields into the views that UserItemHolder_ViewBinding has already looked up. A
 * blank region hides the address line, so the row shows no empty gap.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseApplication;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.UserData;

public class UserItemHolder extends BaseViewHolder<UserData> {

    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_class)
    TextView userClass;
    @BindView(R.id.user_address)
    TextView userAddress;
    private final  ImageLoader3 imageLoader;
    private final  AppComponent appComponent;
    public UserItemHolder(View itemView) {
        super(itemView);
        // The cast requires the application object to be a MyApplication; any other application
        // class throws ClassCastException when the holder is built.
        BaseApplication application =
                (MyApplication) itemView.getContext().getApplicationContext();
        appComponent = application.getAppComponent();
        imageLoader = application.getAppComponent().imageLoader();

    }

    @Override
    public void bind(UserData data, int position) {
        userName.setText(data.getUserName());
        // load into the current activity if there is one, else into the application
        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null?appComponent.application():appComponent.appManager().getCurrentActivity(), GlideImageConfig
                .newBuilder()
                .setUrl(data.getUserAvatar())
                .setPlaceholderResId(R.drawable.mine_head)
                .setErrorResId(R.drawable.mine_head)
                .setImageView(userAvatar)
                .build());
      userClass.setText(data.getChCompany());

        // Both branches set visibility because a recycled holder may still carry GONE from a
        // previous user; Validator.isBlank decides which branch runs.
        if(Validator.isBlank(data.getChRegion())) {
            userAddress.setVisibility(View.GONE);

        }else {
            userAddress.setVisibility(View.VISIBLE);
            userAddress.setText(data.getChRegion());
        }
    }


}
