package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's VerifyListener: the result of a one-click login.
 */
public interface VerifyListener {
    /**
     * @param code    6000 with the login token in content on success; any other code is a failure
     * @param content the login token, or why it failed
     */
    void onResult(int code, String content, String operator);
}
