/*
 * Declares the authentication and legal-text HTTP endpoints as a Retrofit interface, where each
 * annotation supplies the HTTP method and path and Retrofit builds the implementation. Every
 * method takes a Kotlin Continuation and returns Object, so Kotlin callers invoke them as
 * suspending calls whose outcome is a kotlin.Result wrapping the response model.
 */
package app.auth.api;

import com.evritro.app.feature_auth.data.remote.model.registration.RegistrationBody;



import com.evritro.app.feature_auth.data.remote.model.login.LoginResponse;
import com.evritro.app.feature_auth.data.remote.model.pass_reset.ConfirmPasswordChangeBody;
import com.evritro.app.feature_auth.data.remote.model.pass_reset.PasswordChangeRequestBody;
import com.evritro.app.feature_auth.data.remote.model.pass_reset.PasswordChangeResponse;
import com.evritro.app.feature_auth.data.remote.model.registration.EmailConfirmationResponse;
import com.evritro.app.feature_auth.data.remote.model.registration.RegistrationResponse;

import kotlin.Result;
import kotlin.coroutines.Continuation;


import com.evritro.app.feature_auth.data.remote.model.login.LoginBody;
import com.evritro.app.feature_auth.data.remote.model.registration.EmailConfirmationBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface AuthApi {
    @POST("/auth/v1/signup")
    Object signUp(@Body RegistrationBody registrationBody, Continuation<? super Result<RegistrationResponse>> continuation);

    /**
     * Sign-in lives under v2 while sign-up is under v1, so the paths within one flow are versioned
     * separately.
     */
    @POST("/auth/v2/signin")
    Object signIn(@Body LoginBody loginBody, Continuation<? super Result<LoginResponse>> continuation);

    /**
     * Sign-out sends no body; the caller supplies the full Authorization header value, and a
     * successful call carries only Unit.
     */
    @POST("/auth/v1/signout")
    Object signOut(@Header("Authorization") String authorization, Continuation<? super Result<kotlin.Unit>> continuation);

    /**
     * Requesting a verification code and changing the password share PasswordChangeResponse as
     * their result; the change uses PUT while the other writes use POST.
     */
    @POST("/auth/v1/request/verification/code")
    Object requestVerificationCode(@Body PasswordChangeRequestBody passwordChangeRequestBody, Continuation<? super Result<PasswordChangeResponse>> continuation);

    @PUT("/auth/v2/change/password")
    Object changePassword(@Body ConfirmPasswordChangeBody confirmPasswordChangeBody, Continuation<? super Result<PasswordChangeResponse>> continuation);

    @POST("/auth/v1/email/verification")
    Object verifyEmail(@Body EmailConfirmationBody emailConfirmationBody, Continuation<? super Result<EmailConfirmationResponse>> continuation);

    /**
     * Both legal texts come back as a raw String rather than as a model object.
     */
    @GET("/misc/v1/terms-and-conditions")
    Object fetchTermsAndConditions(Continuation<? super Result<String>> continuation);

    @GET("/misc/v1/privacy-policy")
    Object fetchPrivacyPolicy(Continuation<? super Result<String>> continuation);
}
