// Stand-in for the iFlytek speech SDK: a recognition error.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(String description) {
        super(description);
    }
}
