package network;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.ConfigModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.network.response.CommonResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The content server's API. The config comes as plain JSON; every other reply is a CommonResponse
 * whose ResponseData MiscHelpers.decodeResponseData decodes into the JSON named below.
 */
public interface ApiService {
    /** The app's remote config ({@link ConfigModel}); {@code app} selects it. */
    @GET("config")
    Call<ConfigModel> getConfig(@Query("app") String appConfig);

    /**
     * The dashboard's featured categories with their first templates (a list of
     * FeaturedCategoryModel). Parameters: cat_id (comma-separated ids), sort, mode, numberofitem.
     */
    @GET("featured")
    Call<CommonResponse> getFeaturedTemplates(@QueryMap Map<String, String> params);

    /** The category strip of the all-templates screen (a list of CategoryModel). */
    @GET("categories")
    Call<CommonResponse> getCategories(@Query("status") String status);

    /** One page of all templates (an AllTemplateResponse). Parameters: sort, mode, page. */
    @GET("templates")
    Call<CommonResponse> getAllTemplates(@QueryMap Map<String, String> params);

    /** The templates of one category (a list of TemplateModel). Parameters: cat_id, sort, mode. */
    @GET("category/templates")
    Call<CommonResponse> getCategoryTemplates(@QueryMap Map<String, String> params);

    /** Counts a template preview. Parameter: templateID. The reply is not read. */
    @FormUrlEncoded
    @POST("template/view")
    Call<CommonResponse> countTemplateView(@FieldMap Map<String, String> params);

    /** Counts a template export. Parameter: templateID. The reply is not read. */
    @FormUrlEncoded
    @POST("template/export")
    Call<CommonResponse> countTemplateExport(@FieldMap Map<String, String> params);
}
