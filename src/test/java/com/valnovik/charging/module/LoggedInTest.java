package com.valnovik.charging.module;

import com.valnovik.charging.AppTest;
import com.valnovik.charging.http.RxHttpRequestSetting;

import server.Store;

/**
 * Tests of the program's screens for a logged-in user: the server issues the tokens, they are
 * stored under the keys the program's login stores, and the token header is on as after login
 * (the setting is static, so an earlier test's logout may have turned it off).
 */
public abstract class LoggedInTest extends AppTest {

    protected Store.Account logIn(String phone) {
        Store.Account account = server.store().findAccount(phone);
        // The access and refresh tokens are issued separately for the same account.
        prefs("sp_name_kstar").edit().putString("sp_key_access_token", server.store().issueToken(account))
                .putString("sp_key_refresh_token", server.store().issueToken(account))
                .putInt("sp_key_user_id", account.id).apply();
        // Passing false turns the token header back on; the setting is static and would otherwise
        // keep an earlier test's logout state.
        RxHttpRequestSetting.setLoginHeader(false);
        return account;
    }
}
