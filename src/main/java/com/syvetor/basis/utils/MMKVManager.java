package com.syvetor.basis.utils;

import com.tencent.mmkv.MMKV;

public class MMKVManager {
    private static final MMKVManager INSTANCE = new MMKVManager();

    private MMKVManager() {
    }

    public static MMKVManager getInstance() {
        return INSTANCE;
    }

    public MMKV getMMKV(String id) {
        return MMKV.mmkvWithID(id);
    }
}
