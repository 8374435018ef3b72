/*
 * Renders one EventBean as a list row, with title, image, sign-up icon, address, date range, state
 * badge, live-event tag and collection state. Taps on the collection area are passed to the
 * holder's listener together with the row position. The constructor looks up the application's
 * AppComponent and image loader once per holder. bind runs for each row shown, and because holders
 * are reused it sets the visibility of nearly every view on every call.
 */
package com.privetia.tsinghuaeclass.event.ui.holder;

import android.content.ContextWrapper;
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
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.utils.DateUtils;

public class EventItemHolder extends BaseViewHolder<EventBean> {

    @BindView(R.id.event_icon)
    ImageView eventIcon;
    @BindView(R.id.signup_icon)
    ImageView signupIcon;
    @BindView(R.id.event_title)
    TextView eventTitle;
    @BindView(R.id.event_time)
    TextView eventTime;
    @BindView(R.id.event_attribute)
    TextView eventAttribute;
    @BindView(R.id.event_State)
    TextView eventState;
    @BindView(R.id.collection)
    TextView collection;
    @BindView(R.id.collection_icon)
    ImageView collectionIcon;
    @BindView(R.id.event_address)
    TextView eventAddress;
    @BindView(R.id.collection_content)
    LinearLayout collectionContent;
    /**
     * All three are taken from the application object when the holder is created, and are shared
     * by every bind on this holder.
     */
    private final MyApplication application;
    private final AppComponent appComponent;
    private final ImageLoader3 imageLoader;


    public EventItemHolder(View itemView) {
        super(itemView);
        // The cast requires the app's Application class to be MyApplication.
        application = (MyApplication) itemView.getContext().getApplicationContext();
        appComponent = application.getAppComponent();
        imageLoader = application.getAppComponent().imageLoader();
    }

    @Override
    public void bind(EventBean data, final int position) {
        eventTitle.setText(data.getActivityName());
        // Images load against the current activity when one is tracked, and against the
        // application context otherwise, so a context is always available.
        ContextWrapper wrapper = appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity();
        imageLoader.loadImage(wrapper,
                GlideImageConfig.newBuilder()
                        .setUrl(data.getActivityImgUrl())
                        .setPlaceholderResId(R.drawable.default_bg)
                        .setErrorResId(R.drawable.default_bg)
                        .setImageView(eventIcon)
                        .build());


        // The sign-up icon shows only when the classify value is exactly the string "1".
        signupIcon.setVisibility(TextUtils.equals("1", data.getActivityClassify()) ? View.VISIBLE : View.GONE);

        // INVISIBLE keeps the address's space in the row, so rows with and without an address keep
        // the same layout.
        if (TextUtils.isEmpty(data.getActivityAddress()))
            eventAddress.setVisibility(View.INVISIBLE);
        else
            eventAddress.setVisibility(View.VISIBLE);
        eventAddress.setText(data.getActivityAddress());

        eventTime.setText(DateUtils.formatDateRangeNoTime(data.getActivityStartTime(), data.getActivityEndTime()));

        // Visibility is reset here because a reused holder may still have the badge hidden from an
        // earlier row.
        eventState.setVisibility(View.VISIBLE);

        // The state integer indexes values() directly, so state 0 picks the first declared
        // constant. That constant's name becomes the badge text.
        EnumValues.EventStateType type = EnumValues.EventStateType.values()[data.getActivityState()];
        eventState.setText(type.name());
        // When sign-up is required, the badge color follows the state, and 已结束 is shown as "已截止"
        // with a grey background. When sign-up is not required, only 已结束 keeps a grey badge and
        // other states hide it.
        if (Validator.isFlagOn(String.valueOf(data.getSSignUp()))) {//需要报名
            switch (type) {
                case 报名中:
                    eventState.setBackgroundResource(R.drawable.shape_blue_solid);
                    break;
                case 已截止:
                    eventState.setBackgroundResource(R.drawable.shape_grey_solid);
                    break;
                case 已结束:
                    eventState.setText("已截止");
                    eventState.setBackgroundResource(R.drawable.shape_grey_solid);
                    break;
            }
        } else {
            if (type == EnumValues.EventStateType.已结束) {
                eventState.setBackgroundResource(R.drawable.shape_grey_solid);
            } else {
                eventState.setVisibility(View.GONE);
            }
        }

        // The live-event tag appears only when the attribute string equals EventAttr.直播活动's value.
        if (TextUtils.equals(EnumValues.EventAttr.直播活动.value, data.getActivityAttribute())) {
            eventAttribute.setText(application.getString(R.string.living_event));
            eventAttribute.setVisibility(View.VISIBLE);
        } else {
            eventAttribute.setVisibility(View.GONE);
        }

        // The label and icon both follow isCollection, switching between the collected and
        // not-collected resources.
        collection.setText(data.isCollection() ? application.getString(R.string.had_collected) : application.getString(R.string.collection));
        collectionIcon.setImageResource(data.isCollection() ? R.drawable.collection_true : R.drawable.collection_false);
        // A new listener is attached on each bind, so the click reports the position of the row's
        // current item.
        collectionContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are dropped when no listener has been set, and the view, the position and
                // ClickType.无's value are passed on.
                if (listener != null) {
                    listener.onItemChildClick(view, position, EnumValues.ClickType.无.value);
                }
            }
        });

    }


}
