package com.eldelin.looke;

import com.eldelin.looke.common.util.SharedPreferences;
import com.google.gson.JsonObject;

/** Test helpers of the auth and notification tests: plain HTTP to the backend stand-in, snackbar text. */
final class AuthHttp {
  private AuthHttp() {}

  /** Logs in through the login route and stores the session as the login screen does; returns the token. */
  static String loginAndStore(String email, String password) {
    JsonObject data = TestSupport.call("POST", "api/v1/auth/login", null,
        "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getAsJsonObject("data");
    SharedPreferences prefs = TestSupport.prefs();
    prefs.save("token", data.get("token").getAsString());
    prefs.save("login", true);
    prefs.save("timeout", data.get("expirer_in").getAsString());
    return data.get("token").getAsString();
  }

}
