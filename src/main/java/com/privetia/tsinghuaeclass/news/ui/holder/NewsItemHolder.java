/*
 * Displays one news row. It fills the title, loads the cover image through the app's image loader,
 * maps the attribute code to a type label and shows whether the item is collected. It also
 * forwards taps on the collection area to the adapter's listener. The constructor reads the
 * application and its AppComponent once, and each bind call reuses them. The view fields are
 * assigned by NewsItemHolder_ViewBinding before bind runs.
 */
package com.privetia.tsinghuaeclass.news.ui.holder;

import android.content.ContextWrapper;
import android.support.annotation.Nullable;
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
import com.privetia.tsinghuaeclass.bean.NewsBean;
import com.privetia.tsinghuaeclass.config.EnumValues;

public class NewsItemHolder extends BaseViewHolder<NewsBean> {
    private final MyApplication application;
    private final ImageLoader3 imageLoader;
    private final AppComponent contextProvider;

    @Nullable
    @BindView(R.id.news_icon)
    ImageView newsIcon;
    @Nullable
    @BindView(R.id.news_title)
    TextView newsTitle;
    @Nullable
    @BindView(R.id.news_type)
    TextView newsType;
    @Nullable
    @BindView(R.id.collection_icon)
    ImageView collectionIcon;
    @Nullable
    @BindView(R.id.collection)
    TextView collection;
    @BindView(R.id.collection_content)
    LinearLayout collectionContent;

    /**
     * The cast requires the app's Application class to be MyApplication; any other class throws
     * ClassCastException here.
     */
    public NewsItemHolder(View itemView) {
        super(itemView);
        application = (MyApplication) itemView.getContext().getApplicationContext();
        contextProvider = application.getAppComponent();
        imageLoader = application.getAppComponent().imageLoader();
    }

    @Override
    public void bind(NewsBean news, int position) {
        newsTitle.setText(news.getNewTitle());
        // Prefer the current activity as the loading context, fall back to the application
        ContextWrapper context = contextProvider.appManager().getCurrentActivity() == null
                ? contextProvider.application() : contextProvider.appManager().getCurrentActivity();
        // The same drawable serves as the placeholder while loading and as the image shown on
        // failure, so a failed load looks like an image still loading.
        GlideImageConfig.Builder config = GlideImageConfig.newBuilder();
        config.setUrl(news.getNewImageUrl());
        config.setPlaceholderResId(R.drawable.default_bg_rec);
        config.setErrorResId(R.drawable.default_bg_rec);
        config.setImageView(newsIcon);
        imageLoader.loadImage(context, config.build());

        // Codes "1", "2" and "3" select official, schoolmate and social labels. Any other code
        // leaves the text the view already had, which on a recycled holder is the previous item's
        // label. A null attribute throws NullPointerException, since Java switches on strings call
        // hashCode.
        switch (news.getNewAttribute()) {
            case "1":
                newsType.setText(application.getString(R.string.official_news));
                break;
            case "2":
                newsType.setText(application.getString(R.string.schoolmate_news));
                break;
            case "3":
                newsType.setText(application.getString(R.string.social_news));
                break;
        }

        // Text and icon both come from isCollection. A collected item shows had_collected with
        // collection_true, and any other item shows collection with collection_false.
        collection.setText(news.isCollection() ? application.getString(R.string.had_collected) : application.getString(R.string.collection));
        collectionIcon.setImageResource(news.isCollection() ? R.drawable.collection_true : R.drawable.collection_false);

        // Each bind installs a new listener that replaces the old one, so a tap reports the
        // position from the latest bind.
        collectionContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the tap with the 无 value of ClickType as its click kind; nothing
                    // happens when no listener is set.
                    listener.onItemChildClick(v, position, EnumValues.ClickType.无.value);
                }
            }
        });
    }
}
