// Stand-in for bots-sdk (com.petersamokhin:bots-sdk, not served): a community that sends messages.
package com.petersamokhin.bots.sdk.clients;

public class Group {
    private final Integer id;
    private final String accessToken;

    public Group(Integer id, String accessToken) {
        this.id = id;
        this.accessToken = accessToken;
    }

    public Integer getId() {
        return id;
    }
}
