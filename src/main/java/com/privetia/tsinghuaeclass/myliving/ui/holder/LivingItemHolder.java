/*
 * Fills one row of the living list from a LivingData item: title, cover image, state labels, date,
 * speaker and collection status. The constructor caches the application, its AppComponent and the
 * image loader once per holder. bind runs again whenever the row is reused and sets visibilities
 * per case. Tapping the collection area reports the position and a content type to the listener
 * inherited from BaseViewHolder.
 */
package com.privetia.tsinghuaeclass.myliving.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.MyApplication;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.utils.DateUtils;

public class LivingItemHolder extends BaseViewHolder<LivingData> {
    @BindView(R.id.course_icon)
    ImageView courseIcon;
    @BindView(R.id.course_title)
    TextView courseTitle;
    @BindView(R.id.living_type)
    TextView state;
    @BindView(R.id.living_name)
    TextView livingName;
    @BindView(R.id.living_time)
    TextView livingTime;
    @BindView(R.id.collection)
    TextView collection;
    @BindView(R.id.collection_icon)
    ImageView collectionIcon;
    @BindView(R.id.report_state)
    TextView reportState;
    @BindView(R.id.signup_icon)
    ImageView signupIcon;
    @BindView(R.id.collection_content)
    LinearLayout collectionContent;

    private final MyApplication application;

    private final ImageLoader3 imageLoader;
    private final AppComponent activityManager;


    public LivingItemHolder(View itemView) {
        super(itemView);
        // Assumes the application context is a MyApplication; any other Application class fails
        // this cast.
        application = (MyApplication) itemView.getContext().getApplicationContext();
        activityManager = application.getAppComponent();
        imageLoader = application.getAppComponent().imageLoader();

    }

    @Override
    public void bind(LivingData livingData, int position) {
        courseTitle.setText(livingData.getLiveName());
        // Load with the current activity when there is one, otherwise with the application
        imageLoader.loadImage(activityManager.appManager().getCurrentActivity() == null ? activityManager.application() : activityManager.appManager().getCurrentActivity(),
                GlideImageConfig.newBuilder()
                        .setUrl(livingData.getLiveImgUrl())
                        .setPlaceholderResId(R.drawable.default_bg_rec)
                        .setErrorResId(R.drawable.default_bg_rec)
                        .setImageView(courseIcon).build()
        );

        // getLiveState is used directly as an index into EventStateType.values(), so it must lie
        // between 0 and the constant count minus one or the lookup throws.
        final EnumValues.EventStateType stateType = EnumValues.EventStateType.values()[livingData.getLiveState()];

        // The constant's name is the default label; the 已结束 branch below replaces it.
        reportState.setText(stateType.name());

        if (livingData.getLiveState() == EnumValues.EventStateType.已结束.value) {
            reportState.setText("已截止");
            reportState.setBackgroundResource(R.drawable.shape_grey_solid);
        } else {
            // item_living gives report_state no background, so a recycled row drops the grey.
            reportState.setBackgroundResource(0);
        }

        // getLiveType is one-based: a value of 1 selects values()[0], 2 selects values()[1], and 0
        // throws ArrayIndexOutOfBoundsException.
        final EnumValues.LivingStateType livingType =EnumValues.LivingStateType.values()[livingData.getLiveType()-1];
        state.setText(livingType.name());
        switch (livingType) {
            // For 点播 rows the report label and sign-up icon are GONE and the date comes from
            // getCreateTime rather than the start time.
            case 点播:

                reportState.setVisibility(View.GONE);
                signupIcon.setVisibility(View.GONE);
                livingTime.setText(DateUtils.extractDate(livingData.getCreateTime()));
                break;
            case 直播:
                // updateReportState sets the label VISIBLE or INVISIBLE, which also undoes a GONE
                // left by a recycled 点播 row.
                updateReportState(livingData, stateType);
                signupIcon.setVisibility(View.GONE);
                livingTime.setText(DateUtils.extractDate(livingData.getLiveStartTime()));
                break;
            case 直播中:
                // 直播中 rows show the text 直播 instead of the enum name, and of the switch cases only
                // this one makes the sign-up icon visible.
                state.setText("直播");
                signupIcon.setVisibility(View.VISIBLE);
                updateReportState(livingData, stateType);
                livingTime.setText(DateUtils.extractDate(livingData.getLiveStartTime()));
                break;
            default:
                break;
        }

        // Only the part before the first ✡ is shown; for example a speaker string 'A✡B' displays
        // 'A', and a null or empty string gives an empty label.
        livingName.setText(!TextUtils.isEmpty(livingData.getLiveSpeaker())?livingData.getLiveSpeaker().split("✡")[0]:"");
        collection.setText(livingData.isCollection() ? application.getString(R.string.had_collected) : application.getString(R.string.collection));
        collectionIcon.setImageResource(livingData.isCollection() ? R.drawable.collection_true : R.drawable.collection_false);

        // A new listener replaces the previous one on each bind and captures this bind's position;
        // nothing is reported while no listener is set.
        collectionContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemChildClick(view, position, livingType ==EnumValues.LivingStateType.点播?EnumValues.Type.点播.value: EnumValues.Type.直播.value);
            }
        });

    }

    /**
     * Shows the label when isFlagOn reports the sign-up flag or the event has ended; otherwise
     * INVISIBLE keeps its space in the row, unlike the GONE used for 点播.
     */
    private void updateReportState(LivingData livingData, EnumValues.EventStateType eventState) {
        if (Validator.isFlagOn(livingData.getIsSignUp())||eventState== EnumValues.EventStateType.已结束)
            reportState.setVisibility(View.VISIBLE);
        else
            reportState.setVisibility(View.INVISIBLE);
    }
}
