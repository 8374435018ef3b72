/*
 * Declares the app's HTTP calls as a Retrofit interface whose methods each return an RxJava
 * Observable of the converted response. Almost every method posts to the same relative path
 * "openapi?" with only a "sign" query parameter, so the caller's sign string alone selects the
 * server operation; the return type only decides how the reply is parsed. List replies are wrapped
 * in BaseListBean and single objects in BaseJson. The two exceptions are a streamed GET to any
 * absolute URL and a multipart image upload to its own fixed address.
 */
package com.privetia.tsinghuaeclass.api2;

import com.privetia.tsinghuaeclass.bean.AnnouncementBean;
import com.privetia.tsinghuaeclass.bean.ApplyMessageBean;
import com.privetia.tsinghuaeclass.bean.BannerResBean;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.BlackListBean;
import com.privetia.tsinghuaeclass.bean.BuildGroupBean;
import com.privetia.tsinghuaeclass.bean.ClassDetail;
import com.privetia.tsinghuaeclass.bean.CollectionBean;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.CourseDocData;
import com.privetia.tsinghuaeclass.bean.CourseEvaData;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.GradeBean;
import com.privetia.tsinghuaeclass.bean.GroupUserData;
import com.privetia.tsinghuaeclass.bean.IndustryData;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.bean.MessageTypeBean;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.bean.NewsBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateSociety;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.StylesListBean;
import com.privetia.tsinghuaeclass.bean.SystemMessageBean;
import com.privetia.tsinghuaeclass.bean.UpLoadBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.bean.VersionUpdateBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime, and "openapi?" resolves against the base URL of
 * the Retrofit instance that creates it. A returned Observable sends no request until it is
 * subscribed.
 */
public interface OpenApiService {
    /**
     * Returns only a StateJson status, for operations whose sign describes an action rather than a
     * query.
     */
    @POST("openapi?")
    Observable<StateJson> postState(@Query("sign") String sign);

    /**
     * Sends the same request shape as every other "openapi?" method; the sign must name the banner
     * operation, or the reply will not fit BannerResBean.
     */
    @POST("openapi?")
    Observable<BaseListBean<BannerResBean>> listBanners(@Query("sign") String sign);

    @POST("openapi?")
    Observable<BaseListBean<UserData>> listUsers(@Query("sign") String sign);

    @POST("openapi?")
    Observable<BaseListBean<EventBean>> listEvents(@Query("sign") String sign);

    @POST("openapi?")
    Observable<BaseListBean<NewsBean>> listNews(@Query("sign") String sign);

    @POST("openapi?")
    Observable<BaseListBean<LivingData>> listLiving(@Query("sign") String sign);

    @POST("openapi?")
    Observable<BaseListBean<SystemMessageBean>> listSystemMessages(@Query("sign") String sign);

    /**
     * Expects a single MyGroupBean in a BaseJson wrapper, whereas listJoinedGroups parses the same
     * bean type as a list.
     */
    @POST("openapi?")
    Observable<BaseJson<MyGroupBean>> fetchMyGroup(@Query("sign") String sign);

    /**版本更新*/
    @POST("openapi?")
    Observable<BaseJson<VersionUpdateBean>> fetchVersionUpdate(@Query("sign") String sign);

    @POST("openapi?")
    Observable<BaseJson<EventBean>> fetchEvent(@Query("sign") String sign);

    @POST("openapi?")
    Observable<BaseListBean<GroupUserData>> listGroupUsers(@Query("sign") String sign);

    @POST("openapi?")
    Observable<BaseListBean<ApplyMessageBean>> listApplyMessages(@Query("sign") String sign);

    /**
     * Returns a single user, whereas listUsers parses a list of the same UserData type.
     */
    @POST("openapi?")
    Observable<BaseJson<UserData>> fetchUser(@Query("sign") String sign);

    /**下载文件*/
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * Parses the reply as a list of BlackListBean entries.
     */
    @POST("openapi?")
    Observable<BaseListBean<BlackListBean>> listBlackList(@Query("sign") String sign);

    /**消息类型列表*/
    @POST("openapi?")
    Observable<BaseListBean<MessageTypeBean>> listMessageTypes(@Query("sign") String sign);

    /**上传图片*/
    @Multipart
    @POST("http://upload.example//openapi/upPic.do")
    Observable<UpLoadBean> uploadPicture(@Part MultipartBody.Part file);

    /**
     * Has the same request and response shape as listJoinedGroupsAlt, so the sign each caller
     * builds is what separates them.
     */
    @POST("openapi?")
    Observable<BaseListBean<MyGroupBean>> listJoinedGroups(@Query("sign") String sign);

    /**
     * Same shape as postState and postStateChange: each returns a StateJson and differs only in
     * the sign it is given.
     */
    @POST("openapi?")
    Observable<StateJson> postStateUpdate(@Query("sign") String sign);

    /**
     * Also returns only a StateJson; the operation it triggers comes entirely from the sign.
     */
    @POST("openapi?")
    Observable<StateJson> postStateChange(@Query("sign") String sign);

    /**
     * Courses come back as a list here, while fetchCourse parses one CourseData.
     */
    @POST("openapi?")
    Observable<BaseListBean<CourseData>> listCourses(@Query("sign") String sign);

    @POST("openapi?")
    Observable<BaseListBean<ClassDetail>> listClassDetails(@Query("sign") String sign);

    @POST("openapi?")
    Observable<BaseListBean<SchoolmateGroupBean>> listSchoolmateGroups(@Query("sign") String sign);

    /**
     * Single-course variant; the sign must target one course, or parsing into BaseJson will not
     * match the reply.
     */
    @POST("openapi?")
    Observable<BaseJson<CourseData>> fetchCourse(@Query("sign") String sign);

    /**
     * Single live-session variant of listLiving, sharing the LivingData type.
     */
    @POST("openapi?")
    Observable<BaseJson<LivingData>> fetchLiving(@Query("sign") String sign);

    @POST("openapi?")
    Observable<BaseListBean<GradeBean>> listGrades(@Query("sign") String sign);

    @POST("openapi?")
    Observable<BaseListBean<CourseDocData>> listCourseDocs(@Query("sign") String sign);

    @POST("openapi?")
    Observable<BaseListBean<IndustryData>> listIndustries(@Query("sign") String sign);

    /**
     * Parses a StylesListBean as one object, while listStyles treats the same type as a list.
     */
    @POST("openapi?")
    Observable<BaseJson<StylesListBean>> fetchStyles(@Query("sign") String sign);

    /**公告列表*/
    @POST("openapi?")
    Observable<BaseListBean<AnnouncementBean>> listAnnouncements(@Query("sign") String sign);

    /**
     * Single-article counterpart of listNews; NewsAdapter and NewsItemHolder display NewsBean
     * objects of this type.
     */
    @POST("openapi?")
    Observable<BaseJson<NewsBean>> fetchNews(@Query("sign") String sign);

    /**
     * List form of the styles data, sharing StylesListBean with fetchStyles.
     */
    @POST("openapi?")
    Observable<BaseListBean<StylesListBean>> listStyles(@Query("sign") String sign);

    @POST("openapi?")
    Observable<BaseListBean<SchoolmateSociety>> listSchoolmateSocieties(@Query("sign") String sign);

    /**
     * Parses course evaluations as a list of CourseEvaData.
     */
    @POST("openapi?")
    Observable<BaseListBean<CourseEvaData>> listCourseEvaluations(@Query("sign") String sign);

    /**
     * Shares its exact signature with listJoinedGroups.
     */
    @POST("openapi?")
    Observable<BaseListBean<MyGroupBean>> listJoinedGroupsAlt(@Query("sign") String sign);

    @POST("openapi?")
    Observable<BaseListBean<BuildGroupBean>> listBuildGroups(@Query("sign") String sign);

    /**
     * Parses the reply as a list of CollectionBean items.
     */
    @POST("openapi?")
    Observable<BaseListBean<CollectionBean>> listCollections(@Query("sign") String sign);
}
