package cy.souvlaki.rest;

import com.google.gson.Gson;

public class RestClientTest {

    public static void main0(String... args) {
        System.out.println("Step 1");
        RestClient restClient = new RestClient("http://api.example/api/login", "http://api.example/api/server/data");
        restClient.requestKeyAsync("user@mail.example", "PASSWORD_PLACEHOLDER")
                .toCompletableFuture().thenAccept(s -> {
                    System.out.println("Key: " + s);
                    restClient.requestExecutablesAsync(s, 1).toCompletableFuture().thenAccept(execs ->
                            System.out.println(new Gson().toJson(execs)));
        });
    }

}
