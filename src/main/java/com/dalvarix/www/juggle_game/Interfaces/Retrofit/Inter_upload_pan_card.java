/*
 * Retrofit service definition in which each method maps to a POST on a path relative to the
 * Retrofit base URL. Each returns a Call that the caller must execute or enqueue before any
 * request is sent. The three image uploads are multipart requests that pair a file part with a
 * "name" text part, typed as Call of Upload_object. The remaining two calls are form-encoded,
 * typed as Call of Bean_response or Server_response.
 */
package com.dalvarix.www.juggle_game.Interfaces.Retrofit;

import com.dalvarix.www.juggle_game.Bean_class.Retrofit_.Bean_response;
import com.dalvarix.www.juggle_game.Retrofit_object.Server_response;
import com.dalvarix.www.juggle_game.Retrofit_object.Upload_object;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Inter_upload_pan_card {
    @Multipart
    @POST("Images_stores/User_pan_images/Add_pan_image.php")
    Call<Upload_object> uploadFile(@Part MultipartBody.Part file, @Part("name")RequestBody name);

    @Multipart
    @POST("Images_stores/User_passbook_image/Add_passbook.php")
    Call<Upload_object> uploaduser_acccount_image(@Part MultipartBody.Part file, @Part("name")RequestBody name);

    @Multipart
    @POST("User/user_image/Upload_user_images.php")
    Call<Upload_object> uploaduser_image(@Part MultipartBody.Part file, @Part("name")RequestBody name);

    /**
     * Form-encoded.
     */
    @FormUrlEncoded
    @POST("User/user_image/Insert_data_to_table.php")
    Call<Bean_response> Insert_image_details(@Field("user_id") String user_id,
                                             @Field("token") String token,@Field("image_name")String image_name);


    @FormUrlEncoded
    @POST("User/Transaction/Bank_pan/Is_pan_details_exists.php")
    Call<Server_response> Is_pan_details_exits(@Field("user_id")String my_user_id,
                                               @Field("token")String instance_id);
}
