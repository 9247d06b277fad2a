// Stand-in for the sign-in plugin's Pigeon messages: the reply.
package io.flutter.plugins.googlesignin;

public class Messages {
    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }
}
