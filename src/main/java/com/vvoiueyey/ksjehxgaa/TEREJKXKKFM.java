package com.vvoiueyey.ksjehxgaa;

import com.xy.wifi.happyencounter.R;
import com.zaldevik.ueyetjxghs.TEREJKXKKBJ;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Service factory: type 1 is the config server, type 3 the pet server. The base URLs are the
 * settings in res/values/server.xml.
 */
public class TEREJKXKKFM {
    private final int type;

    public TEREJKXKKFM(int type) {
        this.type = type;
    }

    public ApiService getService() {
        String baseUrl = TEREJKXKKBJ.Companion.getCONTEXT().getString(
                type == 3 ? R.string.server_pet_url : R.string.server_config_url);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
