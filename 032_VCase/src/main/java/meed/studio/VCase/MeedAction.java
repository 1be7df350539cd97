/*
 * Defines the kinds of configurable action, each paired with the bracketed tags that name it.
 * fromIdentifier maps a written tag back to its kind.
 */
package meed.studio.VCase;

import java.util.Arrays;
import java.util.List;

public enum MeedAction {

		MESSAGE(Arrays.asList("[MESSAGE]", "[MSG]", "[TEXT]", "[TXT]")),

		BROADCAST(Arrays.asList("[BROADCAST]", "[BCAST]", "[BC]")),

		ACTIONBARMSG(Arrays.asList("[ACTIONBARMSG]", "[ACTIONBARMESSAGE]", "[ACTIONMSG]", "[ACTIONMESSAGE]")),

		ACTIONBARBROADCAST(Arrays.asList("[ACTIONBARBROADCAST]", "[ACTIONBARBCAST]", "[ACTIONBARBC]",
				"[ACTIONBROADCAST]", "[ACTIONBCAST]", "[ACTIONBC]")),

		TITLEMSG(Arrays.asList("[TITLEMESSAGE]", "[TITLEMSG]")),

		TITLEBROADCAST(Arrays.asList("[TITLEBROADCAST]", "[TITLEBC]", "[TITLEBCAST]")),

		PLAYERCOMMAND(Arrays.asList("[PLAYERCOMMAND]", "[PLAYERCMD]", "[PCOMMAND]", "[PCMD]")),

		CONSOLECOMMAND(Arrays.asList("[CONSOLECOMMAND]", "[CONSOLECMD]", "[CCOMMAND]", "[CCMD]")),

		SOUND(Arrays.asList("[SOUND]", "[PLAYERSOUND]")),

		BROADCASTSOUND(Arrays.asList("[BROADCASTSOUND]", "[BCASTSOUND]", "[BCSOUND]"));


		private List<String> identifiers;

		private MeedAction(List<String> identifiers) {
			this.identifiers = identifiers;
		}

		public List<String> getIdentifiers() {
			return identifiers;
		}

		/**
		 * The input is upper-cased and every alias is upper-case, so matching ignores case:
		 * "[msg]" becomes "[MSG]" and maps to MESSAGE. Brackets must be included, an unknown tag
		 * returns null, and a null argument throws on toUpperCase.
		 */
		public static MeedAction fromIdentifier(String identifier) {
			for (MeedAction type : MeedAction.values()) {
				if (type.getIdentifiers().contains(identifier.toUpperCase())) {
					return type;
				}
			}
			return null;
		}

	}
