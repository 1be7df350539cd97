package ru.torverex.vk.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import ru.torverex.Main;

public class Requests {

    private static final String VK_API = "https://api.vk.com/method/";

    /**
     * POSTs the form body and gives back the answer's text, or null when the request fails.
     */
    public static String post(String url, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(api(url)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Points a VK API method URL at vkbot.yml's "api" address.
     */
    public static String api(String url) {
        return url.startsWith(VK_API) ? Main.get().bot.yaml().getString("api", VK_API) + url.substring(VK_API.length()) : url;
    }
}
