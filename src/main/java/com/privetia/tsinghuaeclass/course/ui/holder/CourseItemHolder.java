/*
 * Fills one course row from a CourseData: title, cover image, state label, date range, place,
 * teacher and collection toggle. The image is loaded through the app component's ImageLoader3 with
 * a Glide config. Taps on the collection area go to the holder's listener along with the row
 * position, so the handling lives outside this class.
 */
package com.privetia.tsinghuaeclass.course.ui.holder;

import android.content.ContextWrapper;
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
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.utils.DateUtils;

public class CourseItemHolder extends BaseViewHolder<CourseData> {
    @BindView(R.id.course_icon)
    ImageView courseIcon;
    @BindView(R.id.course_title)
    TextView courseTitle;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.collection)
    TextView collection;
    @BindView(R.id.course_time)
    TextView courseTime;
    @BindView(R.id.course_place)
    TextView coursePlace;
    @BindView(R.id.collection_icon)
    ImageView collectionIcon;
    @BindView(R.id.collection_content)
    LinearLayout collectionContent;
    /**
     * These initializers run only after super(view) completes, so they can read itemView. The cast
     * requires the application context to be a MyApplication.
     */
    private final MyApplication myApplication = (MyApplication) itemView.getContext().getApplicationContext();
    private final AppComponent appComponent = myApplication.getAppComponent();
    private final ImageLoader3 imageLoader = myApplication.getAppComponent().imageLoader();

    public CourseItemHolder(View view) {
        super(view);
    }

    @Override
    public void bind(CourseData item, int position) {
        courseTitle.setText(item.getCourseName());
        //图片加载
        ContextWrapper context = appComponent.appManager().getCurrentActivity() == null
                ? appComponent.application() : appComponent.appManager().getCurrentActivity();
        // The image request uses the context chosen above: the current activity if one is
        // reported, otherwise the application. The same default_bg drawable is used while loading
        // and on error.
        GlideImageConfig.Builder builder = GlideImageConfig.newBuilder();
        builder.setUrl(item.getCourseImgUrl());
        builder.setPlaceholderResId(R.drawable.default_bg);
        builder.setErrorResId(R.drawable.default_bg);
        builder.setImageView(courseIcon);
        imageLoader.loadImage(context, builder.build());

        // courseState indexes the declared order of EventStateType, so 0 picks the first constant
        // and any value outside the range throws ArrayIndexOutOfBoundsException. The label shows
        // the constant's own name.
        EnumValues.EventStateType stateType = EnumValues.EventStateType.values()[item.getCourseState()];
        state.setText(stateType.name());
        // Only 报名中 (shape_blue_solid) and 已截止 or 已结束 (shape_grey_solid) set a background here.
        switch (stateType) {
            case 报名中:
                state.setBackgroundResource(R.drawable.shape_blue_solid);
                break;
            case 已截止:
            case 已结束:
                state.setBackgroundResource(R.drawable.shape_grey_solid);
                break;
        }
        courseTime.setText(DateUtils.formatDateRangeNoTime(item.getCourseStartTime(), item.getCourseEndTime()));
        coursePlace.setText(item.getCourseAddress());
        teacherName.setText(item.getCourseTeacher());

        // isCollection drives both the label and the icon, so the two always agree.
        collection.setText(item.isCollection() ? myApplication.getString(R.string.had_collected) : myApplication.getString(R.string.collection));
        collectionIcon.setImageResource(item.isCollection() ? R.drawable.collection_true : R.drawable.collection_false);
        // A new listener is set on every bind and replaces the previous one. It captures this
        // bind's position, sends the value of 无, and does nothing when no listener is set.
        collectionContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemChildClick(view, position, EnumValues.ClickType.无.value);//点击
                }

            }
        });
    }

}
