/*
 * Declares the Retrofit login endpoint. It is a form-encoded POST that sends the password and
 * username fields and expects an ApiResponse wrapping a LoginModel.
 */
package com.valvaria.sjkp.business.api;

import com.valvaria.sjkp.business.model.LoginModel;
import com.valvaria.sjkp.network.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {
    String RELEASE_URL = "https:anjian/index.php/api/";

    @FormUrlEncoded()
    @POST("login/loginSave.html")
    Call<ApiResponse<LoginModel>> login(
            @Field("password") String password,
            @Field("username") String username);


}
