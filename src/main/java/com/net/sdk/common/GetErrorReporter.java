/*
 * Turns an exception caught by GetTask into a failure callback on the task's ResponseHandler;
 * GetTask posts it through MainThread.post. Network-style exceptions become code -4001 with a
 * fixed message, and anything else becomes -4000 with the exception's own message.
 */
package com.net.sdk.common;

import com.m3839.sdk.common.utils.Logger;
import com.m3839.sdk.common.http.callback.ResponseHandler;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

public final class GetErrorReporter implements Runnable {

    public final Exception exception;

    public final GetTask task;

    public GetErrorReporter(GetTask task, Exception e) {
        this.task = task;
        exception = e;
    }

    public void run() {
        ResponseHandler callback = task.callback;
        if (callback != null) {
            // Any IOException, which covers most of the listed types, or a TimeoutException takes
            // this branch; for example, a SocketTimeoutException gives -4001.
            if (exception instanceof UnknownHostException || exception instanceof ConnectException || exception instanceof TimeoutException || exception instanceof ProtocolException || exception instanceof IOException || exception instanceof EOFException || exception instanceof SSLException || exception instanceof SSLHandshakeException) {
                Logger.log(task.client.tag, "请检测网络:" + exception.getMessage());
                callback.onFailure(-4001, "请检测网络");
            } else {
                // The message may be null if the exception carries none.
                callback.onFailure(-4000, exception.getMessage());
            }
        }
    }
}
