/*
 * Binds one saved-collection row. It shows the title, loads the cover image, formats the creation
 * time, labels the item's kind from its numeric type and reports taps on the content area to the
 * adapter's listener. The constructor resolves the app-wide component once per holder, so every
 * bind reuses the same image loader.
 */
package com.privetia.tsinghuaeclass.myCollection.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.CollectionBean;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.utils.DateUtils;

public class CollectionItemHolder extends BaseViewHolder<CollectionBean> {
    private final MyApplication application;
    private final AppComponent appComponent;
    private final ImageLoader3 imageLoader;
    @BindView(R.id.collection_icon)
    ImageView collectionIcon;
    @BindView(R.id.collection_title)
    TextView collectionTitle;
    @BindView(R.id.collection_state)
    TextView collectionState;
    @BindView(R.id.collection_time)
    TextView collectionTime;
    @BindView(R.id.collection)
    TextView collection;
    @BindView(R.id.collection_icon2)
    ImageView collectionIcon2;
    @BindView(R.id.collection_content)
    LinearLayout collectionContent;

    public CollectionItemHolder(View itemView) {
        super(itemView);
        // The cast holds only when the application class is MyApplication.
        application = (MyApplication) itemView.getContext().getApplicationContext();
        appComponent = application.getAppComponent();
        imageLoader = application.getAppComponent().imageLoader();
    }

    @Override
    public void bind(CollectionBean item, int position) {
            collectionTitle.setText(item.getChTitle());
        // The image load needs a context. It uses the current activity when the app manager
        // reports one, and falls back to the application otherwise. The default background shows
        // while the image loads and when the URL fails.
        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.newBuilder()
                .setUrl(item.getChImgUrl())
                .setImageView(collectionIcon)
                .setPlaceholderResId(R.drawable.default_bg)
                .setErrorResId(R.drawable.default_bg)
                .build());
        collectionTime.setText(DateUtils.extractDate(item.getCreateTime()));
        // chType is a 1-based decimal string mapped onto Type's declaration order, so "1" gives
        // the first constant and "2" the second. A non-numeric string throws
        // NumberFormatException. A number outside 1 to values().length throws
        // ArrayIndexOutOfBoundsException.
        EnumValues.Type type = EnumValues.Type.values()[Integer.parseInt(item.getChType())-1];
        // The constant's own name is the text shown as the state.
        collectionState.setText(type.name());
        collectionContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {     if(listener!=null){
                listener.onItemChildClick(v, position, EnumValues.ClickType.无.value);
            }
            }
        });
    }
}
