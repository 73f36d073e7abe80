// Stand-in for the com.ai.abc core framework's SessionContext.
package com.ai.abc.core.session;

import java.util.HashMap;

public class SessionContext extends HashMap<String, Object> {
}
