// Stand-in for the Vault plug-in's API (the real plug-in can't be had): the chat service (the parts only look it up).
package net.milkbowl.vault.chat;

public abstract class Chat {
}
