/*
 * Sends a message object to a Bukkit player by resolving server implementation classes, methods,
 * fields and a constructor through reflection, with nearly every step routed through lazily linked
 * call sites. The static initializer first fills the constants table and then unpacks the string
 * table; decode turns a table entry into a plain name on demand and memoizes it in cache. Method a
 * packs its char, int and short arguments into one 64-bit value, splits derived keys into parts,
 * builds an object from the message and hands it with the receiver to a linked site. sendPacket
 * and findClass rebuild a 64-bit value from the split parts in the same bit layout. The nested
 * Link class keeps one cell per call site, so each site is bootstrapped once and a linkage failure
 * is stored and rethrown on every later call.
 */
package ru.alvonor.wgoldblock;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * All members are static and no instance fields exist, so all state lives in the three static
 * arrays and the Link cells.
 */
public class h
{
    /**
     * Table of still-encoded entries produced by the static initializer, 14 slots long; decode
     * reads it by key and never writes it.
     */
    private static final String[] strings;
    /**
     * Parallel to strings and of the same length: a null slot means that entry has not been
     * decoded yet, and decode fills a slot once and returns it from then on.
     */
    private static final String[] cache;
    /**
     * Filled by initConstants, which has to run before any other static code reads it; it is not
     * final because it is assigned inside that method rather than in the initializer.
     */
    private static int[] constants;

    static {
        // Has to stay first: every later line of this block, and every method of the class,
        // indexes constants, which is null until this call returns.
        initConstants();
        // Sized by constants[42], which is 0x3F ^ 0x31 = 14; the number of chunks decoded below
        // must not exceed this size, or the store throws ArrayIndexOutOfBoundsException.
        final String[] table = new String[h.constants[42]];
        // count starts at constants[7], which is 0x4F & ~0x4F = 0, and always names the next free
        // slot of table.
        int count = h.constants[7];
        String packed = "";
        // packedLength caches the length of the current block for the end-of-block checks below;
        // it has to be reset whenever packed is replaced, as the default branch does.
        int packedLength = "".length();
        // The first chunk of a block has a fixed length, constants[43] = 0x27 ^ 0x2E = 9; each
        // later chunk takes its length from the char that comes just before it.
        int chunkLength = h.constants[43];
        // Starts at constants[44] = -1, so the pre-increment in the first substring call lands on
        // index 0.
        int position = h.constants[44];
        // Splits the packed blocks into length-prefixed chunks and XOR-decrypts each one
        outer:
        while (true) {
            // ++position is evaluated before position + chunkLength, so with position -1 and
            // chunkLength 9 this takes chars 0 to 8; in later rounds the same increment steps over
            // the length-prefix char.
            String chunk = packed.substring(++position, position + chunkLength);
            // block = -1 marks the first packed block; the inner loop sets it to 0 once it moves
            // on to the second block, and that value tells the switch below to stop at the end of
            // the data.
            int block = h.constants[44];
            while (true) {
                final char[] characters = chunk.toCharArray();
                final int length = characters.length;
                // Chunks have to be non-empty: the do-while runs its body once before testing, so
                // a zero-length chunk would index past the end of the array.
                int index = h.constants[7];
                do {
                    int mask;
                    // The mask repeats with period constants[46] = 0xB2 ^ 0xB5 = 7: index 9 gives
                    // 9 % 7 = 2 and takes constants[48], while indexes 6, 13 and 20 fall through
                    // to the default case.
                    switch (index % h.constants[46]) {
                        case 0: {
                            mask = h.constants[47];
                            break;
                        }
                        case 1: {
                            mask = h.constants[39];
                            break;
                        }
                        case 2: {
                            mask = h.constants[48];
                            break;
                        }
                        case 3: {
                            mask = h.constants[49];
                            break;
                        }
                        case 4: {
                            mask = h.constants[50];
                            break;
                        }
                        case 5: {
                            mask = h.constants[51];
                            break;
                        }
                        default: {
                            mask = h.constants[52];
                            break;
                        }
                    }
                    // XOR with a per-position mask is its own inverse, so running the same mask
                    // sequence over the output again would give back the stored chars.
                    characters[index] = (char)(characters[index] ^ mask);
                    index++;
                } while (index < length);
                // intern() makes equal entries share one String instance, which decode also relies
                // on when it caches its results.
                final String decoded = new String(characters).intern();
                // block 0 is the second block, where reaching the end leaves both loops; block -1
                // is the first block, where reaching the end switches over to the second block
                // instead.
                switch (block) {
                    case 0: {
                        table[count++] = decoded;
                        // Worked example: if the first chunk was read from index 0 with length 9,
                        // position becomes 9, the char at index 9 gives the next length, and the
                        // next substring starts at 10 after the pre-increment.
                        if ((position += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(position);
                            break;
                        }
                        // This is the only exit from the outer loop; at this point table holds
                        // count entries, one for each chunk decoded.
                        break outer;
                    }
                    // First block: when another chunk follows, continue outer re-reads it and
                    // resets block to -1 in the loop's first statements; at the block's end the
                    // second block is loaded instead.
                    default: {
                        table[count++] = decoded;
                        if ((position += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(position);
                            continue outer;
                        }
                        packed = "";
                        packedLength = "".length();
                        // Switches to the second block: its first chunk length is constants[45] =
                        // 0x46 ^ 0x54 = 18, and position goes back to -1 so the substring below
                        // starts at index 0.
                        chunkLength = h.constants[45];
                        position = h.constants[44];
                        break;
                    }
                }
                // Reads the first chunk of the second block and sets block to constants[7] = 0, so
                // that reaching the end of this block stops the loop.
                chunk = packed.substring(++position, position + chunkLength);
                block = h.constants[7];
            }
        }
        // Assigned only after the loop, so the final field receives the table already filled.
        strings = table;
        // cache matches strings slot for slot; every slot starts out null, which decode reads as
        // "not yet decoded".
        cache = new String[h.constants[42]];
    }

    /**
     * Packs character, number and time into one key, then builds an object from message through a
     * static one-String method of a class resolved at run time. It reads a field of a second
     * resolved class, constructs an instance of a third class from those two values, and passes
     * the result with receiver and a split key to the site in cell 19. Any Exception along this
     * chain goes to the site in cell 21 instead of reaching the caller; Errors are not caught.
     */
    public static void a(final char character, final int number, final short time, final Player receiver, final String message) {
        // << and >>> bind tighter than | and group left to right, with constants 0, 1 and 2 being
        // 48, 32 and 16. So character fills bits 48-63, the low 32 bits of number land in bits
        // 16-47, and the low 16 bits of time fill bits 0-15, since shifting up and then down by 48
        // clears sign extension. Example: character 1, number 2 and time 3 give
        // 0x0001_0000_0002_0003.
        final long rawsymbol1 = ((long)character << h.constants[0] | (long)number << h.constants[1] >>> h.constants[2] | (long)time << h.constants[0] >>> h.constants[0]);
        final long symbol1a = rawsymbol1 ^ 0x515a92d06712L;
        // symbol1a splits into its upper 48 bits (symbol2a, shifted down by 16) and its low 16
        // bits (symbol3a); symbol2a << 16 | (symbol3a & 0xFFFF) gives symbol1a back, which is the
        // recombination sendPacket performs on its long and char parameters.
        final long symbol2a = symbol1a >>> h.constants[2];
        final int symbol3a = (int)(symbol1a << h.constants[0] >>> h.constants[0]);
        final long rawsymbol2 = (rawsymbol1 ^ 0x55977e689084L);
        // rawsymbol2 is cut into three ints holding bits 32-63, bits 16-31 and bits 0-15;
        // findClass reassembles exactly this layout, so the three values only work when passed
        // together and in this order.
        final int symbol1b = (int)(rawsymbol2 >>> h.constants[1]);
        final int symbol2b = (int)(rawsymbol2 << h.constants[1] >>> h.constants[0]);
        final int symbol3b = (int)(rawsymbol2 << h.constants[0] >>> h.constants[0]);
        // Result of the site in cell 0 applied to message, with the fixed long and rawsymbol1 as
        // extra inputs; it is later handed to the builder sites together with decoded text.
        final String symbol_linklistener = linkDecode((char)h.constants[3], message, 7277879189066001782L, rawsymbol1);
        try {
            // Resolves a class by a decoded name through cell 4, passes it through cells 3 and 2,
            // and takes element constants[7] = 0 of the returned Class array as the class that
            // holds the factory method.
            final Class holderClass = link1((Class)link2(link3(decode(h.constants[4] - h.constants[5], h.constants[4] + h.constants[6], (int)rawsymbol1), symbol1b, symbol2b, symbol3b, 7309106422976277895L, rawsymbol1), 7282124604267011162L, rawsymbol1), 7284710933701099171L, rawsymbol1)[h.constants[7]];
            // Length constants[8] = 1 with String as the only entry, so the method looked up next
            // has to take exactly one String.
            final Class[] parameterTypes = new Class[h.constants[8]];
            parameterTypes[h.constants[7]] = String.class;
            final Method method = link4(holderClass, "", parameterTypes, 7310951798094741350L, rawsymbol1);
            final Object[] arguments = new Object[h.constants[8]];
            // The argument is built from the inside out: a StringBuilder seeded with one decoded
            // entry goes to cell 8 with symbol_linklistener, then to cell 7 with a second decoded
            // entry, and cell 6 turns the builder into the String argument.
            arguments[h.constants[7]] = link5(link6(link7(new StringBuilder(decode(h.constants[4] - h.constants[9], h.constants[4] - h.constants[10], (int)rawsymbol1)), symbol_linklistener, 7292153462283977293L, rawsymbol1), decode(h.constants[4] - h.constants[11], h.constants[4] - h.constants[12], (int)rawsymbol1), 7292153462283977293L, rawsymbol1), 7307304080856346711L, rawsymbol1);
            // Null is passed as the target object, so the looked-up method is invoked without a
            // receiver; its result becomes the first constructor argument.
            final Object component = link8(method, null, arguments, 7283938595253078057L, rawsymbol1);
            // Resolves a second class by decoded name, looks up a field on it by another decoded
            // name through cell 11, and reads that field through cell 10 with a null target
            // object; the value becomes the second constructor argument.
            final Object fieldValue = link9(link10((Class)link11(link12(decode(h.constants[4] - h.constants[13], h.constants[4] - h.constants[14], (int)rawsymbol1), symbol1b, symbol2b, symbol3b, 7309106422976277895L, rawsymbol1), 7282124604267011162L, rawsymbol1), decode(h.constants[4] - h.constants[15], h.constants[16] + h.constants[17], (int)rawsymbol1), 7307132853005022039L, rawsymbol1), null, 7281218501456181866L, rawsymbol1);
            final Class targetClass = (Class)link13(link14(decode(h.constants[4] - h.constants[18], h.constants[4] - h.constants[19], (int)rawsymbol1), symbol1b, symbol2b, symbol3b, 7309106422976277895L, rawsymbol1), 7282124604267011162L, rawsymbol1);
            // constants[20] = 2 parameter types, each resolved by decoded name, in the same order
            // the arguments are placed below.
            final Class[] constructorTypes = new Class[h.constants[20]];
            constructorTypes[h.constants[7]] = link15(decode(h.constants[4] - h.constants[21], h.constants[4] + h.constants[22], (int)rawsymbol1), symbol1b, symbol2b, symbol3b, 7309106422976277895L, rawsymbol1);
            constructorTypes[h.constants[8]] = link16(decode(h.constants[4] - h.constants[23], h.constants[16] + h.constants[24], (int)rawsymbol1), symbol1b, symbol2b, symbol3b, 7309106422976277895L, rawsymbol1);
            // The constructor is looked up on targetClass with exactly the two parameter types
            // above.
            final Constructor constructor = link17(targetClass, constructorTypes, 7305283888762207024L, rawsymbol1);
            final Object[] constructorArguments = new Object[h.constants[20]];
            // Argument order has to match constructorTypes: component first, fieldValue second.
            constructorArguments[h.constants[7]] = component;
            constructorArguments[h.constants[8]] = fieldValue;
            // The new object, the receiver and the key pair symbol2a and (char)symbol3a go to cell
            // 19; its parameter list starts with the same (Player, Object, long, char) shape that
            // sendPacket declares.
            link18(receiver, link19(constructor, constructorArguments, 7312280464855787948L, rawsymbol1), symbol2a, (char)symbol3a, 7310723369272959628L, rawsymbol1);
        }
        catch (Exception ex) {
            // Receives any Exception from the chain, including checked ones rethrown unwrapped by
            // Link.pass; the method then returns normally unless cell 21 itself throws.
            link20(ex, 7293239805439290611L, rawsymbol1);
        }
    }
    
    /**
     * Rebuilds the 64-bit key from its split form and obtains a handle object by invoking a
     * no-argument method found on the player's class. It reads a field of that handle and invokes
     * a one-parameter method of the field's value with packet. Every reflective step has to
     * succeed in this order, because each result supplies the object and class for the next; an
     * Exception anywhere goes to cell 29.
     */
    private static void sendPacket(final Player player, final Object packet, final long rawsymbol1, final char character1) throws Throwable {
        // Inverse of the split in a: rawsymbol1 << 16 shifts the 48-bit part back up, and the low
        // 16 bits of character1 fill bits 0-15. Example: 0x0000_1234_5678_9ABC with character1
        // 0xDEF0 gives 0x1234_5678_9ABC_DEF0.
        final long rawsymbol2 = (rawsymbol1 << h.constants[2] | (long)character1 << h.constants[0] >>> h.constants[0]);
        // Same three-way split as in a: bits 32-63, bits 16-31 and bits 0-15 of symbol1a, passed
        // together to the class-resolving site.
        final long symbol1a = rawsymbol2 ^ 0x4cdecb8f796L;
        final int symbol1b = (int)(symbol1a >>> h.constants[1]);
        final int symbol2b = (int)(symbol1a << h.constants[1] >>> h.constants[0]);
        final int symbol3b = (int)(symbol1a << h.constants[0] >>> h.constants[0]);
        try {
            final Object[] noArguments = n.b();
            // The Method from n.d() is invoked on player with the array from n.b(), and its result
            // is cast to Class for the lookup below.
            final Method classMethod = n.d(175757101445193528L, rawsymbol2);
            Class playerClass;
            try {
                playerClass = (Class)classMethod.invoke(player, noArguments);
            }
            catch (InvocationTargetException e) {
                // Unwrapping gives the exception the target threw rather than the reflective
                // wrapper: an Exception then reaches the outer catch, while an Error leaves
                // through the throws clause.
                throw e.getTargetException();
            }
            // Looks up a method by decoded name on playerClass with an empty parameter list (new
            // Class[0], since constants[7] is 0), then invokes it on player with no arguments; the
            // result is the handle used next.
            final Object handle = link21(link22(playerClass, decode(h.constants[25] + h.constants[26], h.constants[25] + h.constants[27], (int)rawsymbol2), new Class[h.constants[7]], 173360781337876596L, rawsymbol2), player, new Object[h.constants[7]], 146348115350335291L, rawsymbol2);
            final Object[] noArguments1 = n.b();
            // Same steps as for the player, repeated on the handle, because the field that follows
            // is looked up on the handle's own class.
            final Method classMethod1 = n.d(175757101445193528L, rawsymbol2);
            Class handleClass;
            try {
                handleClass = (Class)classMethod1.invoke(handle, noArguments1);
            }
            catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Looks up a field by decoded name on handleClass and reads it from handle; the value
            // is the object whose method receives packet.
            final Object connection = link23(link24(handleClass, decode(h.constants[25] + h.constants[28], h.constants[25] + h.constants[29], (int)rawsymbol2), 178586836097242181L, rawsymbol2), handle, 152635290083417464L, rawsymbol2);
            final Object[] noArguments2 = n.b();
            // A third pass of the same pattern gives the class of the field value, which the send
            // method is looked up on.
            final Method classMethod2 = n.d(175757101445193528L, rawsymbol2);
            Class connectionClass;
            try {
                connectionClass = (Class)classMethod2.invoke(connection, noArguments2);
            }
            catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The method to call is chosen by this decoded name together with the single parameter
            // type resolved on the next lines.
            final String methodName = decode(h.constants[25] + h.constants[30], h.constants[31] + h.constants[32], (int)rawsymbol2);
            final Class[] parameterTypes = new Class[h.constants[8]];
            // The parameter type is resolved by decoded name through cell 26, using the key parts
            // derived from rawsymbol2.
            parameterTypes[h.constants[7]] = link25(decode(h.constants[25] + h.constants[33], h.constants[25] + h.constants[34], (int)rawsymbol2), symbol1b, symbol2b, symbol3b, 179432370986191509L, rawsymbol2);
            final Method sendMethod = link26(connectionClass, methodName, parameterTypes, 173360781337876596L, rawsymbol2);
            final Object[] arguments = new Object[h.constants[8]];
            arguments[h.constants[7]] = packet;
            // Invokes the method on connection with packet as its only argument; any return value
            // is discarded.
            link27(sendMethod, connection, arguments, 146348115350335291L, rawsymbol2);
        }
        catch (Exception ex) {
            // Exceptions from every step, including those unwrapped from InvocationTargetException
            // above, go to cell 29 rather than to the caller.
            link28(ex, 154419453128526817L, rawsymbol2);
        }
    }
    
    /**
     * Builds a class name from a decoded prefix, one piece of the running server class's package
     * name, and name, then resolves it through cell 34. It returns null when that final resolution
     * throws an Exception and the handler in cell 39 returns normally; failures before the try
     * block leave the method through its throws clause.
     */
    private static Class<?> findClass(final String name, final int symbol1b, final int symbol2b, final int symbol3b) throws Throwable {
        // Inverse of the three-way split in a and sendPacket: symbol1b supplies bits 32-63, the
        // low 16 bits of symbol2b bits 16-31, and the low 16 bits of symbol3b bits 0-15.
        final long rawsymbol1 = ((long)symbol1b << h.constants[1] | (long)symbol2b << h.constants[0] >>> h.constants[1] | (long)symbol3b << h.constants[0] >>> h.constants[0]);
        final Server server = link29(-753897490610229885L, rawsymbol1);
        final Object[] noArguments = n.b();
        // The Method from n.d() is invoked on the Server from cell 30, and its result is used as
        // the Class whose package name is split next.
        final Method classMethod = n.d(-727772334666258258L, rawsymbol1);
        Class serverClass;
        try {
            serverClass = (Class)classMethod.invoke(server, noArguments);
        }
        catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        // One segment of the server implementation's package name
        final String packageSegment = link30(link31(link32(serverClass, -756298298703999534L, rawsymbol1), -753514101746399080L, rawsymbol1), decode(h.constants[35] - -(char)h.constants[36], h.constants[37] - (char)h.constants[38], (int)rawsymbol1), -748473186444847831L, rawsymbol1)[h.constants[39]];
        // Only the lookup below is guarded; an exception while computing packageSegment, such as a
        // split with fewer than four pieces for index constants[39] = 3, leaves findClass
        // directly.
        try {
            // Innermost first: a StringBuilder seeded with a decoded prefix receives
            // packageSegment, then a literal, then name; cell 35 turns it into a String and cell
            // 34 resolves that name to a Class.
            return link33(link34(link35(link36(link37(new StringBuilder(decode(h.constants[35] - -(char)h.constants[40], h.constants[35] - -(char)h.constants[41], (int)rawsymbol1)), packageSegment, -741199036501273911L, rawsymbol1), "", -741199036501273911L, rawsymbol1), name, -741199036501273911L, rawsymbol1), -726038520382299949L, rawsymbol1), -747821078175221991L, rawsymbol1);
        }
        catch (Exception ex) {
            link38(ex, -742355748417553289L, rawsymbol1);
            // Null signals failure, so callers have to check the result before using it.
            return null;
        }
    }
    
    // Decrypts a table entry on first use and caches it
    private static String decode(final int xor, final int multiplierA, final int multiplierB) {
        // constants[53] is 0x1704 and constants[54] is 0xFFFF, so key is the low 16 bits of xor ^
        // multiplierB ^ 0x1704; key has to fall in 0..13, the length of strings and cache, or the
        // array access throws ArrayIndexOutOfBoundsException.
        final int key = (xor ^ multiplierB ^ h.constants[53]) & h.constants[54];
        // Once a slot is filled, later calls with the same key return it without using
        // multiplierA, so the cached text depends on the arguments of the call that filled it.
        // There is no lock: racing threads may both decode, and the last store wins.
        if (h.cache[key] == null) {
            // toCharArray returns a fresh array, so the in-place decoding below leaves strings
            // unchanged.
            final char[] characterArray = h.strings[key].toCharArray();
            int offset;
            // The low 8 bits of the first char (constants[55] = 255) select a base offset: cases 0
            // to 254 each name a constants slot, and 255 falls to the default, constants[292] =
            // 0x39 ^ 0x14 = 45. The first char is also decoded by the loop below, so it serves as
            // both selector and data.
            switch (characterArray[h.constants[7]] & h.constants[55]) {
                case 0: {
                    offset = h.constants[56];
                    break;
                }
                case 1: {
                    offset = h.constants[57];
                    break;
                }
                case 2: {
                    offset = h.constants[58];
                    break;
                }
                case 3: {
                    offset = h.constants[59];
                    break;
                }
                case 4: {
                    offset = h.constants[60];
                    break;
                }
                case 5: {
                    offset = h.constants[61];
                    break;
                }
                case 6: {
                    offset = h.constants[62];
                    break;
                }
                case 7: {
                    offset = h.constants[63];
                    break;
                }
                case 8: {
                    offset = h.constants[64];
                    break;
                }
                case 9: {
                    offset = h.constants[65];
                    break;
                }
                case 10: {
                    offset = h.constants[66];
                    break;
                }
                case 11: {
                    offset = h.constants[67];
                    break;
                }
                case 12: {
                    offset = h.constants[68];
                    break;
                }
                case 13: {
                    offset = h.constants[69];
                    break;
                }
                case 14: {
                    offset = h.constants[55];
                    break;
                }
                case 15: {
                    offset = h.constants[70];
                    break;
                }
                case 16: {
                    offset = h.constants[71];
                    break;
                }
                case 17: {
                    offset = h.constants[1];
                    break;
                }
                case 18: {
                    offset = h.constants[72];
                    break;
                }
                case 19: {
                    offset = h.constants[2];
                    break;
                }
                case 20: {
                    offset = h.constants[73];
                    break;
                }
                case 21: {
                    offset = h.constants[74];
                    break;
                }
                case 22: {
                    offset = h.constants[75];
                    break;
                }
                case 23: {
                    offset = h.constants[76];
                    break;
                }
                case 24: {
                    offset = h.constants[77];
                    break;
                }
                case 25: {
                    offset = h.constants[49];
                    break;
                }
                case 26: {
                    offset = h.constants[78];
                    break;
                }
                case 27: {
                    offset = h.constants[52];
                    break;
                }
                case 28: {
                    offset = h.constants[79];
                    break;
                }
                case 29: {
                    offset = h.constants[80];
                    break;
                }
                case 30: {
                    offset = h.constants[39];
                    break;
                }
                case 31: {
                    offset = h.constants[81];
                    break;
                }
                case 32: {
                    offset = h.constants[82];
                    break;
                }
                case 33: {
                    offset = h.constants[48];
                    break;
                }
                case 34: {
                    offset = h.constants[83];
                    break;
                }
                case 35: {
                    offset = h.constants[84];
                    break;
                }
                case 36: {
                    offset = h.constants[42];
                    break;
                }
                case 37: {
                    offset = h.constants[85];
                    break;
                }
                case 38: {
                    offset = h.constants[86];
                    break;
                }
                case 39: {
                    offset = h.constants[87];
                    break;
                }
                case 40: {
                    offset = h.constants[88];
                    break;
                }
                case 41: {
                    offset = h.constants[89];
                    break;
                }
                case 42: {
                    offset = h.constants[90];
                    break;
                }
                case 43: {
                    offset = h.constants[91];
                    break;
                }
                case 44: {
                    offset = h.constants[92];
                    break;
                }
                case 45: {
                    offset = h.constants[93];
                    break;
                }
                case 46: {
                    offset = h.constants[94];
                    break;
                }
                case 47: {
                    offset = h.constants[95];
                    break;
                }
                case 48: {
                    offset = h.constants[96];
                    break;
                }
                case 49: {
                    offset = h.constants[97];
                    break;
                }
                case 50: {
                    offset = h.constants[98];
                    break;
                }
                case 51: {
                    offset = h.constants[43];
                    break;
                }
                case 52: {
                    offset = h.constants[99];
                    break;
                }
                case 53: {
                    offset = h.constants[100];
                    break;
                }
                case 54: {
                    offset = h.constants[101];
                    break;
                }
                case 55: {
                    offset = h.constants[102];
                    break;
                }
                case 56: {
                    offset = h.constants[103];
                    break;
                }
                case 57: {
                    offset = h.constants[104];
                    break;
                }
                case 58: {
                    offset = h.constants[105];
                    break;
                }
                case 59: {
                    offset = h.constants[106];
                    break;
                }
                case 60: {
                    offset = h.constants[107];
                    break;
                }
                case 61: {
                    offset = h.constants[108];
                    break;
                }
                case 62: {
                    offset = h.constants[109];
                    break;
                }
                case 63: {
                    offset = h.constants[110];
                    break;
                }
                case 64: {
                    offset = h.constants[111];
                    break;
                }
                case 65: {
                    offset = h.constants[112];
                    break;
                }
                case 66: {
                    offset = h.constants[113];
                    break;
                }
                case 67: {
                    offset = h.constants[114];
                    break;
                }
                case 68: {
                    offset = h.constants[115];
                    break;
                }
                case 69: {
                    offset = h.constants[116];
                    break;
                }
                case 70: {
                    offset = h.constants[117];
                    break;
                }
                case 71: {
                    offset = h.constants[118];
                    break;
                }
                case 72: {
                    offset = h.constants[119];
                    break;
                }
                case 73: {
                    offset = h.constants[120];
                    break;
                }
                case 74: {
                    offset = h.constants[121];
                    break;
                }
                case 75: {
                    offset = h.constants[122];
                    break;
                }
                case 76: {
                    offset = h.constants[123];
                    break;
                }
                case 77: {
                    offset = h.constants[124];
                    break;
                }
                case 78: {
                    offset = h.constants[125];
                    break;
                }
                case 79: {
                    offset = h.constants[126];
                    break;
                }
                case 80: {
                    offset = h.constants[127];
                    break;
                }
                case 81: {
                    offset = h.constants[128];
                    break;
                }
                case 82: {
                    offset = h.constants[129];
                    break;
                }
                case 83: {
                    offset = h.constants[130];
                    break;
                }
                case 84: {
                    offset = h.constants[131];
                    break;
                }
                case 85: {
                    offset = h.constants[132];
                    break;
                }
                case 86: {
                    offset = h.constants[133];
                    break;
                }
                case 87: {
                    offset = h.constants[134];
                    break;
                }
                case 88: {
                    offset = h.constants[135];
                    break;
                }
                case 89: {
                    offset = h.constants[136];
                    break;
                }
                case 90: {
                    offset = h.constants[137];
                    break;
                }
                case 91: {
                    offset = h.constants[138];
                    break;
                }
                case 92: {
                    offset = h.constants[139];
                    break;
                }
                case 93: {
                    offset = h.constants[140];
                    break;
                }
                case 94: {
                    offset = h.constants[141];
                    break;
                }
                case 95: {
                    offset = h.constants[142];
                    break;
                }
                case 96: {
                    offset = h.constants[143];
                    break;
                }
                case 97: {
                    offset = h.constants[144];
                    break;
                }
                case 98: {
                    offset = h.constants[145];
                    break;
                }
                case 99: {
                    offset = h.constants[146];
                    break;
                }
                case 100: {
                    offset = h.constants[147];
                    break;
                }
                case 101: {
                    offset = h.constants[148];
                    break;
                }
                case 102: {
                    offset = h.constants[149];
                    break;
                }
                case 103: {
                    offset = h.constants[150];
                    break;
                }
                case 104: {
                    offset = h.constants[151];
                    break;
                }
                case 105: {
                    offset = h.constants[152];
                    break;
                }
                case 106: {
                    offset = h.constants[153];
                    break;
                }
                case 107: {
                    offset = h.constants[7];
                    break;
                }
                case 108: {
                    offset = h.constants[154];
                    break;
                }
                case 109: {
                    offset = h.constants[155];
                    break;
                }
                case 110: {
                    offset = h.constants[156];
                    break;
                }
                case 111: {
                    offset = h.constants[157];
                    break;
                }
                case 112: {
                    offset = h.constants[50];
                    break;
                }
                case 113: {
                    offset = h.constants[158];
                    break;
                }
                case 114: {
                    offset = h.constants[159];
                    break;
                }
                case 115: {
                    offset = h.constants[160];
                    break;
                }
                case 116: {
                    offset = h.constants[161];
                    break;
                }
                case 117: {
                    offset = h.constants[162];
                    break;
                }
                case 118: {
                    offset = h.constants[163];
                    break;
                }
                case 119: {
                    offset = h.constants[164];
                    break;
                }
                case 120: {
                    offset = h.constants[165];
                    break;
                }
                case 121: {
                    offset = h.constants[166];
                    break;
                }
                case 122: {
                    offset = h.constants[47];
                    break;
                }
                case 123: {
                    offset = h.constants[167];
                    break;
                }
                case 124: {
                    offset = h.constants[168];
                    break;
                }
                case 125: {
                    offset = h.constants[169];
                    break;
                }
                case 126: {
                    offset = h.constants[170];
                    break;
                }
                case 127: {
                    offset = h.constants[171];
                    break;
                }
                case 128: {
                    offset = h.constants[172];
                    break;
                }
                case 129: {
                    offset = h.constants[0];
                    break;
                }
                case 130: {
                    offset = h.constants[173];
                    break;
                }
                case 131: {
                    offset = h.constants[174];
                    break;
                }
                case 132: {
                    offset = h.constants[175];
                    break;
                }
                case 133: {
                    offset = h.constants[176];
                    break;
                }
                case 134: {
                    offset = h.constants[177];
                    break;
                }
                case 135: {
                    offset = h.constants[178];
                    break;
                }
                case 136: {
                    offset = h.constants[45];
                    break;
                }
                case 137: {
                    offset = h.constants[179];
                    break;
                }
                case 138: {
                    offset = h.constants[180];
                    break;
                }
                case 139: {
                    offset = h.constants[181];
                    break;
                }
                case 140: {
                    offset = h.constants[182];
                    break;
                }
                case 141: {
                    offset = h.constants[183];
                    break;
                }
                case 142: {
                    offset = h.constants[184];
                    break;
                }
                case 143: {
                    offset = h.constants[185];
                    break;
                }
                case 144: {
                    offset = h.constants[186];
                    break;
                }
                case 145: {
                    offset = h.constants[187];
                    break;
                }
                case 146: {
                    offset = h.constants[188];
                    break;
                }
                case 147: {
                    offset = h.constants[189];
                    break;
                }
                case 148: {
                    offset = h.constants[190];
                    break;
                }
                case 149: {
                    offset = h.constants[191];
                    break;
                }
                case 150: {
                    offset = h.constants[192];
                    break;
                }
                case 151: {
                    offset = h.constants[193];
                    break;
                }
                case 152: {
                    offset = h.constants[194];
                    break;
                }
                case 153: {
                    offset = h.constants[195];
                    break;
                }
                case 154: {
                    offset = h.constants[196];
                    break;
                }
                case 155: {
                    offset = h.constants[197];
                    break;
                }
                case 156: {
                    offset = h.constants[51];
                    break;
                }
                case 157: {
                    offset = h.constants[198];
                    break;
                }
                case 158: {
                    offset = h.constants[199];
                    break;
                }
                case 159: {
                    offset = h.constants[200];
                    break;
                }
                case 160: {
                    offset = h.constants[201];
                    break;
                }
                case 161: {
                    offset = h.constants[202];
                    break;
                }
                case 162: {
                    offset = h.constants[203];
                    break;
                }
                case 163: {
                    offset = h.constants[204];
                    break;
                }
                case 164: {
                    offset = h.constants[205];
                    break;
                }
                case 165: {
                    offset = h.constants[206];
                    break;
                }
                case 166: {
                    offset = h.constants[207];
                    break;
                }
                case 167: {
                    offset = h.constants[208];
                    break;
                }
                case 168: {
                    offset = h.constants[20];
                    break;
                }
                case 169: {
                    offset = h.constants[209];
                    break;
                }
                case 170: {
                    offset = h.constants[210];
                    break;
                }
                case 171: {
                    offset = h.constants[3];
                    break;
                }
                case 172: {
                    offset = h.constants[211];
                    break;
                }
                case 173: {
                    offset = h.constants[212];
                    break;
                }
                case 174: {
                    offset = h.constants[213];
                    break;
                }
                case 175: {
                    offset = h.constants[214];
                    break;
                }
                case 176: {
                    offset = h.constants[46];
                    break;
                }
                case 177: {
                    offset = h.constants[215];
                    break;
                }
                case 178: {
                    offset = h.constants[216];
                    break;
                }
                case 179: {
                    offset = h.constants[217];
                    break;
                }
                case 180: {
                    offset = h.constants[218];
                    break;
                }
                case 181: {
                    offset = h.constants[219];
                    break;
                }
                case 182: {
                    offset = h.constants[220];
                    break;
                }
                case 183: {
                    offset = h.constants[221];
                    break;
                }
                case 184: {
                    offset = h.constants[222];
                    break;
                }
                case 185: {
                    offset = h.constants[223];
                    break;
                }
                case 186: {
                    offset = h.constants[224];
                    break;
                }
                case 187: {
                    offset = h.constants[225];
                    break;
                }
                case 188: {
                    offset = h.constants[226];
                    break;
                }
                case 189: {
                    offset = h.constants[227];
                    break;
                }
                case 190: {
                    offset = h.constants[228];
                    break;
                }
                case 191: {
                    offset = h.constants[229];
                    break;
                }
                case 192: {
                    offset = h.constants[230];
                    break;
                }
                case 193: {
                    offset = h.constants[231];
                    break;
                }
                case 194: {
                    offset = h.constants[232];
                    break;
                }
                case 195: {
                    offset = h.constants[233];
                    break;
                }
                case 196: {
                    offset = h.constants[234];
                    break;
                }
                case 197: {
                    offset = h.constants[235];
                    break;
                }
                case 198: {
                    offset = h.constants[236];
                    break;
                }
                case 199: {
                    offset = h.constants[237];
                    break;
                }
                case 200: {
                    offset = h.constants[238];
                    break;
                }
                case 201: {
                    offset = h.constants[239];
                    break;
                }
                case 202: {
                    offset = h.constants[240];
                    break;
                }
                case 203: {
                    offset = h.constants[241];
                    break;
                }
                case 204: {
                    offset = h.constants[242];
                    break;
                }
                case 205: {
                    offset = h.constants[243];
                    break;
                }
                case 206: {
                    offset = h.constants[244];
                    break;
                }
                case 207: {
                    offset = h.constants[245];
                    break;
                }
                case 208: {
                    offset = h.constants[246];
                    break;
                }
                case 209: {
                    offset = h.constants[247];
                    break;
                }
                case 210: {
                    offset = h.constants[248];
                    break;
                }
                case 211: {
                    offset = h.constants[249];
                    break;
                }
                case 212: {
                    offset = h.constants[250];
                    break;
                }
                case 213: {
                    offset = h.constants[251];
                    break;
                }
                case 214: {
                    offset = h.constants[252];
                    break;
                }
                case 215: {
                    offset = h.constants[253];
                    break;
                }
                case 216: {
                    offset = h.constants[254];
                    break;
                }
                case 217: {
                    offset = h.constants[255];
                    break;
                }
                case 218: {
                    offset = h.constants[8];
                    break;
                }
                case 219: {
                    offset = h.constants[256];
                    break;
                }
                case 220: {
                    offset = h.constants[257];
                    break;
                }
                case 221: {
                    offset = h.constants[258];
                    break;
                }
                case 222: {
                    offset = h.constants[259];
                    break;
                }
                case 223: {
                    offset = h.constants[260];
                    break;
                }
                case 224: {
                    offset = h.constants[261];
                    break;
                }
                case 225: {
                    offset = h.constants[262];
                    break;
                }
                case 226: {
                    offset = h.constants[263];
                    break;
                }
                case 227: {
                    offset = h.constants[264];
                    break;
                }
                case 228: {
                    offset = h.constants[265];
                    break;
                }
                case 229: {
                    offset = h.constants[266];
                    break;
                }
                case 230: {
                    offset = h.constants[267];
                    break;
                }
                case 231: {
                    offset = h.constants[268];
                    break;
                }
                case 232: {
                    offset = h.constants[269];
                    break;
                }
                case 233: {
                    offset = h.constants[270];
                    break;
                }
                case 234: {
                    offset = h.constants[271];
                    break;
                }
                case 235: {
                    offset = h.constants[272];
                    break;
                }
                case 236: {
                    offset = h.constants[273];
                    break;
                }
                case 237: {
                    offset = h.constants[274];
                    break;
                }
                case 238: {
                    offset = h.constants[275];
                    break;
                }
                case 239: {
                    offset = h.constants[276];
                    break;
                }
                case 240: {
                    offset = h.constants[277];
                    break;
                }
                case 241: {
                    offset = h.constants[278];
                    break;
                }
                case 242: {
                    offset = h.constants[279];
                    break;
                }
                case 243: {
                    offset = h.constants[280];
                    break;
                }
                case 244: {
                    offset = h.constants[281];
                    break;
                }
                case 245: {
                    offset = h.constants[282];
                    break;
                }
                case 246: {
                    offset = h.constants[283];
                    break;
                }
                case 247: {
                    offset = h.constants[284];
                    break;
                }
                case 248: {
                    offset = h.constants[285];
                    break;
                }
                case 249: {
                    offset = h.constants[286];
                    break;
                }
                case 250: {
                    offset = h.constants[287];
                    break;
                }
                case 251: {
                    offset = h.constants[288];
                    break;
                }
                case 252: {
                    offset = h.constants[289];
                    break;
                }
                case 253: {
                    offset = h.constants[290];
                    break;
                }
                case 254: {
                    offset = h.constants[291];
                    break;
                }
                default: {
                    offset = h.constants[292];
                    break;
                }
            }
            final int base = offset;
            // mixed carries two key bytes: its low byte seeds d1 and its second byte seeds d2, and
            // base is subtracted from each.
            final int mixed = multiplierA ^ multiplierB;
            // The subtraction can go negative, and adding 256 brings it back into 0..255 whenever
            // base is at most 256 above the byte. Example: low byte 0x10 = 16 and base 20 give -4,
            // then 252.
            int d1 = (mixed & h.constants[55]) - base;
            if (d1 < 0) {
                d1 += 256;
            }
            // (mixed & 0xFFFF) >>> 8, with constants[165] = 0xBC ^ 0xB4 = 8, takes the second
            // byte; bits above 16 do not take part.
            int d2 = ((mixed & h.constants[54]) >>> h.constants[165]) - base;
            if (d2 < 0) {
                d2 += 256;
            }
            // Even and odd positions use separate rolling keys
            for (int index = h.constants[7]; index < characterArray.length; index++) {
                // constants[20] = 2, so i is 0 at even indexes and 1 at odd ones.
                final int i = index % h.constants[20];
                final char c = characterArray[index];
                if (i == 0) {
                    characterArray[index] = (char)(c ^ d1);
                    // Rotates d1 right by 3 within a byte (>>> 3 with << 5, as constants[154] =
                    // 0xAC ^ 0xA9 = 5, masked by 0xFF) and XORs in the char just decoded. Example:
                    // d1 = 0x01 rotates to 0x20, and a decoded 'A' (0x41) makes the next even key
                    // 0x61. Because output feeds the key, each char depends on every earlier char
                    // of the same parity.
                    d1 = ((d1 >>> h.constants[39] | d1 << h.constants[154]) ^ characterArray[index]) & h.constants[55];
                }
                else {
                    characterArray[index] = (char)(c ^ d2);
                    // Odd positions run the same rotate-and-feed step with their own key d2,
                    // independent of the even chain.
                    d2 = ((d2 >>> h.constants[39] | d2 << h.constants[154]) ^ characterArray[index]) & h.constants[55];
                }
            }
            // Interned so that equal decoded names share one instance.
            h.cache[key] = new String(characterArray).intern();
        }
        // On this path the slot always holds a value, either stored just above or by an earlier
        // call.
        return h.cache[key];
    }
    
    /**
     * Fills all 293 slots, indexes 0 to 292, with values computed from constant integer
     * expressions, so the table is identical on every run. Values other code relies on: slot 0 is
     * 48, 1 is 32, 2 is 16, 7 is 0, 8 is 1, 20 is 2, 39 is 3, 42 is 14, 44 is -1, 54 is 0xFFFF and
     * 55 is 255.
     */
    private static void initConstants() {
        (h.constants = new int[293])[0] = ((0x33 ^ 0x1C) ^ (0x19 ^ 0x6));
        // 0x39 ^ 0x19 = 0x20 = 32, the shift between the upper and lower int halves of a long in
        // the key packing.
        h.constants[1] = ((0x5B ^ 0x62) ^ (0x82 ^ 0x9B));
        // 0x10 = 16, the width of each char-sized field in the packed keys.
        h.constants[2] = (0x5C ^ 0x4C);
        h.constants[3] = ((0x51 ^ 0x23) ^ (0x3D ^ 0x69));
        h.constants[4] = -(-(~0x2026 & 0x72E7) & (~2 & 0x56C7FBFA));
        h.constants[5] = -(-(~0x2BE4 & 0x6FF7) & (~8 & 0x5F7F));
        h.constants[6] = -(-(0x2 ^ 0x4F) & (~0x4800 & 0x7EEF));
        // 0x4F & ~0x4F = 0; used throughout as index zero and as the length of empty arrays.
        h.constants[7] = ((0x5B ^ 0x14) & ~(0x33 ^ 0x7C));
        // Length of a one-char string, 1; used as a one-element array size and as index one.
        h.constants[8] = " ".length();
        h.constants[9] = -(-(~0x948 & 0x2DC9) & (~0 & 0x3FDC));
        h.constants[10] = -(-(~0x1D0 & 0x51DF) & (~0x810 & 0x7F7E));
        h.constants[11] = -(~0x98 & 0x1BFB);
        h.constants[12] = -(-(~0x4428 & 0x6E39) & (~0x4040 & 0x7FFF));
        h.constants[13] = -(-(~0x1BD6 & 0x7FD7) & (~0 & 0x7F5B));
        h.constants[14] = -(~0xA71 & 0x2FFF);
        h.constants[15] = -(-(~0x62 & 0x64F3) & (~0 & 0x7FF6));
        h.constants[16] = (~0x682 & 0x56C7AFBA);
        h.constants[17] = (-(~0x1366 & 0x53EF) & (~0x210 & 0x6FFE));
        h.constants[18] = -(~0x6027 & 0x7B7F);
        h.constants[19] = -(~0x621C & 0x6F7C);
        // 2, the two-element size of the constructor arrays in a and the parity divisor in decode.
        h.constants[20] = "  ".length();
        h.constants[21] = -(-(~0x918 & 0x69BB) & (~0x400 & 0x7FFF));
        h.constants[22] = -(-(~0xDF4 & 0x4DF5) & (~0x294 & 0x7FBF));
        h.constants[23] = -(~0x4480 & 0x5FE4);
        h.constants[24] = (-(~0x2CC0 & 0x6DD6) & (~0x400 & 0x7DFF));
        h.constants[25] = (~0x1024 & 0x3BE7D43C);
        h.constants[26] = (~0xE18 & 0x5F3B);
        h.constants[27] = (~0xB00 & 0x7FA5);
        h.constants[28] = (-(~0x504A & 0x5AEF) & (~0x40 & 0x5BFF));
        h.constants[29] = (-(~0x1C48 & 0x1E59) & (~6 & 0x6F7F));
        h.constants[30] = (~0x663 & 0x577B);
        h.constants[31] = -(-(~0xC38 & 0x2DFD) & (~0x1A03 & 0x3BE7FFDF));
        h.constants[32] = -(-(99 + 12 - 97 + 183) & (~0x1000 & 0x7FD7));
        h.constants[33] = (~0x2E48 & 0x7F6D);
        h.constants[34] = (~0xA22 & 0x5F7E);
        h.constants[35] = -(~0x2D & 0x28AFD77D);
        h.constants[36] = -(-(~0x540A & 0x7C2E) & (~0x1188 & 0x7FAF));
        h.constants[37] = (~0xA5 & 0x28AFD7F5);
        h.constants[38] = -(~0x12B & 0x7D7F);
        // 3, used as a split index in findClass, as a mask value in the static initializer, and as
        // the rotate amount in decode.
        h.constants[39] = "   ".length();
        h.constants[40] = -(~0x39BD & 0x7FBF);
        h.constants[41] = -(-(~0x6524 & 0x753C) & (~0x220 & 0x7EFF));
        // 0x0E = 14, the size of strings and cache.
        h.constants[42] = (0x3F ^ 0x31);
        // 0x27 ^ 0x2E = 9, the length of the first chunk of the first packed block.
        h.constants[43] = ((0x12 ^ 0x35) ^ (0x63 ^ 0x4D));
        // -1, so that the static initializer's pre-increment starts reading at index 0.
        h.constants[44] = -" ".length();
        // 0x46 ^ 0x54 = 0x12 = 18, the length of the first chunk of the second packed block.
        h.constants[45] = ((0x21 ^ 0x67) ^ (0xFC ^ 0xA8));
        // 0xB2 ^ 0xB5 = 7, the period of the per-position XOR mask in the static initializer.
        h.constants[46] = (0xB2 ^ 0xB5);
        h.constants[47] = (0xBD ^ 0xA7);
        h.constants[48] = (0x8F ^ 0xA4);
        h.constants[49] = (0x5B ^ 0x20);
        h.constants[50] = ((107 + 94 - 152 + 193) ^ (61 + 134 - 168 + 150));
        h.constants[51] = ((11 + 24 - -57 + 40) ^ (3 + 76 - -41 + 24));
        h.constants[52] = (0xE5 ^ 0x98);
        // 0x3FEC & ~0x28E8 = 0x1704, XORed into every key decode computes.
        h.constants[53] = (~0x28E8 & 0x3FEC);
        // ~0 & 0xFFFF = 0xFFFF, the 16-bit mask for decode's key and for the second key byte.
        h.constants[54] = (~0 & 0xFFFF);
        // 164 + 205 - 270 + 156 = 255, since ~0x4C71 & 0x4D7F = 0x10E = 270; decode uses it as its
        // byte mask, and it also appears as one of decode's offsets.
        h.constants[55] = (67 + 88 - 32 + 41 + (183 + 56 - 226 + 192) - (~0x4C71 & 0x4D7F) + (93 + 35 - 62 + 90));
        h.constants[56] = (0x53 ^ 0x3A);
        h.constants[57] = (82 + 74 - 127 + 100);
        h.constants[58] = ((0x49 ^ 0x17) ^ (0xD1 ^ 0xA6));
        h.constants[59] = (0xA8 ^ 0x8A);
        h.constants[60] = (168 + 87 - 130 + 102);
        h.constants[61] = (0x1 ^ 0x7B);
        h.constants[62] = ((0xA6 ^ 0xBE) + (155 + 53 - 75 + 33) - (0x81 ^ 0xAD) + (0x1F ^ 0x46));
        h.constants[63] = (49 + 55 - 98 + 199);
        h.constants[64] = ((0x14 ^ 0x66) ^ (0xA3 ^ 0x91));
        h.constants[65] = (172 + 233 - 294 + 124 + (0x6C ^ 0x4A) - (118 + 50 - 52 + 15) + (0x4 ^ 0x6D));
        h.constants[66] = ((0x71 ^ 0x59) + (0x47 ^ 0x54) - -(0x1 ^ 0x4F) + (0x9F ^ 0xA9));
        h.constants[67] = ("  ".length() + (0x4C ^ 0x4B) - -(63 + 49 - 0 + 34) + (0x5D ^ 0x67));
        h.constants[68] = ((0x5A ^ 0xC) ^ (0x5 ^ 0x6A));
        h.constants[69] = (56 + 175 - 209 + 195);
        h.constants[70] = (0xF0 ^ 0x98);
        h.constants[71] = ((0x70 ^ 0x2C) ^ (0x42 ^ 0x78));
        h.constants[72] = (0x77 ^ 0x48);
        h.constants[73] = ((0x26 ^ 0x66) + (0x29 ^ 0x22) - -(0x98 ^ 0xB9) + (0xAA ^ 0xB0));
        h.constants[74] = ((0x6 ^ 0x27) ^ (0x43 ^ 0x20));
        h.constants[75] = (0xC ^ 0x69);
        h.constants[76] = (22 + 31 - 26 + 137);
        h.constants[77] = (0x1F ^ 0x27);
        h.constants[78] = ((166 + 3 - 145 + 179) ^ (131 + 53 - 62 + 47));
        h.constants[79] = (0xA1 ^ 0xAC);
        h.constants[80] = ((0x72 ^ 0x24) + (0xDF ^ 0xB8) - (0x72 ^ 0x58) + (0x1B ^ 0x4C));
        h.constants[81] = ((176 + 97 - 89 + 18) ^ (110 + 36 - 61 + 81));
        h.constants[82] = ((0x38 ^ 0x5B) + (0x78 ^ 0x6C) - (0x24 ^ 0x40) + (0xD3 ^ 0xAE));
        h.constants[83] = ((0x7E ^ 0x52) ^ (0x4D ^ 0x5));
        h.constants[84] = ((0x92 ^ 0xA5) + (95 + 105 - 82 + 26) - (124 + 37 - 36 + 42) + (14 + 15 - -18 + 98));
        h.constants[85] = ((0x4D ^ 0x11) + (0xCD ^ 0xA9) - -(0xBA ^ 0xB2) + (0x82 ^ 0x8D));
        h.constants[86] = (0xE7 ^ 0xBC);
        h.constants[87] = (71 + 192 - 207 + 158);
        h.constants[88] = (5 + 5 - -104 + 16);
        h.constants[89] = (0xE3 ^ 0x96);
        h.constants[90] = (169 + 45 - 175 + 149);
        h.constants[91] = (64 + 132 - 69 + 99);
        h.constants[92] = ((0xB8 ^ 0x96) + (69 + 60 - -12 + 29) - (49 + 142 - 147 + 162) + (95 + 120 - 145 + 99));
        h.constants[93] = (0x96 ^ 0xC6);
        h.constants[94] = (109 + 125 - 188 + 82);
        h.constants[95] = (0x4E ^ 0x5);
        h.constants[96] = ((0x66 ^ 0x7A) + (0x28 ^ 0x63) - (0x17 ^ 0x56) + (0xE4 ^ 0x8F));
        h.constants[97] = ((0xAA ^ 0x8F) + (0x3E ^ 0x55) - -(0xDD ^ 0xC5) + "   ".length());
        h.constants[98] = (133 + 25 - 147 + 226);
        h.constants[99] = ((0xD8 ^ 0x8F) ^ (0x3D ^ 0x38));
        h.constants[100] = ((0x59 ^ 0x75) + (73 + 118 - 81 + 54) - (0x7 ^ 0x68) + (0x13 ^ 0x5A));
        h.constants[101] = (94 + 59 - 133 + 216);
        h.constants[102] = ((52 + 36 - -32 + 31) ^ (161 + 33 - 77 + 76));
        h.constants[103] = ((0x15 ^ 0x30) ^ (0x34 ^ 0x67));
        h.constants[104] = (66 + 148 - 182 + 127);
        h.constants[105] = (105 + 143 - 188 + 84 + (0x5E ^ 0xF) - (119 + 90 - 163 + 86) + (27 + 31 - -91 + 7));
        h.constants[106] = ((16 + 45 - -134 + 40) ^ (80 + 108 - 28 + 20));
        h.constants[107] = ((76 + 109 - 112 + 114) ^ (101 + 71 - 91 + 75));
        h.constants[108] = (0xC8 ^ 0x86);
        h.constants[109] = (81 + 124 - 159 + 139);
        h.constants[110] = (0xF5 ^ 0x87);
        h.constants[111] = ((0xB1 ^ 0xB6) ^ (0x2A ^ 0x33));
        h.constants[112] = ((89 + 144 - 98 + 100) ^ (45 + 84 - 120 + 119));
        h.constants[113] = ((0x96 ^ 0xB7) ^ (0xA5 ^ 0x88));
        h.constants[114] = (187 + 2 - 141 + 191);
        h.constants[115] = (0x2F ^ 0x7B);
        h.constants[116] = ((0xA7 ^ 0xB5) + (117 + 118 - 119 + 12) - (0x2E ^ 0x55) + (84 + 12 - 32 + 117));
        h.constants[117] = ((0x51 ^ 0x2) + (0xB0 ^ 0xAC) - -(0x1E ^ 0x22) + (0x27 ^ 0x3B));
        h.constants[118] = (93 + 96 - 101 + 60);
        h.constants[119] = ((0xB0 ^ 0x85) + (90 + 116 - 161 + 91) - (108 + 91 - 160 + 112) + (41 + 62 - 25 + 59));
        h.constants[120] = (0x4F ^ 0x36);
        h.constants[121] = ((0x71 ^ 0x60) ^ (0x50 ^ 0x2E));
        h.constants[122] = ((0xF2 ^ 0x83) + (15 + 25 - -86 + 6) - (209 + 114 - 248 + 147) + (56 + 171 - 215 + 161));
        h.constants[123] = (124 + 30 - 38 + 86);
        h.constants[124] = (0xFB ^ 0xAA);
        h.constants[125] = (76 + 123 - 125 + 99 + (147 + 9 - 81 + 109) - (160 + 101 - 65 + 55) + (40 + 128 - 101 + 72));
        h.constants[126] = (4 + 20 - -7 + 155);
        h.constants[127] = (0x82 ^ 0xC5);
        h.constants[128] = ((0x46 ^ 0x30) + (0x42 ^ 0x61) - (0x20 ^ 0x70) + (0x7C ^ 0x26));
        h.constants[129] = (204 + 106 - 187 + 117);
        h.constants[130] = (0x28 ^ 0x6E);
        h.constants[131] = (81 + 26 - -113 + 28);
        h.constants[132] = (132 + 136 - 135 + 105);
        h.constants[133] = (0x22 ^ 0x15);
        h.constants[134] = ((41 + 116 - 44 + 36) ^ (33 + 51 - 21 + 95));
        h.constants[135] = ((0x22 ^ 0x32) ^ (0x93 ^ 0xAF));
        h.constants[136] = (0 + 53 - 18 + 111);
        h.constants[137] = ((0x2 ^ 0x16) + (170 + 86 - 246 + 172) - (111 + 60 - 4 + 0) + (77 + 136 - 146 + 114));
        h.constants[138] = ((94 + 77 - 161 + 152) ^ (141 + 104 - 96 + 4));
        h.constants[139] = (0x9 ^ 0x33);
        h.constants[140] = (86 + 145 - 134 + 55 + (0xF ^ 0x28) - (112 + 72 - 59 + 5) + (0x41 ^ 0x21));
        h.constants[141] = ((0xAE ^ 0xA7) + (0x4C ^ 0x62) - (0x3A ^ 0xC) + (112 + 94 - 163 + 88));
        h.constants[142] = ((0xBB ^ 0xAE) ^ (0x7D ^ 0x56));
        h.constants[143] = (31 + 16 - -91 + 5 + (0x3F ^ 0x47) - (0x11 ^ 0x65) + (0x53 ^ 0x6C));
        h.constants[144] = (5 + 199 - 102 + 105 + (0x11 ^ 0x5C) - (67 + 78 - 46 + 115) + (6 + 42 - 0 + 110));
        h.constants[145] = ((0x81 ^ 0xA3) ^ (0x34 ^ 0x41));
        h.constants[146] = ((74 + 76 - 52 + 45) ^ (82 + 21 - 15 + 63));
        h.constants[147] = ((0xA3 ^ 0x87) + (0x5A ^ 0x16) - (0xBE ^ 0x8E) + (0x7E ^ 0xA));
        h.constants[148] = ((0x46 ^ 0x3) + (0x6A ^ 0x74) - (0x4B ^ 0x5A) + (0xD3 ^ 0xBA));
        h.constants[149] = ((0x88 ^ 0xA3) ^ (0x59 ^ 0x3E));
        h.constants[150] = (0x34 ^ 0x15);
        h.constants[151] = ((0xF3 ^ 0x92) + (0x2F ^ 0x38) - (0x72 ^ 0x2B) + (0x4E ^ 0x38));
        h.constants[152] = (76 + 51 - -3 + 48);
        h.constants[153] = ((0xDB ^ 0x87) ^ (0x1E ^ 0x7E));
        // 172 ^ 169 = 0xAC ^ 0xA9 = 5, the left shift that completes decode's 8-bit right rotation
        // by 3.
        h.constants[154] = ((7 + 17 - -62 + 86) ^ (76 + 7 - 74 + 160));
        h.constants[155] = (90 + 21 - 29 + 81 + (89 + 58 - 51 + 37) - (~0x2AEA & 0x2BFE) + (51 + 21 - -27 + 53));
        h.constants[156] = ((0x41 ^ 0x35) ^ (0x47 ^ 0x52));
        h.constants[157] = ("   ".length() ^ (0xE9 ^ 0xA7));
        h.constants[158] = ((0x81 ^ 0xB5) + (0xB1 ^ 0x93) - (0x6A ^ 0x6E) + (0x6F ^ 0x57));
        h.constants[159] = (64 + 82 - 47 + 47 + (0xC9 ^ 0x87) - (0x84 ^ 0xBA) + (0x24 ^ 0x31));
        h.constants[160] = (80 + 149 - 187 + 152);
        h.constants[161] = ((0x27 ^ 0x3E) ^ (0xF4 ^ 0x87));
        h.constants[162] = ((0x3E ^ 0x78) ^ (0x9 ^ 0x61));
        h.constants[163] = ((0x34 ^ 0x19) ^ (0x5D ^ 0x53));
        h.constants[164] = (0x7B ^ 0x8);
        // 188 ^ 180 = 0xBC ^ 0xB4 = 8, the shift that brings decode's second key byte down.
        h.constants[165] = ((106 + 170 - 254 + 166) ^ (122 + 128 - 110 + 40));
        h.constants[166] = ((0xEC ^ 0xBE) + (48 + 44 - 17 + 61) - (151 + 4 - -41 + 11) + (15 + 32 - -163 + 30));
        h.constants[167] = (36 + 113 - -51 + 22);
        h.constants[168] = (0x97 ^ 0x8A);
        h.constants[169] = ((50 + 130 - 77 + 41) ^ (14 + 114 - 9 + 47));
        h.constants[170] = ((0x4C ^ 0x13) + (80 + 163 - 124 + 67) - (0x59 ^ 0x1D) + (0xA ^ 0x14));
        h.constants[171] = ((0x45 ^ 0x2C) + (0x43 ^ 0x6E) - (0x3C ^ 0x77) + (43 + 13 - 14 + 92));
        h.constants[172] = ((26 + 176 - 198 + 173) ^ (182 + 170 - 239 + 70));
        h.constants[173] = (137 + 0 - 100 + 175 + (0x42 ^ 0x75) - (0x15 ^ 0x21) + "   ".length());
        h.constants[174] = ((6 + 32 - -35 + 164) ^ (22 + 156 - 14 + 4));
        h.constants[175] = ((0xF9 ^ 0x95) + (0x12 ^ 0x67) - (0x21 ^ 0x41) + (0x66 ^ 0x49));
        h.constants[176] = (2 + 2 - -133 + 61);
        h.constants[177] = (0x47 ^ 0x1E);
        h.constants[178] = ((78 + 28 - 99 + 139) ^ (154 + 18 - 44 + 61));
        h.constants[179] = (0x42 ^ 0x57);
        h.constants[180] = (8 + 69 - 13 + 83);
        h.constants[181] = ((0x50 ^ 0x79) + (0xE4 ^ 0xAA) - (0x20 ^ 0x1E) + (0x5D ^ 0x33));
        h.constants[182] = (24 + 169 - 132 + 127 + (175 + 116 - 127 + 60) - (227 + 138 - 284 + 168) + (0xC1 ^ 0x9B));
        h.constants[183] = (103 + 76 - 27 + 2 + (118 + 9 - 39 + 59) - (~0x3A04 & 0x3B26) + (57 + 85 - 18 + 58));
        h.constants[184] = ((0x57 ^ 0x78) + (0xEE ^ 0x98) - -(0xF ^ 0x2F) + (0x9C ^ 0xBC));
        h.constants[185] = (0x4A ^ 0xB);
        h.constants[186] = ((135 + 21 - 101 + 120) ^ (95 + 84 - 175 + 131));
        h.constants[187] = ((0x35 ^ 0x76) ^ (0x91 ^ 0xA3));
        h.constants[188] = ((0xFB ^ 0xA1) + (74 + 62 - 59 + 53) - (0xF6 ^ 0x96) + (0x3D ^ 0x4B));
        h.constants[189] = ((49 + 235 - 162 + 126) ^ (89 + 45 - 119 + 113));
        h.constants[190] = (147 + 81 - 201 + 185);
        h.constants[191] = (133 + 104 - 171 + 100);
        h.constants[192] = (70 + 207 - 195 + 133 + (0x38 ^ 0x5C) - (~0x1018 & 0x113F) + (33 + 39 - 30 + 158));
        h.constants[193] = (0x31 ^ 0x4F);
        h.constants[194] = (46 + 141 - 179 + 150);
        h.constants[195] = ((0x18 ^ 0x13) + (132 + 54 - 66 + 17) - (85 + 96 - 108 + 55) + (49 + 113 - 131 + 110));
        h.constants[196] = ((0x75 ^ 0x48) + (0x5 ^ 0x77) - (0xFF ^ 0xC1) + (0xB1 ^ 0xA7));
        h.constants[197] = (75 + 83 - 24 + 72);
        h.constants[198] = (80 + 141 - 202 + 155);
        h.constants[199] = (57 + 72 - 77 + 89);
        h.constants[200] = (0 + 109 - -99 + 36);
        h.constants[201] = ((0x6F ^ 0x56) ^ (0x26 ^ 0x22));
        h.constants[202] = (41 + 109 - 109 + 99);
        h.constants[203] = (240 + 110 - 298 + 200);
        h.constants[204] = ((0xDE ^ 0xC7) ^ (0xC9 ^ 0xBD));
        h.constants[205] = ((0x4E ^ 0xA) ^ (0x4F ^ 0x1A));
        h.constants[206] = ((0x6E ^ 0x58) + (0xC8 ^ 0xB9) - (0x2E ^ 0x4B) + (0x4B ^ 0x6));
        h.constants[207] = ((0xB8 ^ 0xC5) ^ (0xDB ^ 0xC1));
        h.constants[208] = (0xD ^ 0x14);
        h.constants[209] = (123 + 175 - 224 + 127 + (80 + 113 - 131 + 106) - (~0x6EE4 & 0x6FFD) + (0x73 ^ 0x4));
        h.constants[210] = (88 + 97 - 158 + 168);
        h.constants[211] = (103 + 78 - 69 + 41);
        h.constants[212] = (43 + 28 - 69 + 179);
        h.constants[213] = (0x12 ^ 0x23);
        h.constants[214] = (129 + 70 - 151 + 108);
        h.constants[215] = ((0x50 ^ 0x1E) + (0x7F ^ 0x28) - -(0x4 ^ 0x4B) + (0x36 ^ 0x3C));
        h.constants[216] = (100 + 28 - -11 + 23);
        h.constants[217] = ((0xFF ^ 0x93) + (0x41 ^ 0x2B) - (42 + 102 - 37 + 96) + (72 + 33 - 6 + 45));
        h.constants[218] = (185 + 11 - -3 + 47);
        h.constants[219] = ((52 + 87 - 66 + 130) ^ (136 + 3 - -19 + 13));
        h.constants[220] = (0x45 ^ 0x4F);
        h.constants[221] = (220 + 176 - 263 + 91);
        h.constants[222] = (0x38 ^ 0x27);
        h.constants[223] = (0x35 ^ 0x60);
        h.constants[224] = (0x7 ^ 0x23);
        h.constants[225] = (0xD3 ^ 0x97);
        h.constants[226] = ((0x90 ^ 0xA0) + (0xF4 ^ 0xC1) - -(0xA0 ^ 0xA5) + (0x45 ^ 0x64));
        h.constants[227] = (44 + 56 - 66 + 197);
        h.constants[228] = ((0xD9 ^ 0x98) + (0x18 ^ 0x21) - -(0x1 ^ 0x6) + (0x42 ^ 0x46));
        h.constants[229] = ((0x7F ^ 0x6E) + (0x30 ^ 0x1E) - (0xB3 ^ 0x9A) + (0x79 ^ 0x14));
        h.constants[230] = ((0xDD ^ 0x9D) + "   ".length() - -(0x8F ^ 0x9F) + (0xC2 ^ 0x85));
        h.constants[231] = (0x75 ^ 0x40);
        h.constants[232] = ((0x8C ^ 0xC0) ^ (0x25 ^ 0x7));
        h.constants[233] = (41 + 39 - -22 + 87);
        h.constants[234] = (11 + 162 - 43 + 43);
        h.constants[235] = (103 + 42 - 15 + 111);
        h.constants[236] = ((0x7D ^ 0x27) + "   ".length() - (0x6A ^ 0x7A) + (0x4E ^ 0x4));
        h.constants[237] = ((0x9F ^ 0xC1) + (0x25 ^ 0x5C) - (101 + 25 - 28 + 55) + (139 + 89 - 143 + 74));
        h.constants[238] = (0x78 ^ 0x6F);
        h.constants[239] = (44 + 28 - 59 + 212);
        h.constants[240] = (101 + 132 - 37 + 36);
        h.constants[241] = (0x75 ^ 0x9);
        h.constants[242] = ((0xBE ^ 0x8C) ^ (0xCA ^ 0xB2));
        h.constants[243] = ((0xE5 ^ 0x8C) ^ (21 + 114 - 44 + 36));
        h.constants[244] = (189 + 38 - 35 + 0);
        h.constants[245] = ((0x78 ^ 0x6B) + (162 + 135 - 120 + 34) - (8 + 88 - 9 + 47) + (12 + 112 - 2 + 12));
        h.constants[246] = ((0xCD ^ 0x8D) + (0x64 ^ 0x9) - (88 + 110 - 177 + 138) + (83 + 97 - 99 + 102));
        h.constants[247] = (0xE8 ^ 0xBB);
        h.constants[248] = (0x12 ^ 0x5B);
        h.constants[249] = (65 + 106 - 3 + 0);
        h.constants[250] = ((52 + 28 - 11 + 69) + (0x1D ^ 0x42) - (0x4C ^ 0x24) + (0x5E ^ 0x7A));
        h.constants[251] = (0xE5 ^ 0xAA);
        h.constants[252] = ((102 + 47 - 87 + 79) + (70 + 127 - 145 + 98) - (202 + 34 - 89 + 64) + (0x1C ^ 0x4C));
        h.constants[253] = (185 + 55 - 201 + 169);
        h.constants[254] = (0x2B ^ 0x30);
        h.constants[255] = (45 + 59 - 85 + 140 + (0x26 ^ 0x68) - (31 + 157 - 18 + 10) + (59 + 89 - 77 + 56));
        h.constants[256] = ((0x2B ^ 0x65) ^ (0x70 ^ 0x66));
        h.constants[257] = (0x7A ^ 0x69);
        h.constants[258] = (0x8D ^ 0xA8);
        h.constants[259] = ((0x24 ^ 0x5D) ^ (0x3D ^ 0x4B));
        h.constants[260] = ((0x64 ^ 0x3A) + (73 + 166 - 228 + 225) - (0x44 ^ 0x2C) + (0x3F ^ 0x27));
        h.constants[261] = (0x50 ^ 0x18);
        h.constants[262] = ((0xDD ^ 0xA3) ^ (0x3E ^ 0x1A));
        h.constants[263] = (47 + 93 - 30 + 80);
        h.constants[264] = (117 + 158 - 206 + 142);
        h.constants[265] = ((0xCA ^ 0xC7) + (0x33 ^ 0x36) - -(0x3 ^ 0x31) + (18 + 4 - 18 + 128));
        h.constants[266] = (0x74 ^ 0x40);
        h.constants[267] = (55 + 52 - 85 + 105);
        h.constants[268] = (0x82 ^ 0xB0);
        h.constants[269] = (0x90 ^ 0x8C);
        h.constants[270] = (0xBE ^ 0xBA);
        h.constants[271] = (((0x62 ^ 0x33) & ~(0x2C ^ 0x7D)) + (0x56 ^ 0x43) - (0x15 ^ 0x1E) + (94 + 10 - 42 + 80));
        h.constants[272] = (21 + 50 - -104 + 26);
        h.constants[273] = ((0x31 ^ 0x12) ^ (0x28 ^ 0x38));
        h.constants[274] = (192 + 160 - 190 + 41);
        h.constants[275] = ((0xE2 ^ 0xB4) + (0x3C ^ 0x6D) - -(0x7D ^ 0x7A) + (0x2B ^ 0x6));
        h.constants[276] = (0x14 ^ 0x77);
        h.constants[277] = (0x12 ^ 0x62);
        h.constants[278] = (103 + 208 - 133 + 42 + (107 + 126 - 124 + 47) - (~0x5A8A & 0x5BBF) + (31 + 20 - -19 + 96));
        h.constants[279] = ((0x22 ^ 0x66) + (0xF ^ 0x32) - (0x2 ^ 0x5E) + (34 + 118 - 77 + 70));
        h.constants[280] = (107 + 55 - 62 + 50);
        h.constants[281] = (0x1A ^ 0x44);
        h.constants[282] = ((152 + 4 - 59 + 118) ^ (28 + 130 - 129 + 131));
        h.constants[283] = (143 + 17 - 146 + 155);
        h.constants[284] = (92 + 135 - 86 + 1);
        h.constants[285] = (0xD9 ^ 0x85);
        h.constants[286] = ((94 + 170 - 139 + 57) ^ (62 + 126 - 15 + 21));
        h.constants[287] = (0x8 ^ 0x55);
        h.constants[288] = (112 + 74 - 124 + 74);
        h.constants[289] = ((0x5 ^ 0x7B) + (0xE5 ^ 0xB5) - (59 + 151 - 133 + 115) + (0xF3 ^ 0x88));
        h.constants[290] = (0x7 ^ 0x2D);
        h.constants[291] = ((0x99 ^ 0xB8) + (43 + 93 - 68 + 66) - (0x42 ^ 0x7B) + (0xF7 ^ 0x86));
        // 0x39 ^ 0x14 = 45, the offset decode uses when the first char's low byte is 255.
        h.constants[292] = (0x39 ^ 0x14);
    }

    /**
     * Calls the site in cell 0 with the exact type (char, String, long, long)String, linking it on
     * first use. A successful link is cached for all later calls; a LinkageError from linking is
     * cached as well and rethrown by get() on this and every later call, so a failed site is never
     * bootstrapped again.
     */
    private static String linkDecode(final char p0, final String p1, final long p2, final long p3) {
        // A null cell means no thread has stored a result for this site yet.
        Link linked = Link.cells.get(0);
        if (linked == null) {
            try {
                // Link.keep may hand back another thread's Link if that thread stored first; the
                // site bootstrapped here is then dropped.
                linked = Link.keep(0, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type1()), null);
            }
            catch (LinkageError linkageError) {
                // Storing the failure makes later calls fail with the same error without running
                // the bootstrap again.
                linked = Link.keep(0, null, linkageError);
            }
        }
        try {
            // invokeExact requires the static types at the call to match the target type exactly;
            // the (String) cast sets the expected return type, and without it the call would fail
            // with WrongMethodTypeException.
            return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        }
        catch (Throwable t) {
            // Rethrows whatever the target threw, checked or not, without wrapping it; writing
            // throw tells the compiler this branch ends here.
            throw Link.pass(t);
        }
    }
    
    /**
     * Finds the static bootstrap method on class n with the standard (Lookup, String,
     * MethodType)CallSite shape and caches the handle in cell 1. Every site's first link goes
     * through here, so a failure in this lookup makes every site that is not yet linked fail with
     * the same stored error.
     */
    private static MethodHandle bootstrapHandle() {
        Link linked = Link.cells.get(1);
        if (linked == null) {
            try {
                // findStatic reports a missing or inaccessible method as a checked
                // ReflectiveOperationException, which the next catch converts.
                linked = Link.keep(1, MethodHandles.lookup().findStatic(n.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException thrown) {
                // failure turns the checked exception into a LinkageError, so it can be stored and
                // rethrown like any other linkage failure.
                linked = Link.keep(1, null, Link.failure(thrown));
            }
            catch (LinkageError linkageError2) {
                linked = Link.keep(1, null, linkageError2);
            }
        }
        // Outside any try: a cached failure leaves this method as the stored LinkageError itself.
        return (MethodHandle)linked.get();
    }
    
    /**
     * Link.bootstrap passes exactly these three arguments in this order: the lookup, the name and
     * the site type.
     */
    private static MethodType bootstrapType() {
        final Class<?>[] parameterArray = { MethodHandles.Lookup.class, String.class, MethodType.class };
        return MethodType.methodType(CallSite.class, parameterArray);
    }
    
    /**
     * Site type for cell 0; it has to equal linkDecode's parameter list and the (String) result
     * cast, because Link.bootstrap rejects a site whose target type differs.
     */
    private static MethodType type1() {
        final Class<?>[] parameterArray = { char.class, String.class, long.class, long.class };
        return MethodType.methodType(String.class, parameterArray);
    }
    
    /**
     * Cell 2, type (Class, long, long)Class[]; follows the same link-once, cache-the-failure
     * pattern as linkDecode.
     */
    private static Class[] link1(final Class p0, final long p1, final long p2) {
        Link linked = Link.cells.get(2);
        if (linked == null) {
            try {
                linked = Link.keep(2, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type2()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(2, null, linkageError);
            }
        }
        try {
            return (Class[])((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Site type for cell 2, matching link1's parameters and Class[] result cast.
     */
    private static MethodType type2() {
        final Class<?>[] parameterArray = { Class.class, long.class, long.class };
        return MethodType.methodType(Class[].class, parameterArray);
    }
    
    /**
     * Cell 3, type3. The (Object) cast looks redundant but fixes the invokeExact return type to
     * Object, which the site's target type has to match.
     */
    private static Object link2(final Object p0, final long p1, final long p2) {
        Link linked = Link.cells.get(3);
        if (linked == null) {
            try {
                linked = Link.keep(3, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type3()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(3, null, linkageError);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Shared by cells 3, 12 and 14; all three wrappers have to keep the (Object, long, long)Object
     * shape.
     */
    private static MethodType type3() {
        final Class<?>[] parameterArray = { Object.class, long.class, long.class };
        return MethodType.methodType(Object.class, parameterArray);
    }
    
    /**
     * Cell 4, type4; the three int parameters are the split key parts built in a and sendPacket.
     */
    private static Class link3(final String p0, final int p1, final int p2, final int p3, final long p4, final long p5) {
        Link linked = Link.cells.get(4);
        if (linked == null) {
            try {
                linked = Link.keep(4, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(4, null, linkageError);
            }
        }
        try {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4, p5);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Shared by cells 4, 13, 15, 16, 17 and 26: a String followed by the three split key ints and
     * two longs, returning Class.
     */
    private static MethodType type4() {
        final Class<?>[] parameterArray = { String.class, int.class, int.class, int.class, long.class, long.class };
        return MethodType.methodType(Class.class, parameterArray);
    }
    
    /**
     * Cell 5, type5: class, name and parameter types in, a Method out.
     */
    private static Method link4(final Class p0, final String p1, final Class[] p2, final long p3, final long p4) {
        Link linked = Link.cells.get(5);
        if (linked == null) {
            try {
                linked = Link.keep(5, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(5, null, linkageError);
            }
        }
        try {
            return (Method)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Shared by cells 5, 23 and 27.
     */
    private static MethodType type5() {
        final Class<?>[] parameterArray = { Class.class, String.class, Class[].class, long.class, long.class };
        return MethodType.methodType(Method.class, parameterArray);
    }
    
    /**
     * Cell 6, type6: a StringBuilder and two longs in, a String out.
     */
    private static String link5(final StringBuilder p0, final long p1, final long p2) {
        Link linked = Link.cells.get(6);
        if (linked == null) {
            try {
                linked = Link.keep(6, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type6()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(6, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Shared by cells 6 and 35.
     */
    private static MethodType type6() {
        final Class<?>[] parameterArray = { StringBuilder.class, long.class, long.class };
        return MethodType.methodType(String.class, parameterArray);
    }
    
    /**
     * Cell 7, type7: takes and returns a StringBuilder, so calls can be nested as a and findClass
     * do.
     */
    private static StringBuilder link6(final StringBuilder p0, final String p1, final long p2, final long p3) {
        Link linked = Link.cells.get(7);
        if (linked == null) {
            try {
                linked = Link.keep(7, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type7()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(7, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Shared by cells 7, 8, 36, 37 and 38.
     */
    private static MethodType type7() {
        final Class<?>[] parameterArray = { StringBuilder.class, String.class, long.class, long.class };
        return MethodType.methodType(StringBuilder.class, parameterArray);
    }
    
    /**
     * Same type as link6 but a separate cell, so each place in the code links and caches its own
     * site.
     */
    private static StringBuilder link7(final StringBuilder p0, final String p1, final long p2, final long p3) {
        Link linked = Link.cells.get(8);
        if (linked == null) {
            try {
                linked = Link.keep(8, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type7()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(8, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 9, type8: a Method, a target object and an argument array in, an Object out.
     */
    private static Object link8(final Method p0, final Object p1, final Object[] p2, final long p3, final long p4) {
        Link linked = Link.cells.get(9);
        if (linked == null) {
            try {
                linked = Link.keep(9, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type8()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(9, null, linkageError);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Shared by cells 9, 22 and 28.
     */
    private static MethodType type8() {
        final Class<?>[] parameterArray = { Method.class, Object.class, Object[].class, long.class, long.class };
        return MethodType.methodType(Object.class, parameterArray);
    }
    
    /**
     * Cell 10, type9: a Field and a target object in, the Object read out.
     */
    private static Object link9(final Field p0, final Object p1, final long p2, final long p3) {
        Link linked = Link.cells.get(10);
        if (linked == null) {
            try {
                linked = Link.keep(10, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(10, null, linkageError);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Shared by cells 10 and 24.
     */
    private static MethodType type9() {
        final Class<?>[] parameterArray = { Field.class, Object.class, long.class, long.class };
        return MethodType.methodType(Object.class, parameterArray);
    }
    
    /**
     * Cell 11, type10: a class and a field name in, a Field out.
     */
    private static Field link10(final Class p0, final String p1, final long p2, final long p3) {
        Link linked = Link.cells.get(11);
        if (linked == null) {
            try {
                linked = Link.keep(11, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type10()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(11, null, linkageError);
            }
        }
        try {
            return (Field)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Shared by cells 11 and 25.
     */
    private static MethodType type10() {
        final Class<?>[] parameterArray = { Class.class, String.class, long.class, long.class };
        return MethodType.methodType(Field.class, parameterArray);
    }
    
    /**
     * Cell 12, type3; a separate cell from link2 although the types match.
     */
    private static Object link11(final Object p0, final long p1, final long p2) {
        Link linked = Link.cells.get(12);
        if (linked == null) {
            try {
                linked = Link.keep(12, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type3()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(12, null, linkageError);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 13, type4; a separate cell from link3 although the types match.
     */
    private static Class link12(final String p0, final int p1, final int p2, final int p3, final long p4, final long p5) {
        Link linked = Link.cells.get(13);
        if (linked == null) {
            try {
                linked = Link.keep(13, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(13, null, linkageError);
            }
        }
        try {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4, p5);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 14, type3.
     */
    private static Object link13(final Object p0, final long p1, final long p2) {
        Link linked = Link.cells.get(14);
        if (linked == null) {
            try {
                linked = Link.keep(14, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type3()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(14, null, linkageError);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 15, type4.
     */
    private static Class link14(final String p0, final int p1, final int p2, final int p3, final long p4, final long p5) {
        Link linked = Link.cells.get(15);
        if (linked == null) {
            try {
                linked = Link.keep(15, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(15, null, linkageError);
            }
        }
        try {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4, p5);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 16, type4; used for the first constructor parameter type in a.
     */
    private static Class link15(final String p0, final int p1, final int p2, final int p3, final long p4, final long p5) {
        Link linked = Link.cells.get(16);
        if (linked == null) {
            try {
                linked = Link.keep(16, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(16, null, linkageError);
            }
        }
        try {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4, p5);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 17, type4; used for the second constructor parameter type in a.
     */
    private static Class link16(final String p0, final int p1, final int p2, final int p3, final long p4, final long p5) {
        Link linked = Link.cells.get(17);
        if (linked == null) {
            try {
                linked = Link.keep(17, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(17, null, linkageError);
            }
        }
        try {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4, p5);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 18, type11: a class and parameter types in, a Constructor out.
     */
    private static Constructor link17(final Class p0, final Class[] p1, final long p2, final long p3) {
        Link linked = Link.cells.get(18);
        if (linked == null) {
            try {
                linked = Link.keep(18, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type11()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(18, null, linkageError);
            }
        }
        try {
            return (Constructor)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Used only by cell 18.
     */
    private static MethodType type11() {
        final Class<?>[] parameterArray = { Class.class, Class[].class, long.class, long.class };
        return MethodType.methodType(Constructor.class, parameterArray);
    }
    
    /**
     * Cell 19, type12, void result: the statement form of invokeExact carries a void return type,
     * and adding a cast there would change the expected type and fail.
     */
    private static void link18(final Player p0, final Object p1, final long p2, final char p3, final long p4, final long p5) {
        Link linked = Link.cells.get(19);
        if (linked == null) {
            try {
                linked = Link.keep(19, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type12()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(19, null, linkageError);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4, p5);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Player, Object, long, char and two longs returning void; has to match link18 exactly.
     */
    private static MethodType type12() {
        final Class<?>[] parameterArray = { Player.class, Object.class, long.class, char.class, long.class, long.class };
        return MethodType.methodType(void.class, parameterArray);
    }
    
    /**
     * Cell 20, type13: a Constructor and an argument array in, the new Object out.
     */
    private static Object link19(final Constructor p0, final Object[] p1, final long p2, final long p3) {
        Link linked = Link.cells.get(20);
        if (linked == null) {
            try {
                linked = Link.keep(20, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type13()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(20, null, linkageError);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Used only by cell 20.
     */
    private static MethodType type13() {
        final Class<?>[] parameterArray = { Constructor.class, Object[].class, long.class, long.class };
        return MethodType.methodType(Object.class, parameterArray);
    }
    
    /**
     * Cell 21, type14: receives the Exception caught in a; any throwable it raises is rethrown to
     * a's caller.
     */
    private static void link20(final Exception p0, final long p1, final long p2) {
        Link linked = Link.cells.get(21);
        if (linked == null) {
            try {
                linked = Link.keep(21, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type14()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(21, null, linkageError);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Shared by cells 21, 29 and 39, the three exception handlers.
     */
    private static MethodType type14() {
        final Class<?>[] parameterArray = { Exception.class, long.class, long.class };
        return MethodType.methodType(void.class, parameterArray);
    }
    
    /**
     * Cell 22, type8; invokes the handle method in sendPacket.
     */
    private static Object link21(final Method p0, final Object p1, final Object[] p2, final long p3, final long p4) {
        Link linked = Link.cells.get(22);
        if (linked == null) {
            try {
                linked = Link.keep(22, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type8()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(22, null, linkageError);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 23, type5; looks up the handle method in sendPacket.
     */
    private static Method link22(final Class p0, final String p1, final Class[] p2, final long p3, final long p4) {
        Link linked = Link.cells.get(23);
        if (linked == null) {
            try {
                linked = Link.keep(23, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(23, null, linkageError);
            }
        }
        try {
            return (Method)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 24, type9; reads the field of the handle in sendPacket.
     */
    private static Object link23(final Field p0, final Object p1, final long p2, final long p3) {
        Link linked = Link.cells.get(24);
        if (linked == null) {
            try {
                linked = Link.keep(24, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(24, null, linkageError);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 25, type10; looks up that field.
     */
    private static Field link24(final Class p0, final String p1, final long p2, final long p3) {
        Link linked = Link.cells.get(25);
        if (linked == null) {
            try {
                linked = Link.keep(25, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type10()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(25, null, linkageError);
            }
        }
        try {
            return (Field)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 26, type4; resolves the send method's parameter type.
     */
    private static Class link25(final String p0, final int p1, final int p2, final int p3, final long p4, final long p5) {
        Link linked = Link.cells.get(26);
        if (linked == null) {
            try {
                linked = Link.keep(26, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(26, null, linkageError);
            }
        }
        try {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4, p5);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 27, type5; looks up the send method.
     */
    private static Method link26(final Class p0, final String p1, final Class[] p2, final long p3, final long p4) {
        Link linked = Link.cells.get(27);
        if (linked == null) {
            try {
                linked = Link.keep(27, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(27, null, linkageError);
            }
        }
        try {
            return (Method)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 28, type8; invokes the send method.
     */
    private static Object link27(final Method p0, final Object p1, final Object[] p2, final long p3, final long p4) {
        Link linked = Link.cells.get(28);
        if (linked == null) {
            try {
                linked = Link.keep(28, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type8()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(28, null, linkageError);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 29, type14; receives the Exception caught in sendPacket.
     */
    private static void link28(final Exception p0, final long p1, final long p2) {
        Link linked = Link.cells.get(29);
        if (linked == null) {
            try {
                linked = Link.keep(29, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type14()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(29, null, linkageError);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 30, type15: two longs in, the Server out.
     */
    private static Server link29(final long p0, final long p1) {
        Link linked = Link.cells.get(30);
        if (linked == null) {
            try {
                linked = Link.keep(30, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type15()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(30, null, linkageError);
            }
        }
        try {
            return (Server)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Used only by cell 30.
     */
    private static MethodType type15() {
        final Class<?>[] parameterArray = { long.class, long.class };
        return MethodType.methodType(Server.class, parameterArray);
    }
    
    /**
     * Cell 31, type16: two Strings in, a String array out, which findClass indexes at 3.
     */
    private static String[] link30(final String p0, final String p1, final long p2, final long p3) {
        Link linked = Link.cells.get(31);
        if (linked == null) {
            try {
                linked = Link.keep(31, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type16()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(31, null, linkageError);
            }
        }
        try {
            return (String[])((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Used only by cell 31.
     */
    private static MethodType type16() {
        final Class<?>[] parameterArray = { String.class, String.class, long.class, long.class };
        return MethodType.methodType(String[].class, parameterArray);
    }
    
    /**
     * Cell 32, type17: a Package in, a String out.
     */
    private static String link31(final Package p0, final long p1, final long p2) {
        Link linked = Link.cells.get(32);
        if (linked == null) {
            try {
                linked = Link.keep(32, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type17()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(32, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Used only by cell 32.
     */
    private static MethodType type17() {
        final Class<?>[] parameterArray = { Package.class, long.class, long.class };
        return MethodType.methodType(String.class, parameterArray);
    }
    
    /**
     * Cell 33, type18: a Class in, a Package out.
     */
    private static Package link32(final Class p0, final long p1, final long p2) {
        Link linked = Link.cells.get(33);
        if (linked == null) {
            try {
                linked = Link.keep(33, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type18()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(33, null, linkageError);
            }
        }
        try {
            return (Package)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Used only by cell 33.
     */
    private static MethodType type18() {
        final Class<?>[] parameterArray = { Class.class, long.class, long.class };
        return MethodType.methodType(Package.class, parameterArray);
    }
    
    /**
     * Cell 34, type19: a class name in, a Class out.
     */
    private static Class link33(final String p0, final long p1, final long p2) {
        Link linked = Link.cells.get(34);
        if (linked == null) {
            try {
                linked = Link.keep(34, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type19()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(34, null, linkageError);
            }
        }
        try {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Used only by cell 34.
     */
    private static MethodType type19() {
        final Class<?>[] parameterArray = { String.class, long.class, long.class };
        return MethodType.methodType(Class.class, parameterArray);
    }
    
    /**
     * Cell 35, type6; the second user of that type after cell 6.
     */
    private static String link34(final StringBuilder p0, final long p1, final long p2) {
        Link linked = Link.cells.get(35);
        if (linked == null) {
            try {
                linked = Link.keep(35, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type6()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(35, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 36, type7.
     */
    private static StringBuilder link35(final StringBuilder p0, final String p1, final long p2, final long p3) {
        Link linked = Link.cells.get(36);
        if (linked == null) {
            try {
                linked = Link.keep(36, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type7()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(36, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 37, type7.
     */
    private static StringBuilder link36(final StringBuilder p0, final String p1, final long p2, final long p3) {
        Link linked = Link.cells.get(37);
        if (linked == null) {
            try {
                linked = Link.keep(37, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type7()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(37, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 38, type7; the innermost builder step in findClass.
     */
    private static StringBuilder link37(final StringBuilder p0, final String p1, final long p2, final long p3) {
        Link linked = Link.cells.get(38);
        if (linked == null) {
            try {
                linked = Link.keep(38, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type7()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(38, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    /**
     * Cell 39, type14, the last of the 40 cells; any new site index needs the cells array in Link
     * to grow first.
     */
    private static void link38(final Exception p0, final long p1, final long p2) {
        Link linked = Link.cells.get(39);
        if (linked == null) {
            try {
                linked = Link.keep(39, Link.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "", type14()), null);
            }
            catch (LinkageError linkageError) {
                linked = Link.keep(39, null, linkageError);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
        }
        catch (Throwable t) {
            throw Link.pass(t);
        }
    }
    
    // Lazily linked call sites, one cell per site
    private static final class Link
    {
        /**
         * 40 slots, indexes 0 to 39: slot 1 holds the bootstrap handle and the others hold call
         * sites for the wrapper methods of h. A slot is only written by compareAndSet from null
         * and never cleared, so a stored success or failure lasts as long as the class is loaded.
         */
        static final AtomicReferenceArray<Link> cells;
        /**
         * Every keep call passes either a value with a null error or a null value with an error,
         * so exactly one of these two fields is in use.
         */
        final Object value;
        final LinkageError error;
        
        Link(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * Stores a new Link only if slot n is still empty, then returns whatever the slot holds;
         * when threads race, the first store wins and every caller continues with that same Link.
         */
        static Link keep(final int n, final Object o, final LinkageError error) {
            Link.cells.compareAndSet(n, null, new Link(o, error));
            return Link.cells.get(n);
        }
        
        /**
         * Throws the stored LinkageError itself, the same instance each time, so its stack trace
         * points at the first linking attempt.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * Calls the bootstrap handle with (lookup, name, type) and checks the result: it must be a
         * CallSite whose target type equals arguments[2], the type the caller will invoke with.
         * Errors pass through unchanged; any other throwable, including the ClassCastException and
         * WrongMethodTypeException raised here, is wrapped in BootstrapMethodError, which is a
         * LinkageError, so the caller's catch stores it.
         */
        static Object bootstrap(final MethodHandle methodHandle, final Object... arguments) {
            try {
                // invokeWithArguments spreads the varargs array, so arguments have to come in the
                // handle's parameter order.
                final Object made = methodHandle.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the MethodType the wrapper passed; a mismatch is rejected here
                // at link time rather than at the first invokeExact.
                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable cause) {
                throw new BootstrapMethodError(cause);
            }
        }
        
        /**
         * Accepts only a handle whose first parameter, out of at least two, is a Lookup; it
         * invokes the handle with array and passes the result through an identity handle for the
         * class in array[2], whose invoke casts it to that class. Errors and other throwables are
         * handled as in bootstrap.
         */
        static Object constant(final MethodHandle methodHandle, final Object... array) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)array[2]).invoke(methodHandle.invokeWithArguments(array));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable cause) {
                throw new BootstrapMethodError(cause);
            }
        }
        
        /**
         * Converts a reflective exception into a LinkageError: a LinkageError cause is reused as
         * is; otherwise IncompatibleClassChangeError is the default, replaced by
         * IllegalAccessError, NoSuchMethodError or NoSuchFieldError for the matching exception
         * type. These types are disjoint, so at most one replacement applies.
         */
        static LinkageError failure(final ReflectiveOperationException ex) {
            LinkageError linkageError;
            if (ex.getCause() instanceof LinkageError) {
                linkageError = (LinkageError)ex.getCause();
            }
            else {
                linkageError = new IncompatibleClassChangeError(ex.getMessage());
                if (ex instanceof IllegalAccessException) {
                    linkageError = new IllegalAccessError(ex.getMessage());
                }
                if (ex instanceof NoSuchMethodException) {
                    linkageError = new NoSuchMethodError(ex.getMessage());
                }
                if (ex instanceof NoSuchFieldException) {
                    linkageError = new NoSuchFieldError(ex.getMessage());
                }
                // The new error's cause is the original exception's cause when there is one,
                // otherwise the exception itself, so the root failure stays in the chain.
                linkageError.initCause((ex.getCause() == null) ? ex : ex.getCause());
            }
            return linkageError;
        }
        
        /**
         * Rethrows t unchanged while the compiler treats it as an unchecked T; it never returns,
         * and the RuntimeException return type only lets callers write throw Link.pass(t) to end a
         * branch.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            throw (T)t;
        }
        
        static {
            // Sized for indexes 0 to 39; a cell index of 40 or more makes AtomicReferenceArray
            // throw IndexOutOfBoundsException.
            cells = new AtomicReferenceArray<Link>(40);
        }
    }
}
