// Stand-in for Merlin's missing-register error (com.novoda.merlin.MerlinMissingRegisterablesException), written for this project.
package com.novoda.merlin;

public class MerlinMissingRegisterablesException {

    // Here only the library's factory; what it builds is a plain IllegalStateException.
    public static RuntimeException missing(Class<?> type) {
        return new IllegalStateException("No registry for " + type.getName());
    }
}
