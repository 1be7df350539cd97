package cy.souvlaki.rest;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.List;

import lombok.SneakyThrows;
import org.asynchttpclient.AsyncCompletionHandler;
import org.asynchttpclient.AsyncHttpClient;
import org.asynchttpclient.BoundRequestBuilder;
import org.asynchttpclient.Dsl;
import org.asynchttpclient.ListenableFuture;
import org.asynchttpclient.Response;
import org.asynchttpclient.request.body.multipart.StringPart;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RestClient {

    private final static Logger log;

    private final static AsyncHttpClient CLIENT;

    private final static Gson GSON;

    private final String loginUrl, requestUrl;

    @SneakyThrows
    public String requestKey(String email, String password) {
        return requestKeyAsync(email, password).get();
    }

    public ListenableFuture<String> requestKeyAsync(String email, String password) {
        log.info("Requesting OAuth Token...");
        return CLIENT.preparePost(loginUrl)
                .addBodyPart(new StringPart("email", email))
                .addBodyPart(new StringPart("password", password))
                .execute(new AsyncCompletionHandler<String>() {
                    @Override
                    public String onCompleted(Response response) {
                        String body = response.getResponseBody();
                        JsonReader jsonReader = new JsonReader(new StringReader(body));
                        jsonReader.setLenient(true);
                        JsonObject object = new JsonParser().parse(jsonReader).getAsJsonObject();
                        if (object.has("error")) {
                            String error = object.get("error").getAsString();
                            if (!error.isEmpty()) {
                                log.error("Unable to acquire OAuth token");
                                log.error("Error: {}", error);
                                return null;
                            }
                        }
                        return object.get("token_type").getAsString() + " " + object.get("token").getAsString();
                    }
                });
    }

    @SneakyThrows
    public List<String> requestExecutables(String token, int category) {
        return requestExecutablesAsync(token, category).get();
    }

    public ListenableFuture<List<String>> requestExecutablesAsync(String token, int category) {
        return CLIENT.preparePost(requestUrl)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", token)
                .addBodyPart(new StringPart("category_id", String.valueOf(category)))
                .execute(new AsyncCompletionHandler<List<String>>() {

                    @Override
                    public List<String> onCompleted(Response response) {
                        String body = response.getResponseBody();
                        JsonReader jsonReader = new JsonReader(new StringReader(body));
                        jsonReader.setLenient(true);
                        JsonObject object = new JsonParser().parse(jsonReader).getAsJsonObject();
                        if(object.has("error")) {
                            String error;
                            if(!(error = object.get("error").getAsString()).isEmpty()) {
                                log.error("Unable to acquire executables");
                                log.error("Error: {}", error);
                                return null;
                            }
                        }
                        JsonArray array = object.get("result").getAsJsonArray();
                        return GSON.fromJson(array, new TypeToken<List<String>>() {

                        }.getType());
                    }

                });
    }

    public RestClient(String loginUrl, String requestUrl) {
        this.loginUrl = loginUrl;
        this.requestUrl = requestUrl;
    }

    static {
        log = LoggerFactory.getLogger(RestClient.class);
        CLIENT = Dsl.asyncHttpClient();
        GSON = new Gson();
    }

}
