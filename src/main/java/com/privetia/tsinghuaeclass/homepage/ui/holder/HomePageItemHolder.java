/*
 * Shows one home page module as a list row, putting its name in a text view and its icon as the
 * image view's background resource.
 */
package com.privetia.tsinghuaeclass.homepage.ui.holder;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.Modules;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class HomePageItemHolder extends BaseViewHolder<Modules> {


    /**
     * Both views are bound optionally, so either is null if the row layout lacks its id; bind
     * expects both to be present.
     */
    @Nullable
    @BindView(R.id.iv_icon)
    ImageView icon;
    @Nullable
    @BindView(R.id.tv_name)
    TextView mName;

    public HomePageItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Modules data, int pos) {
        // Observable.just with no scheduler runs the consumer synchronously on the calling thread
        // during bind; pos is not used.
        Observable.just(data).subscribe(new Consumer<Modules>() {
            @Override
            public void accept(Modules modules) throws Exception {
                mName.setText(modules.getName());
                icon.setBackgroundResource(modules.getIcon());
            }
        });
    }
}
