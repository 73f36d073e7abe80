/*
 * Reads a session's Redis hash, keyed by the session id, to compare its stored sign field and to
 * parse its stored userInfo JSON.
 */
package com.ai.bss.iot.auth;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class SsoRedisManager {

    @Autowired
    StringRedisTemplate stringRedisTemplate;

    public boolean checkUserSign(String sessionId, String sign) {
        // A null sign fails before lookup, and a missing hash or field reads as null, which never
        // equals it.
        return sign != null && sign.equals(stringRedisTemplate.opsForHash().get(sessionId, "sign"));
    }

    public JSONObject getUserInfo(String sessionId) {
        return JSON.parseObject((String) stringRedisTemplate.opsForHash().get(sessionId, "userInfo"));
    }
}
