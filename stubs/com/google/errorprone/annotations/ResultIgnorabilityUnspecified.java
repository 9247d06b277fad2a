// Stand-in for Error Prone's ResultIgnorabilityUnspecified annotation.
package com.google.errorprone.annotations;

public @interface ResultIgnorabilityUnspecified {
}
