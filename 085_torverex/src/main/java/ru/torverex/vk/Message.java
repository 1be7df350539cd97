/*
 * Holds one incoming message: the author id, text, peer id and conversation message id. A message
 * counts as from a chat when its peer id differs from its author id.
 */
package ru.torverex.vk;

public class Message {
    private Integer id;
    private long chat_id;
    private String text;
    private long message_id;

    public Message(Integer id, String text, long chat_id, long message_id) {
        this.id = id;
        this.text = text;
        this.chat_id = chat_id;
        this.message_id = message_id;
    }

    public boolean isFromChat() {

        // For example, author 5 with peer 5 is a direct dialog, so the method returns false.
        if(Long.valueOf(id) == chat_id) {
            return false;
        }

        return true;
    }

    public long getMessageId() {
        return message_id;
    }

    public Integer authorId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public long getChatId() {
        return chat_id;
    }
}
