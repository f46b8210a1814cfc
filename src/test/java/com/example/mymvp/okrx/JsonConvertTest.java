/*
 * Checks the app's JSON converter through the real OkGo and RxJava path against a local HttpServer
 * that echoes the requested code back in its JSON body. Each test calls request, which sends the
 * code as a query parameter, converts the reply into Bean and hands it to a BaseObser that records
 * the thread and the outcome in got. request then drives the Robolectric main looper until an
 * entry arrives, so the observer's main-thread delivery can run.
 */
package com.example.mymvp.okrx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shopping.hlhj.com.multiear.http.BaseObser;

/**
 * A request as KtApis builds it (subscribed on io, never switched back), against a server on a
 * loopback port: the reply reaches BaseObser on the main thread, parsed into the bean, and a code
 * other than RIGHT_CODE reaches it as MyException with the server's code and msg.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonConvertTest {

    /**
     * Public fields matching the keys code, msg and data of the server's reply.
     */
    public static class Bean {
        public int code;
        public String msg;
        public String data;
    }

    private HttpServer server;
    /**
     * Filled by the observer's callbacks and read by the assertions once request returns.
     */
    private final List<String> got = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free loopback port, which request reads back through
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            // The code is everything after the first '=' of the query, e.g. "code=202" gives
            // {"code":202,"msg":"msg of code=202","data":"d"}.
            byte[] body = ("{\"code\":" + query.substring(query.indexOf('=') + 1) + ",\"msg\":\"msg of " + query + "\",\"data\":\"d\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Sets the static success code before each test, so code 0 counts as success and any other
        // code as failure.
        JsonConvert.RIGHT_CODE = 0;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void request(int code) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/x";
        // The empty body makes an anonymous subclass, whose generic superclass carries Bean as its
        // type argument.
        OkGo.<Bean>get(url).params("code", code)
                .converter(new JsonConvert<Bean>() {})
                .adapt(new ObservableResponse<Bean>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObser<Response<Bean>>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void httpSuccess(Response<Bean> response) {
                        got.add(onMain() + " success " + response.body().data + " " + response.body().msg);
                    }

                    @Override
                    public void erroCode(MyException e) {
                        got.add(onMain() + " failed " + e.getCode() + " " + e.getMessage());
                    }
                });
        // Polls at most 500 times with 10 ms sleeps, about five seconds, idling the main looper on
        // each pass so callbacks posted there can run.
        for (int i = 0; i < 500 && got.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Tags each result with the thread it was delivered on, which both assertions check.
     */
    private static String onMain() {
        return Looper.myLooper() == Looper.getMainLooper() ? "main" : "background";
    }

    @Test
    public void rightCodeReachesHttpSuccessOnMainThread() throws Exception {
        request(0);
        assertEquals("[main success d msg of code=0]", got.toString());
    }

    @Test
    public void otherCodeReachesHttpFailedAsMyException() throws Exception {
        request(202);
        assertEquals("[main failed 202 msg of code=202]", got.toString());
    }
}
