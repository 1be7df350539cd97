// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here): only named by PlayerInfoData.
package com.comphenix.protocol.wrappers;

public class WrappedChatComponent {
}
