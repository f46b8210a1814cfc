/*
 * Runs one GET per call on a new thread and reports its outcome through ApiCallback on the main
 * looper. A 200 answer gives onSuccess with the body, any other status gives onError with the
 * status and the error body, and an IOException gives onFailure. At most one of the three runs per
 * request. The connection is disconnected in the finally block whichever way the request ends.
 */
package shopping.hlhj.com.multiear.ShardLogin.util;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信授权用的简单GET请求
 * The request runs on its own thread; the callback runs on the main thread, so it may touch views.
 */
public class HttpClientUtil {

    /**
     * Built once on the main looper, so posts land on the main thread whichever thread calls
     * httpRequest.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface ApiCallback<T> {
        void onSuccess(T result);

        /**
         * The server answered with a status other than 200.
         */
        void onError(int status, String message);

        /**
         * No answer: the connection or the read failed.
         */
        void onFailure(IOException e);
    }

    public static void httpRequest(final String url, final ApiCallback<String> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // Both timeouts are 10000 ms; a stalled connect or read then ends as a
                    // SocketTimeoutException, which is an IOException and so reaches onFailure.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    final int status = connection.getResponseCode();
                    // A non-200 answer carries its body on the error stream, which can be null
                    // when the server sent none; that case becomes an empty body for onError.
                    InputStream in = status == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream();
                    final String body = in == null ? "" : read(in);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (status == HttpURLConnection.HTTP_OK) {
                                callback.onSuccess(body);
                            } else {
                                callback.onError(status, body);
                            }
                        }
                    });
                } catch (final IOException e) {
                    // The exception is final so the posted runnable can capture it; the failure is
                    // still reported on the main thread, like the other outcomes.
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                } finally {
                    // connection stays null when the URL or openConnection throws, hence the check
                    // before disconnecting.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are collected in full before decoding as UTF-8, so a multi-byte character
            // split across two 4096-byte reads is not broken.
            return out.toString("UTF-8");
        } finally {
            // Closing in finally releases the stream even when a read fails partway.
            in.close();
        }
    }
}
