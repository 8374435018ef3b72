/*
 * Renders one styles list row from a StylesListBean: the title, a cover image, a creation date, an
 * attribute badge and a collect toggle. The constructor pulls the shared AppComponent and its
 * image loader from the application once, and bind() reuses them for every row. The views are
 * filled in by the generated StylesItemHolder_ViewBinding before bind() runs. Taps on the collect
 * area go back through the inherited listener with the row's position.
 */
package com.privetia.tsinghuaeclass.styles.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.StylesListBean;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.utils.DateUtils;

public class StylesItemHolder extends BaseViewHolder<StylesListBean> {

    @BindView(R.id.styles_icon)
    ImageView stylesIcon;
    @BindView(R.id.styles_state)
    TextView stylesState;
    @BindView(R.id.styles_title)
    TextView stylesTitle;
    @BindView(R.id.styles_time)
    TextView stylesTime;
    @BindView(R.id.collection)
    TextView stylesCollection;
    @BindView(R.id.collection_icon)
    ImageView collectionIcon;
    @BindView(R.id.collection_content)
    LinearLayout collectionContent;
    private final MyApplication app;
    private final AppComponent contextProvider;
    private final ImageLoader3  imageLoader;

    public StylesItemHolder(View itemView) {
        super(itemView);
        // The cast requires the running Application to be MyApplication; any other Application
        // class throws ClassCastException when the holder is built.
        app = (MyApplication) itemView.getContext().getApplicationContext();
        contextProvider = app.getAppComponent();
        imageLoader = app.getAppComponent().imageLoader();
    }

    @Override
    public void bind(final StylesListBean data, final int position) {
        stylesTitle.setText(data.getStyleTitle());
        // The image loader gets the current activity as its context when one exists, and falls
        // back to the application otherwise. default_bg shows while the image loads and also when
        // it fails.
        imageLoader.loadImage(
                contextProvider.appManager().getCurrentActivity() == null ? contextProvider.application() : contextProvider.appManager().getCurrentActivity(),
                GlideImageConfig.newBuilder().setUrl(data.getStyleImageUrl())
                                .setErrorResId(R.drawable.default_bg)
                                .setPlaceholderResId(R.drawable.default_bg).setImageView(stylesIcon)
                                .build());
        stylesTime.setText(DateUtils.extractDate(data.getCreateTime()));

        // The attribute string is parsed as an int and used as an ordinal into StyleAttr, so "0"
        // selects the first declared constant. A non-numeric string throws NumberFormatException,
        // and a number outside the constant count throws ArrayIndexOutOfBoundsException.
        EnumValues.StyleAttr styleAttributEnum = EnumValues.StyleAttr.values()[Integer.valueOf(data.getStyleAttribute())];
        // Visibility is reset here because the same holder can be bound again after a 普通 row set
        // the badge to GONE.
        stylesState.setVisibility(View.VISIBLE);
        switch (styleAttributEnum) {
            case 推荐:
                stylesState.setBackgroundResource(R.drawable.event_tuijian_icon);
                break;
            case 精华:
                stylesState.setBackgroundResource(R.drawable.event_jinghua_icon);
                break;
            case 置顶:
                stylesState.setBackgroundResource(R.drawable.event_zhiding_icon);
                break;
            case 普通:
                stylesState.setVisibility(View.GONE);
                stylesState.setBackgroundResource(R.drawable.shape_green_solid);
                break;

        }
        stylesCollection.setText(data.isCollection() ? app.getString(R.string.had_collected) : app.getString(R.string.collection));
        collectionIcon.setImageResource(data.isCollection() ? R.drawable.collection_true:R.drawable.collection_false);
        //收藏 和取消收藏 回调
        collectionContent.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onItemChildClick(view, position, EnumValues.ClickType.无.value);
            }
        });
    }

}
