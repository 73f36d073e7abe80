/*
 * Authenticates a servlet request against SSO data kept by SsoRedisManager, unless the request
 * already carries a session. It reads the session id and sign from the request, has the manager
 * verify the sign, then fetches the user info and turns it into a SessionContext. Each failed step
 * throws an exception carrying an IotAuthConsts code; on success a new Session is attached to the
 * request.
 */
package com.ai.bss.iot.auth;

import com.ai.abc.core.session.Session;
import com.ai.abc.core.session.SessionContext;
import com.ai.bss.iot.auth.exception.AuthenticationException;
import com.ai.bss.iot.auth.exception.InvalidSessionIdException;
import com.ai.bss.iot.auth.exception.ResolveUserException;
import com.ai.bss.iot.auth.util.HttpServletRequestUtils;
import com.alibaba.fastjson.JSONObject;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Component;

import static com.ai.bss.iot.auth.constant.IotAuthConsts.EXCEPTION_CODE_AUTH_FAILED;
import static com.ai.bss.iot.auth.constant.IotAuthConsts.EXCEPTION_CODE_FAILED_PARSE_USER_INFO;
import static com.ai.bss.iot.auth.constant.IotAuthConsts.EXCEPTION_CODE_INVALID_SESSION;

/**
 * Spring registers this bean when the enable property is "true" or absent; any other value leaves
 * it out.
 */
@Component
@ConditionalOnProperty(name="auth.sso.http-servlet-request.handler.enable", havingValue = "true", matchIfMissing = true)
public class SsoHttpServletRequestHandler extends HttpServletRequestHandler {

    private static final Logger log = LoggerFactory.getLogger(SsoHttpServletRequestHandler.class);

    @Autowired
    SsoRedisManager ssoRedisManager;

    @Override
    /**
     * 处理登录签名信息
     */
    public void handleRequest(HttpServletRequest httpServletRequest) {

        // A session already on the request means nothing is left to do, so the manager is never
        // called.
        Session existedSession = HttpServletRequestUtils.getSession(httpServletRequest);
        if(existedSession==null) {
            String sessionId = HttpServletRequestUtils.getSessionId(httpServletRequest);
            if(StringUtils.isEmpty(sessionId)) {
                throw new InvalidSessionIdException(EXCEPTION_CODE_INVALID_SESSION, "无效的会话标识");
            }
            String sign = HttpServletRequestUtils.getSign(httpServletRequest);
            // The sign is checked before user info is read, so no user data is loaded for a
            // request that fails authentication.
            if (!ssoRedisManager.checkUserSign(sessionId, sign)) {
                throw new AuthenticationException(EXCEPTION_CODE_AUTH_FAILED, "登录用户认证失败");
            }
            JSONObject originalUserInfo = ssoRedisManager.getUserInfo(sessionId);
            SessionContext sessionContext = HttpServletRequestUtils.resolveSessionContext(originalUserInfo);
            if(sessionContext==null) {
                log.error("解析用户信息失败");
                throw new ResolveUserException(EXCEPTION_CODE_FAILED_PARSE_USER_INFO, "解析用户信息失败");
            }
            // Only a request that passes all three checks gets a Session built from its id and
            // resolved context.
            HttpServletRequestUtils.setSession(new Session(sessionId, sessionContext), httpServletRequest);
        }
    }

}
