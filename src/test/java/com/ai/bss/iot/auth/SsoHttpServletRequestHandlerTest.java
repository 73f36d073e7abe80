/*
 * Spring Boot tests that run the injected request handler against real Redis hashes, checking that
 * a resolved session outlives its Redis entry and that each bad header combination throws an
 * AuthenticationException with its own code.
 */
package com.ai.bss.iot.auth;

import com.ai.bss.iot.auth.exception.AuthenticationException;
import com.ai.bss.iot.auth.util.HttpServletRequestUtils;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.mock.web.MockHttpServletRequest;

import static org.junit.jupiter.api.Assertions.*;

@SpringBootTest
class SsoHttpServletRequestHandlerTest {

    /**
     * Empty boot application lets the test context start with auto-configuration and scan this
     * package for the handler.
     */
    @SpringBootApplication
    static class App {
    }

    @Autowired
    HttpServletRequestHandler handler;

    @Autowired
    StringRedisTemplate stringRedisTemplate;

    MockHttpServletRequest request(String sessionId, String sign) {
        var httpServletRequest = new MockHttpServletRequest();
        httpServletRequest.addHeader("sessionId", sessionId);
        httpServletRequest.addHeader("sign", sign);
        return httpServletRequest;
    }

    @Test
    void storesSessionThenKeepsIt() {
        stringRedisTemplate.opsForHash().putAll("sso-ok", Map.of("sign", "s", "userInfo", "{\"userId\":\"u1\"}"));
        var httpServletRequest = request("sso-ok", "s");
        handler.handleRequest(httpServletRequest);
        stringRedisTemplate.delete("sso-ok");
        // The Redis entry is gone, yet this second call must not throw and the stored session must
        // still hold u1.
        handler.handleRequest(httpServletRequest);
        assertEquals("u1", HttpServletRequestUtils.getSession(httpServletRequest).getSessionContext().get("userId"));
    }

    @Test
    void rejectsWithCode() {
        stringRedisTemplate.opsForHash().put("sso-bad", "sign", "s");
        // Each case is {expected code, sessionId, sign}: empty session id expects 10002, wrong
        // sign 10001, and a matching sign with no userInfo field 10003.
        for (String[] c : new String[][] {{"10002", "", "s"}, {"10001", "sso-bad", "x"}, {"10003", "sso-bad", "s"}}) {
            assertEquals(c[0], assertThrows(AuthenticationException.class, () -> handler.handleRequest(request(c[1], c[2]))).getCode());
        }
        stringRedisTemplate.delete("sso-bad");
    }
}
