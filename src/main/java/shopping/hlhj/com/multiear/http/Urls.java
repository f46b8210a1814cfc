/*
 * Request URL constants; SEND_SMS copies BASE_URL when the class loads, so later changes to
 * BASE_URL don't reach it.
 */
package shopping.hlhj.com.multiear.http;

public class Urls {

    /**
     * 设置 baseUrl  根据实际情况对应
     */
    public static String  BASE_URL = "";



    /**
     *  请求url
     *
     */

    public static String SEND_SMS = BASE_URL + "";



}
