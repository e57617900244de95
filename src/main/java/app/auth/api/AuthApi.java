package app.auth.api;

import registration.RegistrationBody;

import network.ApiResponse;

import http.BodyParam;
import http.HeaderParam;
import http.HttpGet;
import http.HttpPost;
import http.HttpPut;

import com.evritro.app.feature_auth.data.remote.model.login.LoginResponse;
import com.evritro.app.feature_auth.data.remote.model.pass_reset.ConfirmPasswordChangeBody;
import com.evritro.app.feature_auth.data.remote.model.pass_reset.PasswordChangeRequestBody;
import com.evritro.app.feature_auth.data.remote.model.pass_reset.PasswordChangeResponse;
import com.evritro.app.feature_auth.data.remote.model.registration.EmailConfirmationResponse;
import com.evritro.app.feature_auth.data.remote.model.registration.RegistrationResponse;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import common.NoContent;

import login.LoginBody;
import registration.EmailConfirmationBody;

/**
 * Each call is suspend-style: it takes a Continuation and returns Object, and the outcome arrives
 * as a Result holding either the response or the failure.
 */
public interface AuthApi {
    @HttpPost("/auth/v1/signup")
    Object signUp(@BodyParam RegistrationBody registrationBody, Continuation<? super Result<RegistrationResponse>> continuation);

    /**
     * Sign-in uses v2 while sign-up and sign-out use v1, so endpoint versions are not
     * interchangeable.
     */
    @HttpPost("/auth/v2/signin")
    Object signIn(@BodyParam LoginBody loginBody, Continuation<? super Result<LoginResponse>> continuation);

    /**
     * The session token goes in the Authorization header, not a body, and the response carries no
     * content.
     */
    @HttpPost("/auth/v1/signout")
    Object signOut(@HeaderParam("Authorization") String authorization, Continuation<? super Result<ApiResponse<NoContent>>> continuation);

    @HttpPost("/auth/v1/request/verification/code")
    Object requestVerificationCode(@BodyParam PasswordChangeRequestBody passwordChangeRequestBody, Continuation<? super Result<PasswordChangeResponse>> continuation);

    /**
     * Changing the password is a PUT on v2, while requesting the code is a POST on v1; both return
     * PasswordChangeResponse.
     */
    @HttpPut("/auth/v2/change/password")
    Object changePassword(@BodyParam ConfirmPasswordChangeBody confirmPasswordChangeBody, Continuation<? super Result<PasswordChangeResponse>> continuation);

    @HttpPost("/auth/v1/email/verification")
    Object verifyEmail(@BodyParam EmailConfirmationBody emailConfirmationBody, Continuation<? super Result<EmailConfirmationResponse>> continuation);

    /**
     * Legal texts come back as a raw String body with no wrapper model.
     */
    @HttpGet("/misc/v1/terms-and-conditions")
    Object fetchTermsAndConditions(Continuation<? super Result<String>> continuation);

    @HttpGet("/misc/v1/privacy-policy")
    Object fetchPrivacyPolicy(Continuation<? super Result<String>> continuation);
}
