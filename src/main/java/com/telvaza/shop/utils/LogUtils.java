package com.telvaza.shop.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日志工具类
 */
public class LogUtils {

    private static final String TAG = "shop";
    private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    /**
     * Indents a JSON object or array; other text comes back as it is.
     */
    public static String formatHttpJson(String json) {
        try {
            // The first character picks the parser, and toString(4) indents each nesting level by
            // four spaces.
            return json.startsWith("[") ? new JSONArray(json).toString(4) : new JSONObject(json).toString(4);
        } catch (JSONException e) {
            return json;
        }
    }

    /**
     * Turns \\uXXXX escapes into the characters they stand for.
     */
    public static String decodeUnicode(String text) {
        Matcher m = UNICODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
