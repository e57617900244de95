/*
 * Turns the auth feature's domain parameters into remote request bodies, sends each one through
 * the injected AuthApi, and converts successful responses into UserProfile values. Every method
 * makes exactly one api call. The methods returning a profile fold the api Result so that a
 * success becomes a UserProfile and a failure passes its original exception through unchanged. The
 * class keeps no state besides the api reference.
 */
package com.evritro.app.feature_auth.data.repo

import app.auth.api.AuthApi
import com.evritro.app.feature_auth.data.remote.model.login.LoginPlatform
import com.evritro.app.feature_auth.data.remote.model.pass_reset.ConfirmPasswordChangeBody
import com.evritro.app.feature_auth.data.remote.model.pass_reset.PasswordChangeRequestBody
import com.evritro.app.feature_auth.domain.model.ConfirmEmailParams
import com.evritro.app.feature_auth.domain.model.ConfirmPasswordChangeParams
import com.evritro.app.feature_auth.domain.model.LoginParams
import com.evritro.app.feature_auth.domain.model.RegisterParams
import profile.UserProfile
import com.evritro.app.feature_auth.data.remote.model.login.LoginBody
import com.evritro.app.feature_auth.data.remote.model.registration.EmailConfirmationBody
import com.evritro.app.feature_auth.data.remote.model.registration.RegistrationBody

class AuthRepoImpl(
  private val api: AuthApi,
) {

  suspend fun confirmEmail(params: ConfirmEmailParams): Result<UserProfile> {
    val request = EmailConfirmationBody(
      email = params.email,
      code = params.code,
    )
    // The fold copies userId, verification status and token into a UserProfile, and a null
    // isAmbassador becomes false. On failure the same Throwable is rewrapped, so callers see the
    // api's own error.
    return api.verifyEmail(request)
      .fold(
        onSuccess = {
          Result.success(
            UserProfile(
              userId = it.userId,
              emailVerified = it.isEmailVerified,
              token = it.token,
              isAmbassador = it.isAmbassador ?: false,
            )
          )
        },
        onFailure = { Result.failure(it) },
      )
  }

  suspend fun confirmPasswordChange(params: ConfirmPasswordChangeParams): Result<UserProfile> {
    val request = ConfirmPasswordChangeBody(
      email = params.email,
      newPassword = params.password,
      verificationCode = params.code,
    )
    // Unlike confirmEmail, login and registerUser, this mapping does not set isAmbassador, so
    // UserProfile's constructor default for that field applies.
    return api.changePassword(request)
      .fold(
        onSuccess = {
          Result.success(
            UserProfile(
              userId = it.userId,
              emailVerified = it.isEmailVerified,
              token = it.token,
            )
          )
        },
        onFailure = { Result.failure(it) },
      )
  }

  /**
   * The api Result is returned as is, with no mapping, and the same holds for the terms link
   * below.
   */
  suspend fun getPrivacyPolicyLink(): Result<String> {
    return api.fetchPrivacyPolicy()
  }

  suspend fun getTermsAndConditionsLink(): Result<String> {
    return api.fetchTermsAndConditions()
  }

  suspend fun login(params: LoginParams): Result<UserProfile> {
    // The platform is always EMAIL here, so this method only performs email-and-password sign-in.
    val request = LoginBody(
      platform = LoginPlatform.EMAIL,
      email = params.email,
      password = params.password,
    )
    return api.signIn(request)
      .fold(
        onSuccess = {
          Result.success(
            UserProfile(
              userId = it.userId,
              emailVerified = it.isEmailVerified,
              token = it.token,
              isAmbassador = it.isAmbassador ?: false,
            )
          )
        },
        onFailure = { Result.failure(it) },
      )
  }

  suspend fun logout(token: String): Result<Unit> {
    // The caller passes the raw token, and the prefix is added here. For example, "abc123" is sent
    // as "Bearer abc123".
    return api.signOut("Bearer $token")
  }

  suspend fun registerUser(params: RegisterParams): Result<UserProfile> {
    // Both password and confirmPassword are forwarded, but this method does not check that they
    // match.
    val request = RegistrationBody(
      firstName = params.firstName,
      lastName = params.lastName,
      email = params.email,
      phone = params.phone,
      password = params.password,
      confirmPassword = params.confirmPassword,
      country = params.country,
      userName = params.userName,
      dateOfBirth = params.dateOfBirth,
      address = params.address,
    )
    return api.signUp(request)
      .fold(
        onSuccess = {
          Result.success(
            UserProfile(
              userId = it.userId,
              emailVerified = it.isEmailVerified,
              token = it.token,
              isAmbassador = it.isAmbassador ?: false,
            )
          )
        },
        onFailure = { Result.failure(it) },
      )
  }

  suspend fun requestPasswordChange(email: String): Result<UserProfile> {
    val request = PasswordChangeRequestBody(email = email)
    // The response is mapped as in confirmPasswordChange, leaving isAmbassador at UserProfile's
    // default.
    return api.requestVerificationCode(request)
      .fold(
        onSuccess = {
          Result.success(
            UserProfile(
              userId = it.userId,
              emailVerified = it.isEmailVerified,
              token = it.token,
            )
          )
        },
        onFailure = { Result.failure(it) },
      )
  }
}
