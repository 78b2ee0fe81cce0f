/*
 * Reports an exception caught by PostTask to that task's ResponseHandler; PostTask posts it
 * through MainThread.post. It uses the same split as the GET reporter: -4001 for network-style
 * exceptions and -4000 with the exception's message otherwise. It logs and returns a different
 * fixed message on the -4001 path.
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

public final class PostErrorReporter implements Runnable {

    public final Exception exception;
    public final PostTask task;

    public PostErrorReporter(PostTask task, Exception e) {
        this.task = task;
        exception = e;
    }

    @Override
    public void run() {
        ResponseHandler callback = task.callback;
        if (callback != null) {
            // Any IOException qualifies, so a failure while writing the body or reading the
            // response also lands here as -4001.
            if (exception instanceof UnknownHostException
                    || exception instanceof ConnectException
                    || exception instanceof TimeoutException
                    || exception instanceof ProtocolException
                    || exception instanceof IOException
                    || exception instanceof EOFException
                    || exception instanceof SSLException
                    || exception instanceof SSLHandshakeException) {
                Logger.log(task.client.tag, "网络连接异常:" + exception.getMessage());
                callback.onFailure(-4001, "网络连接异常");
            } else {
                callback.onFailure(-4000, exception.getMessage());
            }
        }
    }
}
