package com.telnero.panran.wenbiaohuansuan.host;

import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Test set-up: a new account on the server replacement, logged in, for tests that need login but are not about it. */
public final class TestUsers {
    private static final AtomicInteger next = new AtomicInteger((int) (System.nanoTime() % 1000000));

    /** A phone number no test has used yet in this run. */
    public static String newPhone() {
        return String.format("139%08d", next.incrementAndGet() % 100000000);
    }

    /** Registers a new user with password "123456" through the app's ApiService and makes it the current user. */
    public static UserBean login() {
        ApiService api = RetrofitUtils.getInstance().getApiService(ApiService.class);
        String phone = newPhone();
        api.getCode(0, phone).toBlocking().first();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", "123456");
        UserBean u = api.create(map).toBlocking().first().getData();
        Conts.setCurrentUser(u);
        return u;
    }
}
