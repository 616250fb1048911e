/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit generates the
 * implementation from the annotations at runtime. Every method builds an unsent Call whose body is
 * decoded into a BaseResponseModel envelope around the endpoint's payload type. The request runs
 * only when the caller executes or enqueues it, and a Call runs once unless cloned. Paths resolve
 * against the base URL set where the interface is created. Listing calls page with limit and
 * offset, as path segments for channels, vines and channel schedules (getChannels(3, 1, 20, 40)
 * requests channels/3/1/20/40) and as query parameters elsewhere.
 */
package com.dorrinia.bigmachinetv.data.network;

import com.dorrinia.bigmachinetv.data.models.VideoInfoModel;
import com.dorrinia.bigmachinetv.data.models.profile.ChangeChannelNameRequest;
import com.dorrinia.bigmachinetv.data.models.profile.ChangePlatformNameRequest;
import com.dorrinia.bigmachinetv.data.models.profile.ChangeRatingRequest;
import com.dorrinia.bigmachinetv.data.models.profile.ChangeWebSiteRequest;
import com.dorrinia.bigmachinetv.data.models.profile.DeleteEducationRequest;
import com.dorrinia.bigmachinetv.data.models.profile.DeleteWorkRequest;
import com.dorrinia.bigmachinetv.data.models.profile.EducationLIstRequest;
import com.dorrinia.bigmachinetv.data.models.profile.ParameterKeyValueModel;
import com.dorrinia.bigmachinetv.data.models.profile.PlatformInfoResponse;
import com.dorrinia.bigmachinetv.data.models.profile.ProfileInfoModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfileListsData;
import com.dorrinia.bigmachinetv.data.models.profile.ProfileModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfilePvcModel;
import com.dorrinia.bigmachinetv.data.models.profile.WorksListRequest;
import com.dorrinia.bigmachinetv.data.models.requests.AuthRequestModel;
import com.dorrinia.bigmachinetv.data.models.requests.BuyPVCRequest;
import com.dorrinia.bigmachinetv.data.models.requests.ChangePasswordRequest;
import com.dorrinia.bigmachinetv.data.models.requests.ChangePhoneRequest;
import com.dorrinia.bigmachinetv.data.models.requests.ChangeSecretQuestionRequest;
import com.dorrinia.bigmachinetv.data.models.requests.ConfirmCodeRequestModel;
import com.dorrinia.bigmachinetv.data.models.requests.ConfirmCodeUpdateNumberRequestModel;
import com.dorrinia.bigmachinetv.data.models.requests.ConfirmForgotRequestModel;
import com.dorrinia.bigmachinetv.data.models.requests.LoginRequestModel;
import com.dorrinia.bigmachinetv.data.models.requests.PlatformSetupRequest;
import com.dorrinia.bigmachinetv.data.models.requests.ProfileInfoUpdateRequest;
import com.dorrinia.bigmachinetv.data.models.requests.RedeemBuyPVCRequest;
import com.dorrinia.bigmachinetv.data.models.requests.SecretQuestionRequest;
import com.dorrinia.bigmachinetv.data.models.requests.SendGiftRequest;
import com.dorrinia.bigmachinetv.data.models.requests.SendReport;
import com.dorrinia.bigmachinetv.data.models.requests.SignUpRequestModel;
import com.dorrinia.bigmachinetv.data.models.requests.VideoFlagsRequest;
import com.dorrinia.bigmachinetv.data.models.requests.VideoLikeRequest;
import com.dorrinia.bigmachinetv.data.models.requests.VideoViewRequest;
import com.dorrinia.bigmachinetv.data.models.requests.VineDeleteRequest;
import com.dorrinia.bigmachinetv.data.models.requests.VineEditRequest;
import com.dorrinia.bigmachinetv.data.models.responses.AboutResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.ArtistsResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.AuthResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.BalanceAmounts;
import com.dorrinia.bigmachinetv.data.models.responses.BaseListResponse;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.BuyPVCResponse;
import com.dorrinia.bigmachinetv.data.models.responses.ChannelsResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.CityResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.ConfirmCodeResponse;
import com.dorrinia.bigmachinetv.data.models.responses.ConfirmCodeResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.ConfirmCodeUpdateNumberResponse;
import com.dorrinia.bigmachinetv.data.models.responses.ContactUsResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.CountriesResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.EducationResponse;
import com.dorrinia.bigmachinetv.data.models.responses.ItemSearch;
import com.dorrinia.bigmachinetv.data.models.responses.LeaderShipResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.LoginResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.PartnersResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.PlatformImagesResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.PrivacyPolicyResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.RatingResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.ResponseOtherPlatforms;
import com.dorrinia.bigmachinetv.data.models.responses.SearchAllResponse;
import com.dorrinia.bigmachinetv.data.models.responses.SecretQuestionResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SecretQuestionsResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SeriesResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SettingsResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SignUpResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.StateResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.TermOfUseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.VideoResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.VinePersonResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.VineTypesResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.VinesResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.WorksResponse;
import com.dorrinia.bigmachinetv.data.models.responses.reports.Datum;
import com.dorrinia.bigmachinetv.data.models.responses.schedule.channel.Item;
import com.dorrinia.bigmachinetv.data.models.schedule.ScheduleModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface
 */
public interface DorriNiaRestService {

    //<editor-fold desc="Platform methods - STARTS">

    @GET("platforms/about")
    Call<BaseResponseModel<AboutResponseModel>> getAboutUs();

    /**
     * Takes no parameters, so the request carries no platform or channel filter; the other
     * parameterless platforms/ getters nearby behave the same way.
     */
    @GET("platforms/contact")
    Call<BaseResponseModel<ContactUsResponseModel>> getContactUs();

    @GET("platforms/privacy")
    Call<BaseResponseModel<PrivacyPolicyResponseModel>> getPrivacy();

    @GET("platforms/terms")
    Call<BaseResponseModel<TermOfUseResponseModel>> getTermOfUse();

    @GET("platforms/partner")
    Call<BaseResponseModel<PartnersResponseModel>> getPartners();

    @GET("platforms/leadership")
    Call<BaseResponseModel<LeaderShipResponseModel>> getLeaderShip();

    /**
     * All five values are primitive ints and so are always sent, meaning a 0 reaches the server as
     * channelId=0 rather than being omitted; getSeries(1, 7, 2, 20, 0) yields
     * platforms/series?platformId=1&channelId=7&contentType=2&limit=20&offset=0.
     */
    @GET("platforms/series")
    Call<BaseResponseModel<SeriesResponseModel>> getSeries(@Query("platformId") int platformId,
                                                           @Query("channelId") int channelId,
                                                           @Query("contentType") int contentType,
                                                           @Query("limit") int limit,
                                                           @Query("offset") int offset);

    /**
     * Shares platforms/series with getSeries but sends no channelId parameter at all, instead of a
     * zero.
     */
    @GET("platforms/series")
    Call<BaseResponseModel<SeriesResponseModel>> getPlatformSeries(@Query("platformId") int platformId,
                                                                   @Query("contentType") int contentType,
                                                                   @Query("limit") int limit,
                                                                   @Query("offset") int offset);

    /**
     * Filters platforms/content by contentType, while the two getVideos overloads reach the same
     * path filtered by channelId and optionally seriesId; none of the three sends both contentType
     * and channelId.
     */
    @GET("platforms/content")
    Call<BaseResponseModel<VideoResponseModel>> getPlatformVideos(@Query("platformId") int platformId,
                                                                  @Query("contentType") int contentType,
                                                                  @Query("limit") int limit,
                                                                  @Query("offset") int offset);

    /**
     * Java picks this overload or the next one by argument count, and four ints select this one,
     * which sends no seriesId.
     */
    @GET("platforms/content")
    Call<BaseResponseModel<VideoResponseModel>> getVideos(@Query("platformId") int platformId,
                                                          @Query("channelId") int channelId,
                                                          @Query("limit") int limit,
                                                          @Query("offset") int offset);

    /**
     * Five ints select this overload, and seriesId is always sent, so passing 0 still produces
     * seriesId=0 in the query.
     */
    @GET("platforms/content")
    Call<BaseResponseModel<VideoResponseModel>> getVideos(@Query("platformId") int platformId,
                                                          @Query("channelId") int channelId,
                                                          @Query("seriesId") int seriesId,
                                                          @Query("limit") int limit,
                                                          @Query("offset") int offset);

    /**
     * The parameterless overload sends no platformId; the next overload adds it as a query
     * parameter on the same path.
     */
    @GET("platforms/featured-artists")
    Call<BaseResponseModel<ArtistsResponseModel>> getArtists();

    @GET("platforms/featured-artists")
    Call<BaseResponseModel<ArtistsResponseModel>> getArtists(@Query("platformId") int platformId);

    /**
     * The platformId is a primitive int, so it is always present in the query, including when it
     * is 0.
     */
    @GET("platforms/images")
    Call<BaseResponseModel<PlatformImagesResponseModel>> getPlatformImages(@Query("platformId") int platformId);

    //</editor-fold> // Platform methods - ENDS


    //<editor-fold desc="Setup methods - STARTS">

    @POST("apps/auth")
    Call<BaseResponseModel<AuthResponseModel>> auth(@Body AuthRequestModel auth);

    //</editor-fold> // Setup methods - ENDS

    @GET("databases/countries")
    Call<BaseResponseModel<CountriesResponseModel>> getCountries();

    @GET("databases/districts/{countryId}")
    Call<BaseResponseModel<StateResponseModel>> getStates(@Path("countryId") String countryId);

    /**
     * Applies the same path rules as getStates, so the three database lookups go from a country id
     * to districts and from a district id to cities.
     */
    @GET("databases/cities/{districtId}")
    Call<BaseResponseModel<CityResponseModel>> getCities(@Path("districtId") String districtId);

    /**
     * Returns the full list of secret questions, whereas getSecretQuestion posts a request body
     * and gets back a single question model.
     */
    @GET("databases/secret-questions")
    Call<BaseResponseModel<SecretQuestionsResponseModel>> getSecretQuestions();

    /**
     * Sends its lookup data in a POST body rather than as a query, and the payload is one
     * question, not a list.
     */
    @POST("auths/get-secret-question")
    Call<BaseResponseModel<SecretQuestionResponseModel>> getSecretQuestion(@Body SecretQuestionRequest secretQuestionRequestModel);

    /**
     * Posts a ConfirmForgotRequestModel and returns a ConfirmCodeResponseModel, a different
     * payload type from the ConfirmCodeResponse that the confirm endpoints return.
     */
    @POST("auths/get-confirmation-code")
    Call<BaseResponseModel<ConfirmCodeResponseModel>> getForgotConfirm(@Body ConfirmForgotRequestModel confirmForgotRequestModel);

    /**
     * Takes the same ConfirmCodeRequestModel body as postConfirmCode and postResendCode but
     * targets auths/confirm-password.
     */
    @POST("auths/confirm-password")
    Call<BaseResponseModel<ConfirmCodeResponse>> getForgotConfirmCode(@Body ConfirmCodeRequestModel confirmCodeRequestModel);

    /**
     * Login sits under sites/, while sign-up, confirmation and password recovery sit under auths/.
     */
    @POST("sites/login")
    Call<BaseResponseModel<LoginResponseModel>> login(@Body LoginRequestModel authorizationRequest);

    /**
     * Returns a SignUpResponseModel, distinct from the ConfirmCodeResponse that postConfirmCode
     * returns.
     */
    @POST("auths/signup")
    Call<BaseResponseModel<SignUpResponseModel>> signUp(@Body SignUpRequestModel signUpRequestModel);

    /**
     * Uses the same body type as postResendCode, but this call returns a ConfirmCodeResponse while
     * the resend declares no payload.
     */
    @POST("auths/confirm")
    Call<BaseResponseModel<ConfirmCodeResponse>> postConfirmCode(@Body ConfirmCodeRequestModel confirmCodeRequestModel);

    /**
     * The key-value reason pairs come as a bare List inside the envelope, with no wrapper model;
     * putFlags posts to the sibling video-screens/flag path.
     */
    @GET("video-screens/flag-reason")
    Call<BaseResponseModel<List<ParameterKeyValueModel>>> getFlagReasons();

    /**
     * The Void payload type means callers read only the envelope fields.
     */
    @POST("auths/resend-code")
    Call<BaseResponseModel<Void>> postResendCode(@Body ConfirmCodeRequestModel confirmCodeRequestModel);

    //<editor-fold desc="Channel - STARTS">

    @GET("channels/{platformId}/{contentType}/{limit}/{offset}")
    Call<BaseResponseModel<ChannelsResponseModel>> getChannels(@Path("platformId") int platformId,
                                                               @Path("contentType") int contentType,
                                                               @Path("limit") int limit,
                                                               @Path("offset") int offset);

    /**
     * Fetches channel ratings with no platform or channel parameter.
     */
    @GET("channels/ratings")
    Call<BaseResponseModel<RatingResponseModel>> getRatings();

    @Multipart
    @POST("channels/logo/{channelId}")
    Call<BaseResponseModel<Void>> pushFile(@Path("channelId") Integer channelId, @Part("description") RequestBody description,
                                           @Part MultipartBody.Part file);

    /**
     * PUTs the whole PlatformSetupRequest to channels/{channelId}; the boxed id has the same
     * non-null rule as pushFile.
     */
    @PUT("channels/{channelId}")
    Call<BaseResponseModel<Void>> setPlatformSetup(@Path("channelId") Integer channelId, @Body PlatformSetupRequest artist);

    /**
     * The URL names no channel, so the body is the only part of the request that can identify one.
     */
    @PUT("channels/name")
    Call<BaseResponseModel<Void>> changeChannelName(@Body ChangeChannelNameRequest request);

    /**
     * Like changeChannelName, this puts no id in the URL and returns no payload.
     */
    @PUT("channels/website")
    Call<BaseResponseModel<Void>> changeWebSite(@Body ChangeWebSiteRequest request);

    /**
     * Has the same no-id PUT shape as the other single-field channel updates.
     */
    @PUT("channels/rating")
    Call<BaseResponseModel<Void>> changeRating(@Body ChangeRatingRequest request);

    //</editor-fold> // Channel - ENDS

    @GET("vines/{channelId}/{typeId}/{limit}/{offset}")
    Call<BaseResponseModel<VinePersonResponseModel>> getVinePersons(@Path("channelId") int channelId,
                                                                    @Path("typeId") int typeId,
                                                                    @Path("limit") int limit,
                                                                    @Path("offset") int offset,
                                                                    @Query("search") String search);

    @GET("vines/types")
    Call<BaseResponseModel<VineTypesResponseModel>> getVineTypes();

    /**
     * Reads vines/counters without any channel or type filter.
     */
    @GET("vines/counters")
    Call<BaseResponseModel<VinesResponseModel>> getVines();

    /**
     * Edit and delete share the bare vines path and differ only by HTTP method.
     */
    @PUT("vines")
    Call<BaseResponseModel<Void>> editVine(@Body VineEditRequest request);

    @HTTP(method = "DELETE", path = "vines", hasBody = true)
    Call<BaseResponseModel<Void>> deleteVine(@Body VineDeleteRequest request);

    /**
     * Returns a single BuyPVCResponse, while redeemBuyPVC returns a list of balance amounts.
     */
    @POST("payments/buy-pvc")
    Call<BaseResponseModel<BuyPVCResponse>> buyPVC(@Body BuyPVCRequest request);

    /**
     * The payload is a bare List of BalanceAmounts inside the envelope, not a wrapper model.
     */
    @POST("payments/redeem")
    Call<BaseResponseModel<List<BalanceAmounts>>> redeemBuyPVC(@Body RedeemBuyPVCRequest request);

    /**
     * The long date is written in decimal as a query value, and a null search is left out, so
     * getSchedules(1000, 20, 0, null) sends only date=1000&limit=20&offset=0.
     */
    @GET("schedules/channels")
    Call<BaseResponseModel<BaseListResponse<ScheduleModel>>> getSchedules(@Query("date")long date,@Query("limit") int limit,
                                                                          @Query("offset") int offset,
                                                                          @Query("search") String search);

    /**
     * All four numeric values go into the path: getChannelSchedules(4, 1000, 10, 0, "news")
     * requests schedules/channels/videos/4/1000/10/0?search=news.
     */
    @GET("schedules/channels/videos/{channelId}/{date}/{limit}/{offset}")
    Call<BaseResponseModel<BaseListResponse<Item>>> getChannelSchedules(@Path("channelId") int channelId,
                                                                        @Path("date") long date,
                                                                        @Path("limit") int limit,
                                                                        @Path("offset") int offset,
                                                                        @Query("search") String search);

    //<editor-fold desc="Profile methods - STARTS">

    @GET("profiles/info")
    Call<BaseResponseModel<ProfileModel>> getProfile();

    /**
     * Loads profiles/supporting-data in one request, separate from the profile model that
     * getProfile returns.
     */
    @GET("profiles/supporting-data")
    Call<BaseResponseModel<ProfileListsData>> getProfileLists();

    /**
     * GET and POST share profiles/about: this call reads a ProfileInfoModel, and updateProfileInfo
     * writes a ProfileInfoUpdateRequest.
     */
    @GET("profiles/about")
    Call<BaseResponseModel<ProfileInfoModel>> getProfileInfo();

    /**
     * profiles/work is read here, written by updateWorks with POST, and removed from by deleteWork
     * with DELETE.
     */
    @GET("profiles/work")
    Call<BaseResponseModel<WorksResponse>> getWorks();

    /**
     * The education path uses the same three-method pattern as work: GET here, POST in
     * saveEducation and DELETE in deleteEducation.
     */
    @GET("profiles/education")
    Call<BaseResponseModel<EducationResponse>> getEducation();

    /**
     * Posts a WorksListRequest, while deleteWork sends a separate DeleteWorkRequest to the same
     * path.
     */
    @POST("profiles/work")
    Call<BaseResponseModel<Void>> updateWorks(@Body WorksListRequest user);

    @HTTP(method = "DELETE", path = "profiles/work", hasBody = true)
    Call<BaseResponseModel<Void>> deleteWork(@Body DeleteWorkRequest request);

    /**
     * This DELETE with a body has the same shape as deleteWork, on the education path.
     */
    @HTTP(method = "DELETE", path = "profiles/education", hasBody = true)
    Call<BaseResponseModel<Void>> deleteEducation(@Body DeleteEducationRequest request);

    /**
     * Returns no payload, unlike getProfileInfo on the same path.
     */
    @POST("profiles/about")
    Call<BaseResponseModel<Void>> updateProfileInfo(@Body ProfileInfoUpdateRequest user);

    /**
     * Shares POST profiles/mobile with changePhone; this one sends a
     * ConfirmCodeUpdateNumberRequestModel and returns a ConfirmCodeUpdateNumberResponse, the same
     * payload type sendReport declares.
     */
    @POST("profiles/mobile")
    Call<BaseResponseModel<ConfirmCodeUpdateNumberResponse>> confirmNumberPhone(@Body ConfirmCodeUpdateNumberRequestModel confirmCodeRequest);

    /**
     * Posts an EducationLIstRequest and returns no payload.
     */
    @POST("profiles/education")
    Call<BaseResponseModel<Void>> saveEducation(@Body EducationLIstRequest request);

    /**
     * Platform info is read under profiles/, while changePlatformName writes under platforms/.
     */
    @GET("profiles/platform/info")
    Call<BaseResponseModel<PlatformInfoResponse>> getPlatformInfo();

    /**
     * The new name travels in the body, and no platform id appears in the URL.
     */
    @PUT("platforms/name")
    Call<BaseResponseModel<Void>> changePlatformName(@Body ChangePlatformNameRequest request);

    /**
     * Shares searches/series with getSeriesByPrefix, but here the converter decodes the result as
     * a BaseListResponse of ItemSearch, and no channel or contentType filter is sent.
     */
    @GET("searches/series")
    Call<BaseResponseModel<BaseListResponse<ItemSearch>>> getSeriesBy(@Query("search") String search,
                                                                      @Query("limit") int limit,
                                                                      @Query("offset") int offset);

    /**
     * Shares searches/videos with getVideosByPrefix, which adds channelId and decodes into
     * VideoResponseModel instead.
     */
    @GET("searches/videos")
    Call<BaseResponseModel<BaseListResponse<ItemSearch>>> getVideosBy(@Query("search") String search,
                                                                      @Query("limit") int limit,
                                                                      @Query("offset") int offset);

    /**
     * Uses the bare searches path with paging, while getSearchAllByPrefix uses searches/all with
     * only a limit.
     */
    @GET("searches")
    Call<BaseResponseModel<BaseListResponse<ItemSearch>>> getSearchAllBy(@Query("search") String search,
                                                                         @Query("limit") int limit,
                                                                         @Query("offset") int offset);

    /**
     * Shares searches/channels with getChannelsByPrefix, and the two differ only in payload type.
     */
    @GET("searches/channels")
    Call<BaseResponseModel<BaseListResponse<ItemSearch>>> getChannelsBy(@Query("search") String search,
                                                                        @Query("limit") int limit,
                                                                        @Query("offset") int offset);

    /**
     * The channelId and contentType are always sent, and a null prefix is omitted;
     * getSeriesByPrefix(2, "ab", 1, 10, 0) gives
     * searches/series?channelId=2&search=ab&contentType=1&limit=10&offset=0.
     */
    @GET("searches/series")
    Call<BaseResponseModel<SeriesResponseModel>> getSeriesByPrefix(
            @Query("channelId") int channelId, @Query("search") String prefix,
            @Query("contentType") int contentType,
                                                                   @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Has the same path as getVideosBy plus a channelId filter, decoded into VideoResponseModel.
     */
    @GET("searches/videos")
    Call<BaseResponseModel<VideoResponseModel>> getVideosByPrefix(
            @Query("channelId") int channelId, @Query("search") String prefix,
            @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Sends no offset, so callers get only the first page, capped by limit.
     */
    @GET("searches/all")
    Call<BaseResponseModel<SearchAllResponse>> getSearchAllByPrefix(@Query("search") String prefix,
                                                                    @Query("limit") int limit);

    /**
     * Decodes into ChannelsResponseModel, the same payload type as getChannels.
     */
    @GET("searches/channels")
    Call<BaseResponseModel<ChannelsResponseModel>> getChannelsByPrefix(@Query("search") String prefix,
                                                                       @Query("limit") int limit,
                                                                       @Query("offset") int offset);

    /**
     * Posts a VideoViewRequest and returns no payload.
     */
    @POST("video-screens/add-view")
    Call<BaseResponseModel<Void>> addViewToVideo(@Body VideoViewRequest request);

    /**
     * Posts to profiles/password and returns no payload, like the other profile writes.
     */
    @POST("profiles/password")
    Call<BaseResponseModel<Void>> changePassword(@Body ChangePasswordRequest request);

    /**
     * Has the same URL and method as confirmNumberPhone, differing only in body type and in
     * returning no payload.
     */
    @POST("profiles/mobile")
    Call<BaseResponseModel<Void>> changePhone(@Body ChangePhoneRequest request);

    /**
     * Posts a ChangeSecretQuestionRequest and returns no payload.
     */
    @POST("profiles/secret-question")
    Call<BaseResponseModel<Void>> changeSecretQuestion(@Body ChangeSecretQuestionRequest request);

    /**
     * Posts a SendGiftRequest to profiles/send-gifts and returns no payload.
     */
    @POST("profiles/send-gifts")
    Call<BaseResponseModel<Void>> sendGift(@Body SendGiftRequest request);

    /**
     * Reads the balance from profiles/balance-info as a ProfilePvcModel.
     */
    @GET("profiles/balance-info")
    Call<BaseResponseModel<ProfilePvcModel>> getUserPvc();

    /**
     * This parameterless form sends no platformId, whereas getPlatformSettingsWithId adds one on
     * the same path.
     */
    @GET("platforms/settings")
    Call<BaseResponseModel<SettingsResponseModel>> getPlatformSettings();

    /**
     * Takes no parameters and returns a ResponseOtherPlatforms payload.
     */
    @GET("platforms/other-platforms")
    Call<BaseResponseModel<ResponseOtherPlatforms>> getOtherPlatforms();

    /**
     * The platformId is a primitive int and is always added as a query parameter.
     */
    @GET("platforms/settings")
    Call<BaseResponseModel<SettingsResponseModel>> getPlatformSettingsWithId(
            @Query("platformId") int platformId);

    /**
     * Posts to video-screens/flag, the sibling of the flag-reason list that getFlagReasons reads.
     */
    @POST("video-screens/flag")
    Call<BaseResponseModel<Void>> putFlags(@Body VideoFlagsRequest request);

    /**
     * Posts a VideoLikeRequest and returns no payload.
     */
    @POST("video-screens/like")
    Call<BaseResponseModel<Void>> putLike(@Body VideoLikeRequest request);

    /**
     * The int id becomes a path segment, so getVideoInfo(42) requests contents/info/42.
     */
    @GET("contents/info/{id}")
    Call<BaseResponseModel<VideoInfoModel>> getVideoInfo(@Path("id") int id);

    //</editor-fold> // Profile methods - ENDS

    @GET("apps/version")
    Call<BaseResponseModel<String>> checkUpdate(@Query("id") String id);

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to any path in the base URL, and the two report getters below do the same.
     */
    @POST("/reports/send")
    Call<BaseResponseModel<ConfirmCodeUpdateNumberResponse>> sendReport(@Body SendReport report);
    //<editor-fold desc="ReportsMethods">

    @GET("/reports/concern-types")
    Call<BaseResponseModel<List<Datum>>> getConcernType();

    /**
     * Uses the fully qualified priority Datum because the simple name Datum is already imported
     * for concern types; both report lists arrive as bare lists inside the envelope.
     */
    @GET("/reports/priorities")
    Call<BaseResponseModel<List<com.dorrinia.bigmachinetv.data.models.responses.reports.priority.Datum>>> getPriorities();
    //</editor-fold>
}
