/*
 * Turns a key string and an int into a text. Each character is XOR-ed with the int and with hashes
 * taken from stack frames and class metadata, and each result is cached under its key string. The
 * hashes live in the static state array. init fills that array once, on a separate thread that
 * runRunInit starts and joins before the first decode.
 */
package ru.alvonor.wcart.command;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class CommandClear$Title extends Thread {
    /**
     * Maps each key string to its decoded text. key2 is not part of the cache key, so a later call
     * with the same string returns the first result whatever int it passes.
     */
    private static HashMap cache = new HashMap();

    /**
     * Slots hold the following: 0 is a frame index, 1 and 2 are hashes of that frame's class and
     * method names, 3 is twice the index, and 4 is the hash of the (Object, int) -> String
     * method's name.
     */
    private static volatile Object[] state;

    private static void store(String key, String value) { cache.put(key, value); }

    private static boolean contains(String key) { return cache.containsKey(key); }
    private void init() {
        state = new Object[5];
        StackTraceElement[] stackTraceElements = getStackTrace();
        Method[] methods = CommandClear$Title.class.getDeclaredMethods();
        Runtime runtime = Runtime.getRuntime();
        // the name of the (Object, int) -> String method is part of the key
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];

            if (method.getReturnType() != String.class) {
                continue;
            }
            if (!Arrays.equals(method.getParameterTypes(), new Class[] {Object.class, int.class})) {
                continue;
            }
            state[4] = method.getName().hashCode();
            break;
        }
        int proc = runtime.availableProcessors();
        // Gives 1 for any processor count above one (8 processors: 9 % 8 = 1) and 0 for a single
        // processor, so state[3] becomes 2 or 0.
        state[0] = (proc + 1) % proc;
        state[1] = stackTraceElements[(int) state[0]].getClassName().hashCode();
        state[2] = stackTraceElements[(int) state[0]].getMethodName().hashCode();

        state[3] = ((int) state[0]) << 1;
    }

    @Override
    public void run() {
        init();
    }

    // This name is hashed into the key by init(), so it must not change.
    public static String _____5(Object key1, int key2) {
        try {
            String keyString = (String) key1;

            if (contains(keyString)) return lookup(keyString);
            // Joining the init thread makes init's writes to state visible here before they are
            // read.
            if (state == null) runInit();

            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            char[] keyChars = keyString.toCharArray();
            StringBuilder res = new StringBuilder();

            try {
                for (int i = 0; i < keyChars.length; i++) {
                    // The position picks the mask; for example, i = 5 gives 5 % 4 = 1, which uses
                    // the chosen frame's method-name hash. The char cast keeps only the low 16
                    // bits of the XOR.
                    switch (i % 4) {
                        case 0:
                            res.append((char)(keyChars[i] ^ stackTraceElements[((int) state[3]) & 0xFF].getClassName().hashCode() ^ key2));
                            break;
                        case 1:
                            res.append((char)(keyChars[i] ^ stackTraceElements[((int) state[3]) & 0xFF].getMethodName().hashCode() ^ key2));
                            break;
                        case 2:
                            res.append((char)(keyChars[i] ^ (int) state[1] ^ key2));
                            break;
                        case 3:
                            res.append((char)(keyChars[i] ^ (int) state[4] ^ key2));
                            break;
                    }
                }
            } catch (Throwable e) {
                // a failed step keeps the characters decoded before it
            }

            String result = res.toString();

            store(keyString, result);

            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String lookup(String key) {
        return (String) cache.get(key);
    }

    private static void runInit() throws InterruptedException {
        CommandClear$Title e = new CommandClear$Title();
        e.start();
        e.join();
    }
}
