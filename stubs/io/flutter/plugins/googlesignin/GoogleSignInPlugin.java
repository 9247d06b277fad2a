// Stand-in for the sign-in plugin: signs nobody in.
package io.flutter.plugins.googlesignin;

import com.google.android.gms.auth.UserRecoverableAuthException;

public class GoogleSignInPlugin {
    public static class Delegate {
        public static void m(Delegate delegate, Boolean recover, Messages.Result<String> result,
                UserRecoverableAuthException e, String account) {
            result.error(e);
        }
    }
}
