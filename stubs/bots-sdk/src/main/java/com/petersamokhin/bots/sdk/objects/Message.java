// Stand-in for bots-sdk (com.petersamokhin:bots-sdk, not served; VK cannot be reached): a message, printed when sent.
package com.petersamokhin.bots.sdk.objects;

import com.petersamokhin.bots.sdk.callbacks.callbackapi.ExecuteCallback;
import com.petersamokhin.bots.sdk.clients.Group;

public class Message {
    private Group from;
    private Integer peerId;
    private String text = "";
    private String[] attachments = new String[0];

    public Message from(Group group) {
        this.from = group;
        return this;
    }

    public Message to(Integer peerId) {
        this.peerId = peerId;
        return this;
    }

    public Message text(String text) {
        this.text = text;
        return this;
    }

    public Message attachments(String... attachments) {
        this.attachments = attachments;
        return this;
    }

    /** Sends the message from its community; the stand-in prints it as the VK stand-in server does. */
    public void send(ExecuteCallback... callbacks) {
        System.out.println("[vk] to " + peerId + ": " + text + (attachments.length == 0 ? "" : " " + String.join(" ", attachments)));
        for (ExecuteCallback callback : callbacks) {
            callback.onResult(1);
        }
    }
}
